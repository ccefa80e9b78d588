/*
 * Collects a title, a message and a confirm listener for CustomDialog. The confirm button is
 * always 确定 in the primary color, through color 0, and no content view is passed.
 */
package privacy;

import android.content.Context;
import android.view.View;

import androidx.annotation.StyleRes;

/**
 * Builds a CustomDialog: 取消 and 确定, or with withDefaults() the 确定 button alone.
 */
public class CustomDialogBuilder {
    private final Context context;
    private String title;
    private String message;
    private String cancelText = "取消";
    private View.OnClickListener onConfirm;

    public CustomDialogBuilder(Context context) {
        this.context = context;
    }

    public CustomDialogBuilder withDefaults() {
        // Clearing cancelText is what drops the 取消 button; it takes effect whenever it is called
        // before create.
        cancelText = null;
        return this;
    }

    public CustomDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public CustomDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public CustomDialogBuilder setOnConfirmListener(View.OnClickListener onConfirm) {
        this.onConfirm = onConfirm;
        return this;
    }

    public CustomDialog create(@StyleRes int themeResId) {
        return new CustomDialog(context, themeResId, title, message, null, cancelText, "确定", 0, onConfirm);
    }

    public CustomDialog build() {
        // Theme 0 lets Dialog fall back to the context's default dialog theme.
        return create(0);
    }
}
