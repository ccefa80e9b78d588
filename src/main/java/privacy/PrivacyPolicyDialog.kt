/*
 * Shows a privacy-policy consent dialog with a cancel button, a confirm button and a tips line.
 * The tips line has two linked phrases that open WebViewActivity on the agreement and policy URLs
 * from CacheUtil. Back presses and outside taps are ignored, so the user must press one of the
 * buttons. Each button dismisses the dialog first and then forwards the click to the matching
 * listener, which callers may replace through the public properties.
 */
package privacy

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import ltd.deepblue.invoiceexamination.R
import ltd.deepblue.invoiceexamination.app.util.cache.CacheUtil
import ltd.deepblue.invoiceexamination.ui.activity.WebViewActivity
import ui.text.ClickSpanBuilder

class PrivacyPolicyDialog(
        private val context: Context,
        onLeftClick: OnLeftClickListener,
        onRightClick: OnRightClickListener
) : Dialog(context, R.style.BottomDialog) {

    interface OnLeftClickListener {
        fun onClick(v: View?)
    }

    interface OnRightClickListener {
        fun onClick(v: View?)
    }

    init {
        setContentView(R.layout.dialog_privacy_policy_statement)
    }

    var leftClickListener: OnLeftClickListener? = onLeftClick
    var rightClickListener: OnRightClickListener? = onRightClick

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so these lookups
     * work only because the init block above has already set the content view; moving them above
     * it would search a dialog with no layout.
     */
    private val confirmButton: TextView = findViewById(R.id.btnComfirm)
    private val cancelButton: TextView = findViewById(R.id.btnCancel)
    private val tipsText: TextView = findViewById(R.id.tvTips5)

    init {
        //设置点击事件
        tipsText.text=ClickSpanBuilder(context,"您可以阅读完整版用户协议和隐私政策")
            .addText("用户协议").setClickSpan(tipsText){
                // Both phrases build the same kind of intent and differ only in which CacheUtil
                // URL goes into the "url" extra that WebViewActivity receives.
                val intent =Intent(context,WebViewActivity::class.java)
                intent.putExtra("url", CacheUtil.getUserUsageAgreementUrl())
                context.startActivity(intent)
            }.setColor(R.color.EipcolorPrimary)
            .addText("隐私政策").setClickSpan(tipsText){
                val intent =Intent(context,WebViewActivity::class.java)
                intent.putExtra("url", CacheUtil.getPrivacyPolicyUrl())
                context.startActivity(intent)
            }
            .setColor(R.color.EipcolorPrimary)
        cancelButton.setOnClickListener {
            handleLeftClick(it)
        }
        confirmButton.setOnClickListener {
            handleRightClick(it)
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

    private fun handleLeftClick(view: View?) {
        dismiss()
        leftClickListener?.onClick(view)
    }

    private fun handleRightClick(view: View?) {
        dismiss()
        rightClickListener?.onClick(view)
    }

}
