/*
 * Shows the account-management settings page and opens LogoffApplyActivity when the cancellation
 * row is tapped. It sets up the status bar and the top bar title before adding the listener.
 */
package ltd.deepblue.invoiceexamination.ui.activity.setting

import android.content.Intent
import android.os.Bundle
import ltd.deepblue.base.viewmodel.BaseViewModel
import ltd.deepblue.invoiceexamination.R
import ltd.deepblue.invoiceexamination.app.base.BaseActivity
import ltd.deepblue.invoiceexamination.databinding.ActivitySafeSettingBinding

class SafeSettingActivity : BaseActivity<BaseViewModel, ActivitySafeSettingBinding>(){
    override fun getLayoutId(): Int {
        return R.layout.activity_safe_setting
    }

    override fun initData(bundle: Bundle?) {
        initStatusBar()
        initTopBar("账号管理")


        // No check or request happens here. Any conditions are left to the screen that opens.
        mViewBinding.rlLogoff.setOnClickListener {
            startActivity(Intent(this@SafeSettingActivity,LogoffApplyActivity::class.java))
        }
    }
}
