package ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.annotation.StyleRes
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.main.DialogLayout

/**
 * An implementation must supply every hook, including the Boolean result of onDismiss; maxWidth
 * for applyMaxWidth is in pixels and may be null.
 */
interface DialogBehavior {
    /**
     * Determines the theme for the dialog.
     */
    @StyleRes
    fun getTheme(
        isDark: Boolean
    ): Int

    /**
     * Gets the root [DialogLayout] to be added to the window.
     */
    fun inflateRootLayout(root: ViewGroup): DialogLayout

    /**
     * Applies a background on the [DialogLayout].
     */
    fun applyBackground(
        view: DialogLayout,
        @ColorInt color: Int,
        cornerRadiusDp: Float
    )

    /**
     * Applies a maximum width on the [DialogLayout].
     */

    fun applyMaxWidth(
        context: Context,
        window: Window,
        view: DialogLayout,
        @Px maxWidth: Int?
    )

    /**
     * Inflates the root [ViewGroup] of the dialog.
     */
    fun inflateView(
        creatingContext: Context,
        dialogWindow: Window,
        layoutInflater: LayoutInflater,
        dialog: MaterialDialog
    ): ViewGroup

    /**
     * Overridable listener to perform actions before the dialog is shown
     */
    fun onPreShow(dialog: MaterialDialog)

    /**
     * Overridable listener to perform actions after the dialog is shown
     */
    fun onPostShow(dialog: MaterialDialog)

    /**
     * Overridable listener to perform actions when the dialog is dismissed
     */
    fun onDismiss(): Boolean
}
