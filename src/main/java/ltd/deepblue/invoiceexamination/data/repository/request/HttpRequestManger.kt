package ltd.deepblue.invoiceexamination.data.repository.request

//协程请求
val HttpRequestCoroutine: HttpRequestManger by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { HttpRequestManger() }

/**
 * 网络请求管理类
 */
class HttpRequestManger  {
}
