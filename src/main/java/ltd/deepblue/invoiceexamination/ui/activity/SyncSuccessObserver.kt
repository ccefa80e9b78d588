/*
 * Observes an API call and, on success, runs SyncDataUtils.WorkThreadLoopPost and then shows the
 * short success toast; the response body is never read, and other outcomes stay with BaseObserver.
 */
package ltd.deepblue.invoiceexamination.ui.activity

import com.blankj.utilcode.util.ToastUtils

import ltd.deepblue.invoiceexamination.R
import ltd.deepblue.invoiceexamination.app.util.db.SyncDataUtils
import ltd.deepblue.invoiceexamination.data.model.bean.ApiResponseBase
import ltd.deepblue.invoiceexamination.data.repository.callback.BaseObserver

class SyncSuccessObserver : BaseObserver<ApiResponseBase?>() {
    override fun onSuccess(base: ApiResponseBase?) {
        SyncDataUtils.WorkThreadLoopPost()
        ToastUtils.showShort(R.string.eip_success)
    }
}
