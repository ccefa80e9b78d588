/*
 * Collects a title, a message, a content view and a confirm listener; create passes them to
 * CustomDialog with theme 0, 取消, 确定 and the primary confirm color. An empty title or message and a
 * null view are left out of the layout.
 */
package privacy;

import android.content.Context;
import android.view.View;

import androidx.annotation.StringRes;

/**
 * Builds a CustomDialog with a title, a message and/or a content view, over 取消 and 确定.
 */
public class DialogBuilder {
    private final Context context;
    private CharSequence title;
    private String message;
    private View view;
    private View.OnClickListener onConfirm;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setTitle(@StringRes int title) {
        this.title = context.getText(title);
        return this;
    }

    public DialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public DialogBuilder setView(View view) {
        // The view is only stored here; it is moved out of any current parent when create builds
        // the dialog.
        this.view = view;
        return this;
    }

    public DialogBuilder setOnConfirmClickListener(View.OnClickListener onConfirm) {
        this.onConfirm = onConfirm;
        return this;
    }

    public CustomDialog create() {
        return new CustomDialog(context, 0, title, message, view, "取消", "确定", 0, onConfirm);
    }
}
