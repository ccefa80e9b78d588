/*
 * Holds a server reply's code, message and payload, and exposes them to the network base class
 * through its overrides.
 */
package ltd.deepblue.invoiceexamination.data.model.bean

import network.BaseApiResponse

data class ApiResponse<T>(
    val errorCode: Int,
    val errorMsg: String,
    val data: T

) : BaseApiResponse<T>() {
    override fun isSuccess(): Boolean {
        // Only code 1000 counts as success; any other code is failure.
        return errorCode == 1000
    }

    override fun getResCode(): Int {
        return errorCode
    }

    override fun getResponseData(): T {
        return data
    }

    override fun getMsg(): String {
        return errorMsg
    }
}
