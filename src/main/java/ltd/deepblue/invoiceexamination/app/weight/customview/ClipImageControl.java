/*
 * Builds the crop page by decoding the image file and placing a ClipView over a black background;
 * callback is only stored here, for the host to call.
 */
package ltd.deepblue.invoiceexamination.app.weight.customview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.LinearLayout;

/**
 * The avatar crop page pushed on a NavigationController: the picture at path in a ClipView. The
 * host clips through clipView and hands the result to callback.
 */
public class ClipImageControl extends NavigationView {
    public final ClipView clipView;
    public final Callback callback;

    public ClipImageControl(Context context, String path, Callback callback) {
        super(context);
        this.callback = callback;
        // decodeFile returns null for an unreadable file, and a null path also gives null;
        // ClipView then draws only its frame.
        clipView = new ClipView(context, path == null ? null : BitmapFactory.decodeFile(path));
        clipView.setBackgroundColor(Color.BLACK);
        addView(clipView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public interface Callback {
        void onClipped(android.graphics.Bitmap bitmap);
    }
}
