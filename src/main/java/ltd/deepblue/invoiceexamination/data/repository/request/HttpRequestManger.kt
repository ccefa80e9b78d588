package ltd.deepblue.invoiceexamination.data.repository.request

/**
 * 网络请求管理类
 */
class HttpRequestManger  {
}
