/*
 * Gives the app's fragments a loading dialog: showLoading opens one on the host activity and
 * dismissLoading closes it, so at most one is open at a time.
 */
package ltd.deepblue.invoiceexamination.app.base

import androidx.databinding.ViewDataBinding

import ltd.deepblue.base.fragment.BaseVmDbFragment
import ltd.deepblue.base.viewmodel.BaseViewModel

import privacy.LoadingDialog

/**
 * 所有Fragment的基类
 */
abstract class BaseFragment<VM: BaseViewModel,DB: ViewDataBinding>: BaseVmDbFragment<VM,DB>() {

    private var loadingDialog: LoadingDialog? = null

    override fun showLoading(message: String) {
        dismissLoading()
        // requireActivity throws if the fragment is not attached, so call this only while
        // attached.
        loadingDialog = LoadingDialog(requireActivity(), message)
        loadingDialog?.show()
    }

    override fun dismissLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }
}
