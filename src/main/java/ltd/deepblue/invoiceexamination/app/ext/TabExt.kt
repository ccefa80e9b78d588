/*
 * Wires the main screen's bottom tabs to its two-page ViewPager2. bindPagerFragment fills the
 * pager, setupTabs styles the bar, onTabSelected forwards taps as menu item ids, and
 * setSelectedTab selects by index so the same tap path runs. Because the pager ignores swipes, the
 * page only changes when the onTabSelected action switches it.
 */
package ltd.deepblue.invoiceexamination.app.ext

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.navigation.NavigationBarView
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import ltd.deepblue.invoiceexamination.ui.fragment.HomeFragment
import ltd.deepblue.invoiceexamination.ui.fragment.MyInfoFragment

/**
 * Fills the main pager with the tab pages (home, me), owned by fragment. Paging follows the
 * bottom tabs only, so swiping is off.
 */
fun ViewPager2.bindPagerFragment(fragment: Fragment) {
    isUserInputEnabled = false
    // With two pages, a limit of one keeps both alive once created, so switching tabs does not
    // rebuild them.
    offscreenPageLimit = 1
    adapter = object : FragmentStateAdapter(fragment) {
        // Must match the number of tabs; any position other than 0 gives the me page.
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment =
            if (position == 0) HomeFragment() else MyInfoFragment()
    }
}

/**
 * Calls action with the id of the menu item tapped; the tap always selects it.
 */
fun BottomNavigationViewEx.onTabSelected(action: (Int) -> Unit) {
    setOnNavigationItemSelectedListener { item ->
        action(item.itemId)
        // Returning true marks the tapped item as selected; false would leave the highlight where
        // it was.
        true
    }
}

/**
 * Tabs with fixed labels and no shifting; a long press on the given items shows no tooltip.
 */
fun BottomNavigationViewEx.setupTabs(vararg itemIds: Int) {
    labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
    isItemHorizontalTranslationEnabled = false
    itemIds.forEach { id -> findViewById<View>(id)?.setOnLongClickListener { true } }
}

/**
 * Selects the tab at index, which runs the onTabSelected action as a tap would.
 */
fun setSelectedTab(index: Int, bottom: BottomNavigationViewEx) {
    // An index outside the menu, such as 2 when there are two items, is ignored.
    if (index in 0 until bottom.menu.size()) {
        bottom.selectedItemId = bottom.menu.getItem(index).itemId
    }
}
