/*
 * Collects a message, a confirm listener and the right button's text and color, then create passes
 * them to CustomDialog with theme 0, no title, no content view and a 取消 button.
 */
package privacy;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

/**
 * Builds a confirmation dialog: a message over 取消 and a right (confirm) button.
 */
public class CommonDialog {
    private final Context context;
    private CharSequence message;
    private String rightText = "确定";
    private int rightColor;
    private View.OnClickListener onConfirm;

    public CommonDialog(Context context) {
        this.context = context;
    }

    public CommonDialog setMessage(@StringRes int message) {
        // getText keeps any styling in the resource; with no message set, CustomDialog shows no
        // message line.
        this.message = context.getText(message);
        return this;
    }

    public CommonDialog setOnConfirmListener(View.OnClickListener onConfirm) {
        this.onConfirm = onConfirm;
        return this;
    }

    public CommonDialog setRightButton(@StringRes int text, @ColorRes int color) {
        rightText = context.getString(text);
        // Until this is called rightColor stays 0, which CustomDialog replaces with the app's
        // primary color.
        rightColor = ContextCompat.getColor(context, color);
        return this;
    }

    public Dialog create() {
        return new CustomDialog(context, 0, null, message, null, "取消", rightText, rightColor, onConfirm);
    }
}
