/*
 * Shows a dialog with a rotating image and an optional message line, which the user cannot cancel
 * from the back key or an outside touch. The layout, text and animation are built in onCreate,
 * which runs on the first show, after whichever constructor supplied the context and message.
 */
package privacy;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import ltd.deepblue.invoiceexamination.R;

/**
 * <pre>
 * desc : 通用加载对话框
 * </pre>
 */
public class LoadingDialog extends Dialog {

    public ImageView loadingImage;
    /**
     * Only the two-argument constructor sets this; when it is null or empty, the text line is
     * hidden.
     */
    public String message;
    public final Context context;

    public LoadingDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Only this constructor applies the loading dialog style; the others use the theme they are
     * given.
     */
    public LoadingDialog(@NonNull Context context, String message) {
        super(context, R.style.dialog_for_loading);
        this.context = context;
        this.message = message;
    }

    public LoadingDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public LoadingDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the layout's root size attributes are dropped;
        // setContentView below supplies WRAP_CONTENT for both dimensions instead.
        View view = LayoutInflater.from(context).inflate(R.layout.eip_dialog_loading, null);
        TextView mTextView = view.findViewById(R.id.mTextView);
        if (TextUtils.isEmpty(message)) {
            mTextView.setVisibility(View.GONE);
        } else {
            mTextView.setText(message);
            mTextView.setVisibility(View.VISIBLE);
        }
        //设置动画
        ((ImageView) view.findViewById(R.id.img)).startAnimation(AnimationUtils.loadAnimation(context, R.anim.dialog_rotate));

        //初始化布局
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Runs after construction, so it overrides the cancelable flag passed to the
        // three-argument constructor; the caller has to dismiss the dialog in code.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
