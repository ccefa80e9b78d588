/*
 * Hosts a ViewPager2 of pages and a bottom navigation bar and keeps the two in step. Tapping a tab
 * switches the pager page without animation, and the app-wide tabIndex LiveData selects the tab
 * from outside this screen. bindPagerFragment attaches the pager to this fragment before the tabs
 * are set up.
 */
package ltd.deepblue.invoiceexamination.ui.fragment

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import ltd.deepblue.invoiceexamination.R
import ltd.deepblue.invoiceexamination.app.base.BaseFragment
import ltd.deepblue.invoiceexamination.app.ext.bindPagerFragment
import ltd.deepblue.invoiceexamination.app.ext.onTabSelected
import ltd.deepblue.invoiceexamination.app.ext.setSelectedTab
import ltd.deepblue.invoiceexamination.app.ext.setupTabs
import ltd.deepblue.invoiceexamination.databinding.FragmentMainBinding
import ltd.deepblue.invoiceexamination.viewmodel.state.MainViewModel
import ltd.deepblue.invoiceexamination.app.App

class MainFragment : BaseFragment<MainViewModel, FragmentMainBinding>() {
    override fun layoutId(): Int = R.layout.fragment_main


    override fun createObserver() {
        // Observed with this fragment as the lifecycle owner, so updates stop when it is
        // destroyed.
        App.getAppViewModel().tabIndex.observe(this){
            setSelectedTab(it, mViewBinding.mainBottom)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.mainViewpager.bindPagerFragment(this)

        mViewBinding.mainBottom.onTabSelected { item ->
            when(item) {
                // Tab ids map to pager indexes: menu_main to page 0 and menu_me to page 2; passing
                // false jumps there without the slide animation.
                R.id.menu_main ->mViewBinding.mainViewpager.setCurrentItem(0,false)
                R.id.menu_me ->mViewBinding.mainViewpager.setCurrentItem(2,false)

            }
        }
        mViewBinding.mainBottom.setupTabs(R.id.menu_main, R.id.menu_me)
    }

}
