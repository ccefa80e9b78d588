/*
 * Shows a simpler privacy dialog with a single confirm button. As in the two-button dialog, back
 * presses and outside taps are ignored, and the window fills the screen width and is centred. A
 * tap dismisses the dialog before calling onRightClickListener, which can be replaced, or set to
 * null so that the tap only closes the dialog.
 */
package privacy

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import ltd.deepblue.invoiceexamination.R

class SingleButtonPrivacyDialog(
        private val context: Context,
        onRightClick: OnConfirmClickListener
) : Dialog(context, R.style.BottomDialog) {

    interface OnConfirmClickListener {
        fun onClick(v: View?)
    }
    init {
        setContentView(R.layout.dialog_privacy_policy_statement_sample)

    }
    var onRightClickListener: OnConfirmClickListener? = onRightClick
    /**
     * This property comes after the init block that sets the content view, because the lookup
     * needs the inflated layout.
     */
    private val confirmButton: TextView = findViewById(R.id.btnComfirm)
    init {
        //设置点击事件
        confirmButton.setOnClickListener {
            handleConfirmClick(it)
        }
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // 获取Dialog所在的窗体
        val dialogWindow = window!!
        // 获得窗体的属性
        val lp = dialogWindow.attributes
        // 宽度填充屏幕
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        // 高度自适应，wrap_content
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        // 将属性设置给窗体
        dialogWindow.attributes = lp
    }
    private fun handleConfirmClick(view: View?) {
        dismiss()
        onRightClickListener?.onClick(view)
    }

}
