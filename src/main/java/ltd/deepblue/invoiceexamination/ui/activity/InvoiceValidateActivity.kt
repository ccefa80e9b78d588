/*
 * Entry screen for invoice checking: a scan icon and a retry label both open the QR scanner, and a
 * partly highlighted prompt opens manual entry. initData styles the prompt text and attaches the
 * three click handlers, so none of the controls respond until it has run.
 */
package ltd.deepblue.invoiceexamination.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat

import ltd.deepblue.invoiceexamination.R
import ltd.deepblue.invoiceexamination.app.App
import ltd.deepblue.invoiceexamination.app.base.BaseActivity
import ltd.deepblue.invoiceexamination.databinding.FragmentHomeBinding
import ltd.deepblue.invoiceexamination.viewmodel.state.InvoiceValidateViewModel

class InvoiceValidateActivity :  BaseActivity<InvoiceValidateViewModel, FragmentHomeBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_home


    fun onScanQrClick(view: View) {
        QRCodeScanActivity.launchScanWithType(
            this@InvoiceValidateActivity, "",
            5, false
        )
    }

    /**
     * Launches the scanner with exactly the same arguments as onScanQrClick.
     */
    fun onScanQrRetryClick(view: View) {
        QRCodeScanActivity.launchScanWithType(
            this@InvoiceValidateActivity, "",
            5, false
        )
    }

    fun onManualEntryClick(view: View) {
        startActivity(Intent(this, ManualInspectionInvoiceActivity::class.java))
    }

    override fun initData(bundle: Bundle?) {
        val highlightColor =
            ContextCompat.getColor(App.getInstance().getApplicationContext(), R.color.third_blue)
        val keyWords = "没有扫描出来？手动录入"
        // "手动录入" starts at index 7 of this 11-character string, so the span below colors
        // characters 7 through 10.
        val ss = SpannableStringBuilder(keyWords)
        // 高亮 "手动录入" 直到末尾
        ss.setSpan(ForegroundColorSpan(highlightColor), keyWords.indexOf("手动录入"), keyWords.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mViewBinding.tvManualInput.setText(ss)

        // Each handler takes a View, so it can be called straight from the click lambda.
        mViewBinding.ivScan.setOnClickListener { view -> onScanQrClick(view) }
        mViewBinding.tvScan.setOnClickListener { view -> onScanQrRetryClick(view) }
        mViewBinding.tvManualInput.setOnClickListener{ view -> onManualEntryClick(view) }
    }
}
