/*
 * The home screen colours the trailing "手动录入" part of the prompt text and wires its scan icon,
 * scan label and prompt to start activities. Both activity launches are passed as blocks to
 * NavigationHelper.navigateWith together with the fragment's nav controller. The demo and settings
 * helpers instead use navigateThrottled with navigation action ids. lazyLoadData and
 * createObserver are left empty, so this screen neither loads data nor observes any.
 */
package ltd.deepblue.invoiceexamination.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.nav.findNavController
import app.nav.navigateThrottled
import com.kingja.loadsir.core.LoadService
import ltd.deepblue.invoiceexamination.R
import ltd.deepblue.invoiceexamination.app.App
import ltd.deepblue.invoiceexamination.app.base.BaseFragment
import ltd.deepblue.invoiceexamination.databinding.FragmentHomeBinding
import ltd.deepblue.invoiceexamination.ui.activity.ManualInspectionInvoiceActivity
import ltd.deepblue.invoiceexamination.ui.activity.QRCodeScanActivity
import ltd.deepblue.invoiceexamination.viewmodel.state.HomeViewModel
import helper.NavigationHelper

/**
 * 说明：首页
 */
class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding>() {

    private lateinit var loadService: LoadService<Any>

    override fun layoutId(): Int = R.layout.fragment_home

    override fun lazyLoadData() {

    }

    private fun navigateToDemo() {
        val nav = findNavController()
        
        nav.navigateThrottled(R.id.action_to_demoFragment)
    }

    private fun openManualInspection() {
        // The block that starts the manual-entry activity is handed to NavigationHelper along with
        // the current nav controller.
        NavigationHelper.navigateWith(findNavController()){ val intent = Intent(activity, ManualInspectionInvoiceActivity::class.java)
            startActivity(intent) }

    }

    private fun openQrScan() {
        NavigationHelper.navigateWith(findNavController()){
            QRCodeScanActivity.launchScanWithType(activity,"",5,false)  }
    }

    private fun navigateToSettings() {
        val nav = findNavController()
        
        nav.navigateThrottled(R.id.action_mainfragment_to_settingFragment)
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Reads the colour through the application context, so it does not depend on the fragment
        // being attached.
        val blueColor = ContextCompat.getColor(App.instance.applicationContext, R.color.third_blue)
        val btnText = "没有扫描出来？手动录入"
        val spannable = SpannableStringBuilder(btnText)
        // The span runs from the start of "手动录入" to the end of the text, so only those last four
        // characters turn blue.
        spannable.setSpan(
            ForegroundColorSpan(blueColor),
            btnText.indexOf("手动录入"),
            btnText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mViewBinding.tvManualInput.text = spannable
        // The icon and the label both open the scanner.
        mViewBinding.ivScan.setOnClickListener { v -> openQrScan() }
        mViewBinding.tvScan.setOnClickListener { v -> openQrScan() }
        mViewBinding.tvManualInput.setOnClickListener { v -> openManualInspection() }

    }



    override fun createObserver() {
    }

}
