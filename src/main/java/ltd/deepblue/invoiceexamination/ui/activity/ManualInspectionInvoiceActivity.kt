/*
 * Lets the user type in an invoice's code, number, date and either its total price or the last six
 * characters of its check code, then submits these for validation. initData starts fetching the
 * category-match config if none is cached and wires up the date picker, the invoice-code watcher
 * and the submit button. The watcher sets otherCategory, which decides which of the two optional
 * fields is shown and which one submitInvoice requires. submitInvoice builds a JSON body and posts
 * it to ValidateInvoice. The result is shown in a message dialog, or the activity opens the detail
 * screen and finishes.
 */
package ltd.deepblue.invoiceexamination.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View

import com.bigkoo.pickerview.TimePickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils

import com.qmuiteam.qmui.widget.dialog.QMUIDialog

import java.math.BigDecimal

import ltd.deepblue.base.viewmodel.BaseViewModel
import ltd.deepblue.invoiceexamination.R
import ltd.deepblue.invoiceexamination.app.base.BaseActivity
import ltd.deepblue.invoiceexamination.app.util.InvoiceUtils
import ltd.deepblue.invoiceexamination.app.util.RxSchedulers
import ltd.deepblue.invoiceexamination.app.util.TimPickViewUtlis
import ltd.deepblue.invoiceexamination.app.util.Utils
import ltd.deepblue.invoiceexamination.app.util.cache.CacheUtil
import ltd.deepblue.invoiceexamination.data.model.bean.CreateInvoiceResponse
import ltd.deepblue.invoiceexamination.data.model.bean.GetCategoryMatchConfigRequest
import ltd.deepblue.invoiceexamination.data.model.bean.GetCategoryMatchConfigResponse
import ltd.deepblue.invoiceexamination.data.model.bean.InvoiceItemModel
import ltd.deepblue.invoiceexamination.data.repository.api.ConfigAPi
import ltd.deepblue.invoiceexamination.data.repository.api.InvoiceAPi
import ltd.deepblue.invoiceexamination.data.repository.callback.DialogObserver
import ltd.deepblue.invoiceexamination.databinding.ActivityManualInspectionInvoiceBinding

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

/**
 * 手动记录发票
 **/
class ManualInspectionInvoiceActivity : BaseActivity<BaseViewModel, ActivityManualInspectionInvoiceBinding>() {
    /**
     * Built lazily on the first tap of the date row; show() is given tvInvoiceDate as the view the
     * picked date belongs to.
     */
    private val timePicker: TimePickerView by lazy { TimPickViewUtlis.getTimPickView(this) }
    /**
     * True when the code's category falls in the total-price group. It starts false, so the check
     * code is required until a code with more than 9 characters is recognised.
     */
    private var otherCategory = false

    override fun getLayoutId(): Int {
        return R.layout.activity_manual_inspection_invoice
    }

