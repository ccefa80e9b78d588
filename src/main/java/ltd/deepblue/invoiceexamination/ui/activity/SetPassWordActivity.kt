/*
 * Lets the user set a password, which is then sent as a SetPasswordRequest. initData shows the
 * guide group only when isShowGuide is true and routes the OK button to onConfirmClick.
 * onConfirmClick validates the two fields locally, stopping at the first failed rule with a toast.
 * It sends a request only when all rules pass. A success toast and finish follow a successful
 * response, and other outcomes are left to DialogObserver.
 */
package ltd.deepblue.invoiceexamination.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import ltd.deepblue.base.viewmodel.BaseViewModel
import ltd.deepblue.invoiceexamination.R
import ltd.deepblue.invoiceexamination.app.base.BaseActivity
import ltd.deepblue.invoiceexamination.app.util.RxSchedulers
import ltd.deepblue.invoiceexamination.data.model.bean.ApiResponseBase
import ltd.deepblue.invoiceexamination.data.model.bean.SetPasswordRequest
import ltd.deepblue.invoiceexamination.data.repository.api.UserApi
import ltd.deepblue.invoiceexamination.data.repository.callback.DialogObserver
import ltd.deepblue.invoiceexamination.databinding.ActivitySetPasswordBinding

/**
 * Sets a first password for an account that has none (opened from the settings screen, and after
 * a one-click phone bind with "isShowGuide" true, which shows the "phone bound" guide).
 */
class SetPassWordActivity : BaseActivity<BaseViewModel, ActivitySetPasswordBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_set_password
    }

    override fun initData(savedInstanceState: Bundle?) {
        initStatusBar()
        initTopBar("设置密码")
        mViewBinding.group.visibility =
            if (intent.getBooleanExtra("isShowGuide", false)) View.VISIBLE else View.GONE
        mViewBinding.btnOk.setOnClickListener { onConfirmClick() }
    }

    /**
     * Same rules as the change-password screen: both fields trimmed, equal, 6 to 30 characters.
     */
    private fun onConfirmClick() {
        // Both values are trimmed first, so leading and trailing spaces neither count toward
        // length nor cause a mismatch.
        val pw = mViewBinding.edPassWord.text.toString().trim()
        val cfPw = mViewBinding.edConfirmPassWord.text.toString().trim()
        if (TextUtils.isEmpty(pw)) {
            ToastUtils.showShort(R.string.eip_pwd_null)
            return
        }
        if (TextUtils.isEmpty(cfPw)) {
            ToastUtils.showShort(R.string.eip_cf_pwd_null)
            return
        }
        if (pw != cfPw) {
            ToastUtils.showShort(R.string.eip_pwd_cfpwd_not_agreement)
            return
        }
        // Length is that of the trimmed text. For example, "  abc12  " becomes "abc12", five
        // characters, which fails here after passing the equality check.
        if (pw.length < 6 || pw.length > 30) {
            ToastUtils.showShort(R.string.eip_pwd_tips)
            return
        }
        // Only the new password is sent; the confirmation value stays on the device.
        val request = SetPasswordRequest.Builder()
            .NewPassword(pw)
            .build()
        // Sync_IO_main starts the data sync that refreshes the cached user (HadSetPassword).
        addDisposable(UserApi.getInstance()
            .SetPassword(request)
            .compose(RxSchedulers.Sync_IO_main())
            .subscribeWith(object : DialogObserver<ApiResponseBase>(this) {
                // Only this path closes the screen, so on failure the user stays with the entered
                // text.
                override fun onSuccess(rsp: ApiResponseBase) {
                    ToastUtils.showShort(R.string.eip_success)
                    finish()
                }
            }))
    }
}
