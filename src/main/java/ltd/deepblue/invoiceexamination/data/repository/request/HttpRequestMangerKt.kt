@file:JvmName("HttpRequestMangerKt")

package ltd.deepblue.invoiceexamination.data.repository.request

//协程请求
val HttpRequestCoroutine: HttpRequestManger by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { HttpRequestManger() }
