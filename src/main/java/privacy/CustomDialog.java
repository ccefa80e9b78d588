/*
 * Builds the whole dialog in code in its constructor: a white, rounded vertical column holds the
 * title, message and content view when given, then a right-aligned row of buttons. The window is
 * sized to four fifths of the screen width. The builders only supply arguments; after
 * construction, only the Dialog API and showSoftInputFor change anything.
 */
package privacy;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ltd.deepblue.invoiceexamination.R;

/**
 * The app's plain dialog: optional title, message and content view over a row of buttons (取消
 * when cancelText is set, then the confirm button). Either button closes the dialog; confirm
 * first calls its listener. The builders (CustomDialogBuilder, CommonDialog, DialogBuilder,
 * ErrorDialogBuilder) fill it.
 */
public class CustomDialog extends Dialog {

    CustomDialog(Context context, int themeResId, CharSequence title, CharSequence message, View view,
                 String cancelText, String confirmText, int confirmColor, View.OnClickListener onConfirm) {
        super(context, themeResId);
        // Must come before setContentView, since Android refuses window features once content is
        // set; it removes the platform title, so only the title built here shows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, dp(8));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        root.setBackground(background);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = text(title, 17);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setGravity(Gravity.CENTER);
            root.addView(titleView);
        }
        if (!TextUtils.isEmpty(message)) {
            TextView messageView = text(message, 15);
            messageView.setPadding(0, dp(12), 0, 0);
            root.addView(messageView);
        }
        if (view != null) {
            // A view can have only one parent, and addView throws IllegalStateException otherwise,
            // so a view still attached elsewhere, such as in an earlier dialog, is detached first.
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            root.addView(view);
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, dp(12), 0, 0);
        // A null cancelText, as from CustomDialogBuilder.withDefaults or ErrorDialogBuilder,
        // leaves only the confirm button.
        if (cancelText != null) {
            TextView cancel = button(cancelText, Color.GRAY);
            cancel.setOnClickListener(v -> dismiss());
            buttons.addView(cancel);
        }
        // A confirmColor of 0 counts as unset and picks the app's primary color, so fully
        // transparent cannot be asked for.
        TextView confirm = button(confirmText, confirmColor != 0 ? confirmColor
                : ContextCompat.getColor(context, R.color.EipcolorPrimary));
        // The listener runs first and dismiss follows, whether or not a listener was given.
        confirm.setOnClickListener(v -> {
            if (onConfirm != null) onConfirm.onClick(v);
            dismiss();
        });
        buttons.addView(confirm);
        root.addView(buttons);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // The transparent window background lets the rounded white background show its corners
            // instead of the window's default background.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Width example: a screen 1080 px wide gives 864 px; the height follows the content.
            window.setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Focuses editText and opens the keyboard with the dialog.
     */
    public void showSoftInputFor(EditText editText) {
        editText.requestFocus();
        if (getWindow() != null) {
            // The mode asks for the keyboard to be shown whenever the window gets input focus;
            // with no window, only the focus request is made.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    private TextView text(CharSequence text, int sp) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.BLACK);
        // Sizes are in sp, so they follow the user's font scale.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return view;
    }

    private TextView button(String text, int color) {
        TextView view = text(text, 15);
        view.setTextColor(color);
        view.setPadding(dp(16), dp(10), dp(16), dp(10));
        return view;
    }

    private int dp(int dp) {
        // The cast truncates: at density 2.625, dp(20) is 52.5 and becomes 52.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density);
    }
}
