/*
 * Collects a title, a message, one button's text and action, and whether the dialog may be
 * cancelled. setStyle then builds a CustomDialog with no 取消 button and applies cancelable, which
 * stays false unless setCancelable is called.
 */
package privacy;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.StyleRes;

/**
 * Builds an error dialog: title and message over one button; setStyle builds it.
 */
public class ErrorDialogBuilder {
    private final Context context;
    private String title;
    private String message;
    private boolean cancelable;
    private String buttonText = "确定";
    private Runnable onButton;

    public ErrorDialogBuilder(Context context) {
        this.context = context;
    }

    public ErrorDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ErrorDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Lets the back key and a touch outside close the dialog.
     */
    public ErrorDialogBuilder setCancelable() {
        cancelable = true;
        return this;
    }

    public ErrorDialogBuilder setPositiveButton(String text, Runnable onClick) {
        buttonText = text;
        onButton = onClick;
        return this;
    }

    public Dialog setStyle(@StyleRes int themeResId) {
        // The lambda reads onButton at click time, so a later setPositiveButton changes the action
        // of a dialog already built but not its text, which is copied here; a null action just
        // closes the dialog.
        Dialog dialog = new CustomDialog(context, themeResId, title, message, null, null, buttonText, 0,
                v -> {
                    if (onButton != null) onButton.run();
                });
        dialog.setCancelable(cancelable);
        // Both follow the one flag, so by default neither the back key nor a touch outside closes
        // the dialog.
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }
}