    override fun initData(bundle: Bundle?) {
        // Runs before the views are wired, so the config fetch is already under way while the user
        // types.
        loadCategoryMatchConfig()
        initStatusBar()
        initTopBar("手动录入")
        mViewBinding.rlInvoiceDate.setOnClickListener { v ->
            KeyboardUtils.hideSoftInput(v)
            timePicker.show(mViewBinding.tvInvoiceDate)
        }
        mViewBinding.etInvoiceCode.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Categories are only evaluated once the text is longer than 9 characters. A
                // category in neither group, including null, leaves the flag and the visible
                // fields as they were.
                if (s!!.length > 9) {
                    val categoryCode: String? = InvoiceUtils.getCategoryCode(s.toString())
                    when (categoryCode ) {
                        "15", "01", "03", "", "其他" -> {
                            otherCategory = true
                            // The guard makes the switch happen only when the group changes. The
                            // field being hidden is cleared at that point, so a stale value in it
                            // is not submitted.
                            if (mViewBinding.rlInvoiceTotalPrice.visibility != View.VISIBLE) {
                                mViewBinding.rlInvoiceTotalPrice.visibility = View.VISIBLE
                                mViewBinding.rlCheckCodeLast6.visibility = View.GONE
                                mViewBinding.etCheckCodeLast6.setText("")
                            }
                        }

                        "02", "04", "10", "11", "14" -> {
                            otherCategory = false
                            // Clearing etInvoiceTotalPrice matters because submitInvoice adds
                            // TotalPrice to the body whenever that text is non-empty, even if the
                            // row is hidden.
                            if (mViewBinding.rlInvoiceTotalPrice.visibility != View.GONE) {
                                mViewBinding.rlInvoiceTotalPrice.visibility = View.GONE
                                mViewBinding.etInvoiceTotalPrice.setText("")
                                mViewBinding.rlCheckCodeLast6.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        })
        Utils.setPricePoint(mViewBinding.etInvoiceTotalPrice)
        mViewBinding.btnCheck.setOnClickListener {
            KeyboardUtils.hideSoftInput(it)
            submitInvoice()
        }
    }

    private fun loadCategoryMatchConfig() {
        // The network request is made only when the cached response, its config or its
        // categoryMatchs is null; otherwise nothing is fetched.
        val categoryMatchConfigResponse: GetCategoryMatchConfigResponse? = CacheUtil.getCategoryMatchConfigResponse()
        if (categoryMatchConfigResponse == null || categoryMatchConfigResponse.config == null || categoryMatchConfigResponse.config.categoryMatchs == null) {
            val request = GetCategoryMatchConfigRequest()
            // addDisposable registers the subscription with the activity. doAfterNext writes the
            // response to the cache after the observer's no-op onSuccess has run.
            addDisposable(ConfigAPi.getInstance().GetCategoryMatchConfig(request)
                .compose(RxSchedulers.io_main())
                .doAfterNext { response ->
                    run {
                        CacheUtil.setCategoryMatchConfigResponse(response)
                    }
                }
                .subscribeWith(CategoryMatchConfigObserver())
            )
        }
    }

    /**
     * The checks run in screen order, and the first empty field shows its hint toast and stops the
     * submit.
     */
    private fun submitInvoice() {
        if (TextUtils.isEmpty(mViewBinding.etInvoiceCode.text.toString())) {
            ToastUtils.showShort(R.string.eip_invoice_code_hint)
            return
        }
        if (TextUtils.isEmpty(mViewBinding.etInvoiceNumber.text.toString())) {
            ToastUtils.showShort(R.string.eip_invoice_number_hint)
            return
        }
        if (TextUtils.isEmpty(mViewBinding.tvInvoiceDate.text.toString())) {
            ToastUtils.showShort(R.string.eip_make_date_hint)
            return
        }
        // Only the field for the current group is required: the check code when otherCategory is
        // false, the total price when it is true.
        if (!otherCategory) {
            if (TextUtils.isEmpty(mViewBinding.etCheckCodeLast6.text.toString())) {
                ToastUtils.showShort(R.string.eip_invoice_check_code_last_6_hint)
                return
            }
        } else {
            if (TextUtils.isEmpty(mViewBinding.etInvoiceTotalPrice.text.toString())) {
                ToastUtils.showShort(R.string.eip_ticket_price_hint)
                return
            }
        }

        val json = JSONObject()
        // Barcode is always sent as an empty string, because this screen has no barcode input.
        json.put("Barcode", "")
        json.put("InvoiceCode", mViewBinding.etInvoiceCode.text.toString())
        json.put("InvoiceNumber", mViewBinding.etInvoiceNumber.text.toString())
        json.put("InvoiceDate", mViewBinding.tvInvoiceDate.text.toString())
        // TotalPrice is added only when its field has text. BigDecimal.valueOf goes through the
        // double's string form, so an input of 12.5 is sent as 12.5.
        if (mViewBinding.etInvoiceTotalPrice.text.isNotEmpty()) {
            val totalPrice = mViewBinding.etInvoiceTotalPrice.text.toString().toDoubleOrNull()
            json.put("TotalPrice", BigDecimal.valueOf(totalPrice!!))
        }
        // InvoiceCheckCode is always sent. It is empty when the check-code row was hidden, because
        // switching groups clears that field.
        json.put("InvoiceCheckCode", mViewBinding.etCheckCodeLast6.text.toString())
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString())
        // DialogObserver is given the activity and the text shown while the request runs.
        InvoiceAPi.getInstance().ValidateInvoice(body)
            .compose(RxSchedulers.Sync_IO_main())
            .subscribe(object : DialogObserver<CreateInvoiceResponse?>(this, "正在连接税局查验发票") {
                override fun onSuccess(response: CreateInvoiceResponse?) {
                    // When data is null, response.msg is shown instead.
                    val invoiceItem: InvoiceItemModel? = response!!.data
                    if (invoiceItem != null) {
                        // A non-zero validateCode means the invoice did not pass, so
                        // validateMessage is shown in a dialog and the user stays on this screen.
                        if (invoiceItem.validateCode != 0) {
                            val messageDialog: QMUIDialog = QMUIDialog.MessageDialogBuilder(this@ManualInspectionInvoiceActivity).setMessage(invoiceItem.validateMessage).addAction("确定") { dialog, _ -> dialog.dismiss() }.create(R.style.Base_Dialog2)
                            messageDialog.show()
                            // The listener returns false, so after dismissing the dialog the back
                            // key still gets its default handling.
                            messageDialog.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    messageDialog.dismiss()
                                }
                                false
                            })
                        } else {
                            // On validateCode 0 the invoice item is passed to the detail screen
                            // with mOpenType 1. This screen is then finished, so going back does
                            // not return to the form.
                            val intent = Intent(this@ManualInspectionInvoiceActivity, InvoiceValidateDetailActivity::class.java)
                            intent.putExtra("mInvoiceItemModel", invoiceItem)
                            intent.putExtra("mOpenType", 1)
                            this@ManualInspectionInvoiceActivity.startActivity(intent)
                            this@ManualInspectionInvoiceActivity.finish()
                        }
                    } else {
                        val messageDialog: QMUIDialog = QMUIDialog.MessageDialogBuilder(this@ManualInspectionInvoiceActivity).setMessage(response.msg).addAction("确定") { dialog, _ -> dialog.dismiss() }.create(R.style.Base_Dialog2)
                        messageDialog.show()
                        messageDialog.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                messageDialog.dismiss()
                            }
                            false
                        })
                    }
                }
            })
    }
}
