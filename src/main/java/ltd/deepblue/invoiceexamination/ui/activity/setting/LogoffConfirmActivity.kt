/*
 * Asks the user to confirm account cancellation and sends the request. One button closes this
 * screen. The other opens an AlertDialog whose positive action calls cancelAccount. When the
 * request succeeds, navigateToSettings opens SettingActivity with a log_off flag.
 */
package ltd.deepblue.invoiceexamination.ui.activity.setting

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import ltd.deepblue.base.viewmodel.BaseViewModel
import ltd.deepblue.invoiceexamination.R
import ltd.deepblue.invoiceexamination.app.base.BaseActivity
import ltd.deepblue.invoiceexamination.app.util.RxSchedulers
import ltd.deepblue.invoiceexamination.data.model.bean.CancelAccountRequest
import ltd.deepblue.invoiceexamination.data.model.bean.CancelAccountResponse
import ltd.deepblue.invoiceexamination.data.repository.api.AccountAPi
import ltd.deepblue.invoiceexamination.data.repository.callback.DialogObserver
import ltd.deepblue.invoiceexamination.databinding.ActivityLogoffConfirmBinding

class LogoffConfirmActivity : BaseActivity<BaseViewModel, ActivityLogoffConfirmBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_logoff_confirm
    }

    override fun initData(bundle: Bundle?) {
        initStatusBar()
        initTopBar("账号管理")


        // Going back just closes this screen and sends no request.
        mViewBinding.button5.setOnClickListener {
            finish()
        }
        mViewBinding.button6.setOnClickListener {
            AlertDialog.Builder(this@LogoffConfirmActivity).apply {
                setTitle("注销账号")
                setMessage("若审核通过，七天后您的账号将被注销，同时手机号、第三方授权释放")
                setPositiveButton("确认注销") { _, _ ->
                    cancelAccount()
                }
                // The empty handler still closes the dialog, since AlertDialog buttons dismiss it
                // by default.
                setNegativeButton("取消") { _, _ ->

                }
                create().apply {
                    // The buttons are recolored in the show listener because getButton returns
                    // them only once the dialog has been shown.
                    setOnShowListener {
                        getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#FF02A4ED"))
                        getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#FF9A9A9A"))
                    }
                    show()
                }
            }

        }
    }

    fun cancelAccount() {
        // The request body is an empty CancelAccountRequest. DialogObserver is bound to this
        // activity, and navigation happens only on success.
        AccountAPi.getInstance().CancelAccount(CancelAccountRequest())
            .compose(RxSchedulers.Sync_IO_main()).subscribeWith(object : DialogObserver<CancelAccountResponse?>(this) {
                override fun onSuccess(response: CancelAccountResponse?) {

                    navigateToSettings()
                }
            })

    }

    /**
     * The extra log_off=true marks the arrival for SettingActivity. This screen is not finished,
     * so it stays on the back stack.
     */
    fun navigateToSettings() {
        val intent = Intent(this, SettingActivity::class.java)
        intent.putExtra("log_off", true)
        startActivity(intent)
    }
}
