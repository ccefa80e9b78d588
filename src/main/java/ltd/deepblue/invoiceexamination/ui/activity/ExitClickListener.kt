/*
 * Reacts to the privacy dialog's left button by killing the app's own process, which ends the app
 * at once instead of closing a single screen.
 */
package ltd.deepblue.invoiceexamination.ui.activity

import android.view.View
import privacy.PrivacyPolicyDialog

/**
 * 左侧按钮回调事件
 */
internal class ExitClickListener : PrivacyPolicyDialog.OnLeftClickListener {
    override fun onClick(v: View?) {
        android.os.Process.killProcess(android.os.Process.myPid())
    }
}
