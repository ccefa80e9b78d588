/*
 * Adds no behavior of its own: each constructor passes straight to QMUIRadiusImageView, so layouts
 * can inflate it with or without attributes and a default style, and all drawing stays in the
 * parent.
 */
package ltd.deepblue.invoiceexamination.app.weight.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * The avatar image view: QMUI's rounded image view (corner radius, circle and border come from its
 * qmui_* layout attributes).
 */
public class RoundedImageView extends QMUIRadiusImageView {
    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
