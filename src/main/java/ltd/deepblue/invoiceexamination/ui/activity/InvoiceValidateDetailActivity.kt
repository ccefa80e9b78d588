/*
 * Shows the details of one invoice passed in the launching intent and offers a button to go on to
 * check another. initData reads the invoice model and an open type from the extras, inflates a
 * detail view filled by InvoiceDetailView, appends it to the scroll view and wires the explanation
 * link and the check button. With open type 1 the check button opens manual inspection, otherwise
 * the scanner; either way this screen finishes.
 */
package ltd.deepblue.invoiceexamination.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import ltd.deepblue.base.viewmodel.BaseViewModel
import ltd.deepblue.invoiceexamination.R
import ltd.deepblue.invoiceexamination.app.base.BaseActivity
import ltd.deepblue.invoiceexamination.app.util.cache.CacheUtil
import ltd.deepblue.invoiceexamination.data.model.bean.InvoiceItemModel
import ltd.deepblue.invoiceexamination.databinding.ActivityInvoiceValidateDetailBinding
import privacy.InvoiceDetailView

class InvoiceValidateDetailActivity : BaseActivity<BaseViewModel, ActivityInvoiceValidateDetailBinding>() {
    var invoiceItem: InvoiceItemModel? = null
    /**
     * Read from EXTRA_OPEN_TYPE in initData, defaulting to 0 when absent.
     */
    var openType:Int? = 0

    fun onValidateExplainClick(v: View?) {
        // Does nothing unless an explanation URL is cached; otherwise the URL is opened in
        // WebViewActivity under the "url" key.
        if (CacheUtil.getInvoiceValidateUrl() != null) {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("url", CacheUtil.getInvoiceValidateUrl())
            startActivity(intent)
        }
    }

    fun onScanClick(v: View?) {
        // Any value other than 1, including the default 0, takes the scanner path.
        if((openType == null) || (openType!! != 1)) {
            QRCodeScanActivity.launchScanWithType(
                this,
                "",
                5,
                false
            )
            finish()
        } else {
            startActivity(Intent(this,ManualInspectionInvoiceActivity::class.java))
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_invoice_validate_detail
    }

    override fun initData(b: Bundle?) {
        initStatusBar()
        initTopBar("发票查验")
        // Null when the launching intent carries no invoice.
        invoiceItem = intent.getSerializableExtra(EXTRA_INVOICE_ITEM_MODEL) as InvoiceItemModel?
        openType = intent.getIntExtra(EXTRA_OPEN_TYPE,0)
        val contentView =
            LayoutInflater.from(this).inflate(R.layout.invoice_validate_detail_view, null)
        InvoiceDetailView().bindInvoice(contentView, invoiceItem)
        mViewBinding.scrollView.addView(contentView)
        contentView.findViewById<TextView>(R.id.mTvValidateExplain)
            .setOnClickListener { v: View? -> onValidateExplainClick(v) }

        mViewBinding.btnCheck.setOnClickListener { v: View? -> onScanClick(v) }
    }

    companion object {
        /**
         * Keys that callers must use when putting the invoice and open type into the intent.
         */
        const val EXTRA_INVOICE_ITEM_MODEL: String = "mInvoiceItemModel"
        const val EXTRA_OPEN_TYPE: String = "mOpenType"
    }
}
