/*
 * Keeps its own timestamp, apart from navigateThrottled's, on elapsedRealtime, which wall-clock
 * changes do not move.
 */
package helper

import android.os.SystemClock
import androidx.navigation.NavController

/**
 * Runs a navigation action of a screen hosted by a NavController, dropping repeats that come
 * within THROTTLE_MS of the last one (a double tap opens one screen).
 */
object NavigationHelper {
    private const val THROTTLE_MS = 500L
    private var lastNavigateTime = 0L

    fun navigateWith(nav: NavController, action: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastNavigateTime < THROTTLE_MS) return
        // Stamped before action runs, so an action that throws still blocks repeats for
        // THROTTLE_MS.
        lastNavigateTime = now
        action()
    }
}
