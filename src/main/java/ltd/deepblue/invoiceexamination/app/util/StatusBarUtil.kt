/*
 * Sets the window's status bar to a solid or darkened colour, or makes it transparent with the
 * layout extended beneath it. Both paths clear the translucent flag and ask the window to draw the
 * bar background; without these steps statusBarColor has no effect.
 */
package ltd.deepblue.invoiceexamination.app.util

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * Colours the status bar of an activity.
 */
object StatusBarUtil {

    /**
     * Paints the status bar with color, darkened by alpha (0 = the colour as given, 255 = black).
     */
    fun setColor(activity: Activity, color: Int, alpha: Int) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = darken(color, alpha)
    }

    /**
     * Makes the status bar transparent and lays the content out behind it.
     */
    fun setTransparent(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                // Or-ing keeps the flags already set on the decor view.
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    private fun darken(color: Int, alpha: Int): Int {
        if (alpha == 0) return color
        // Each channel is scaled by 1 - alpha/255 and rounded, so red 200 with alpha 51 becomes
        // 160; the result is always opaque.
        val a = 1 - alpha / 255f
        return Color.argb(
            255,
            (Color.red(color) * a + 0.5).toInt(),
            (Color.green(color) * a + 0.5).toInt(),
            (Color.blue(color) * a + 0.5).toInt()
        )
    }
}
