/*
 * NavController lookups for fragments and views, and a shared time guard against repeated
 * navigation.
 */
package app.nav

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import ltd.deepblue.navigation.NavHostFragment

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)

/**
 * Navigation.findNavController searches this view and its ancestors for a set NavController and
 * throws IllegalStateException when none is found.
 */
fun View.findNavController(): NavController = Navigation.findNavController(this)

// ---- 防重复导航（防抖） ----
private const val NAV_THROTTLE_MS = 500L
var lastNavigateTime = 0L

fun NavController.navigateThrottled(
    destinationId: Int,
    args: Bundle? = null,
    minIntervalMs: Long = NAV_THROTTLE_MS,
) {
    // The throttle state is one top-level value, so all NavControllers share it; a call within
    // minIntervalMs of the last accepted one is dropped.
    val now = System.currentTimeMillis()
    // Example: a call accepted at 10000 ms with the 500 ms interval means a call at 10499 is
    // dropped and one at 10500 goes through.
    if (now >= lastNavigateTime + minIntervalMs) {
        // Stamped before navigate runs, so a failed navigation still blocks calls for the next
        // interval.
        lastNavigateTime = now
        try {
            navigate(destinationId, args)
        } catch (e: Exception) {
            // 忽略导航异常
        }
    }
}
