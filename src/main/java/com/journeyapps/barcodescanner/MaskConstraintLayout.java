/*
 * Darkens everything in the layout except the rectangle of one child, used as a scanner frame. The
 * XML constructors read the mask color and an optional frame view id. drawChild then paints the
 * mask around the chosen child right after drawing it. The one-argument constructor leaves both
 * values at 0, so the mask is transparent until setFrameOutsideColor is called.
 */
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;

import ltd.deepblue.invoiceexamination.R;

public class MaskConstraintLayout extends ConstraintLayout {
    /**
     * Reused for every mask draw rather than allocated on each call.
     */
    public final Paint maskPaint = new Paint();

    /**
     * 0 means unset, which makes drawChild match children by type instead of by id.
     */
    public int frameViewId;

    /**
     * The XML default is 0x60000000, translucent black.
     */
    public int frameOutsideColor;

    public MaskConstraintLayout(Context context) {
        super(context);
    }

    public MaskConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readStyledAttributes(context, attrs);
    }

    public MaskConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readStyledAttributes(context, attrs);
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // The mask is painted just after the frame child, so siblings drawn later stay above it.
        boolean result = super.drawChild(canvas, child, drawingTime);
        if (child == null || child.getVisibility() == GONE) {
            return result;
        }
        // Without a configured frame view id, the first ScannerFrameView child is used as the frame
        if (frameViewId != 0) {
            if (child.getId() == frameViewId) {
                drawOutsideFrame(canvas, child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
            }
        } else if (child instanceof ScannerFrameView) {
            drawOutsideFrame(canvas, child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
        }
        return result;
    }

    public final void drawOutsideFrame(Canvas canvas, int cl, int ct, int cr, int cb) {
        // Uses the smaller of measured and canvas size so the strips stay inside both.
        int canvasWidth = Math.min(getMeasuredWidth(), canvas.getWidth());
        int canvasHeight = Math.min(getMeasuredHeight(), canvas.getHeight());
        maskPaint.setColor(frameOutsideColor);
        // Four strips around the frame leave its interior clear; for a 1080x1920 view and frame
        // (140,560,940,1360): top 0..560, left 0..140, right 940..1080, bottom 1360..1920.
        canvas.drawRect(0, 0, canvasWidth, ct, maskPaint);
        canvas.drawRect(0, ct, cl, cb, maskPaint);
        canvas.drawRect(cr, ct, canvasWidth, cb, maskPaint);
        canvas.drawRect(0, cb, canvasWidth, canvasHeight, maskPaint);
    }

    /**
     * frame outside color.
     *
     * @param outsideColor frame
     */
    public void setFrameOutsideColor(@ColorInt int outsideColor) {
        // No redraw is requested here, so the new color shows on the next draw pass.
        this.frameOutsideColor = outsideColor;
    }

    public final void readStyledAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaskConstraintLayout);
        frameOutsideColor = typedArray.getColor(R.styleable.MaskConstraintLayout_frame_outsideColor, 0x60000000);
        frameViewId = typedArray.getResourceId(R.styleable.MaskConstraintLayout_frame_viewid, 0);
        typedArray.recycle();
    }
}
