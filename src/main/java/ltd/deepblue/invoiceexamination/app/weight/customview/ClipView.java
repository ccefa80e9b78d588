/*
 * Lays a square crop frame over a bitmap drawn through one Matrix. onSizeChanged places the frame
 * and fits the bitmap, and drags and pinches post translations and scales onto the matrix.
 * keepFrameCovered corrects each change so the frame stays filled. onDraw and clip draw through
 * the same matrix, so the crop matches the screen.
 */
package ltd.deepblue.invoiceexamination.app.weight.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Shows a picture under a square frame; the picture can be dragged and pinch-zoomed but always
 * covers the frame. clip() returns the part inside the frame.
 */
public class ClipView extends View {
    private final Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private final RectF frame = new RectF();
    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    /**
     * The last pointer position, from which each drag step is measured.
     */
    private float lastX, lastY;

    public ClipView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        maskPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepFrameCovered();
                invalidate();
                return true;
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // For a 1000×1600 view the side is 800 and the frame runs from (100, 400) to (900, 1200).
        // A 400×200 bitmap gets scale max(2, 4) = 4, becomes 1600×800 and is moved by (-300, 400),
        // which just covers the frame.
        float side = Math.min(w, h) * 0.8f;
        frame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        // Resetting here drops any zoom or drag whenever the view's size changes.
        matrix.reset();
        if (bitmap == null) return;
        float scale = Math.max(side / bitmap.getWidth(), side / bitmap.getHeight());
        matrix.postScale(scale, scale);
        matrix.postTranslate((w - bitmap.getWidth() * scale) / 2, (h - bitmap.getHeight() * scale) / 2);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // During a pinch the scale detector moves the picture, so a drag only applies with
                // one finger and no scale in progress; lastX and lastY are still updated below.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepFrameCovered();
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        // Returning true for every event, including down, makes the view receive the rest of the
        // gesture.
        return true;
    }

    /** Zooms back in and shifts so the picture has no gap inside the frame. */
    private void keepFrameCovered() {
        if (bitmap == null) return;
        RectF r = mappedBitmap();
        // A scale above 1 means the picture is smaller than the frame in some direction; zooming
        // about the frame centre by that factor makes it at least as large.
        float scale = Math.max(frame.width() / r.width(), frame.height() / r.height());
        if (scale > 1) {
            matrix.postScale(scale, scale, frame.centerX(), frame.centerY());
            r = mappedBitmap();
        }
        // The picture is now at least frame-sized, so each axis can have a gap on one side only: a
        // left edge at 120 against a frame at 100 shifts the picture by -20.
        float dx = r.left > frame.left ? frame.left - r.left : (r.right < frame.right ? frame.right - r.right : 0);
        float dy = r.top > frame.top ? frame.top - r.top : (r.bottom < frame.bottom ? frame.bottom - r.bottom : 0);
        matrix.postTranslate(dx, dy);
    }

    private RectF mappedBitmap() {
        RectF r = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(r);
        return r;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) canvas.drawBitmap(bitmap, matrix, null);
        Path mask = new Path();
        // Even-odd filling makes the frame rectangle a hole, so only the area outside it is
        // dimmed.
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mask.addRect(frame, Path.Direction.CW);
        canvas.drawPath(mask, maskPaint);
        canvas.drawRect(frame, framePaint);
    }

    /**
     * The picture inside the frame, at screen size.
     */
    public Bitmap clip() {
        // The size is at least 1×1 because createBitmap rejects a zero size, which the frame has
        // before the first layout.
        Bitmap out = Bitmap.createBitmap(Math.max(1, (int) frame.width()), Math.max(1, (int) frame.height()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // Shifting by the frame's corner makes the frame's top-left the output's origin; the
        // filter flag smooths the scaled pixels.
        canvas.translate(-frame.left, -frame.top);
        if (bitmap != null) canvas.drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }
}
