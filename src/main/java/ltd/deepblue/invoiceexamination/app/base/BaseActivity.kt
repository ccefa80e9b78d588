/*
 * Gives each screen a shared base over BaseVmDbActivity. A CompositeDisposable lives from onCreate
 * to onDestroy. The QMUI top bar and the status bar are both tinted with EipcolorPrimary, and
 * toast and loading calls are passed to UiHelper. Subclasses supply the layout id and initData,
 * and call the top bar and status bar helpers themselves once the layout is set.
 */
package ltd.deepblue.invoiceexamination.app.base

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding

import com.qmuiteam.qmui.widget.QMUITopBar

import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import ltd.deepblue.base.activity.BaseVmDbActivity
import ltd.deepblue.base.viewmodel.BaseViewModel
import ltd.deepblue.invoiceexamination.R
import ltd.deepblue.invoiceexamination.app.util.StatusBarUtil

import ui.UiHelper

/**
 * 所有Activity的基类
 */
abstract class BaseActivity<VM: BaseViewModel,DB: ViewDataBinding>: BaseVmDbActivity<VM,DB>() {

    override fun initEvents() {
    }


    override fun showToast(message: String) {
        UiHelper.showToast(this,message)
    }

    var topBar: QMUITopBar? = null
    @JvmField
    var disposables: CompositeDisposable? = null

    /**
     * 添加到 disposables 中统一管理
     * @param d 要添加的对象
     */
    open fun addDisposable(d: Disposable?) {
        // Works only after onCreate has run and only with a non-null d, because each !! throws
        // otherwise. After onDestroy the composite is disposed, so RxJava disposes d at once.
        disposables!!.add(d!!)
    }

    open fun initTopBarTitle() {
        // Activity.title is the label from the manifest or the last setTitle value.
        initTopBar(title.toString())
    }

    /**
     * 初始化TopBar
     * @param title String
     */
    open fun initTopBar(title: String?) {
        //toolbar
        topBar =findViewById<QMUITopBar>(R.id.topBar)
        // If the layout has no R.id.topBar, topBar stays null and every safe call below is
        // skipped.
        topBar?.setBackground(ResourcesCompat.getDrawable(resources, R.color.EipcolorPrimary, null))
        topBar?.addLeftBackImageButton()?.setOnClickListener {
            finish()
        }
        topBar?.setTitle(title.toString())
    }

     open fun initStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.EipcolorPrimary), 0)
         QMUIStatusBarHelper.setStatusBarDarkMode(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so addDisposable already works in any code that runs inside
        // it.
        disposables = CompositeDisposable()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Subscriptions end with the screen, so none calls back into a destroyed activity.
        disposables?.dispose()
        super.onDestroy()
    }



    override fun dismissLoading() {
        UiHelper.dismissLoading(this)
    }

    abstract override fun initData(savedInstanceState: Bundle?)

    abstract override fun getLayoutId(): Int

}
