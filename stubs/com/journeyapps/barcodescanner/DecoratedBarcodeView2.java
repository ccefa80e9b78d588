// Stand-in for the app's modified zxing scanner view (not served): the served DecoratedBarcodeView plus the fork's tip lines.
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class DecoratedBarcodeView2 extends DecoratedBarcodeView {
    /** The second tip line, under the frame; the first one is the status view. */
    private TextView tip2;
    /** The screen's decode callback: with no camera here, a test hands it what the camera would decode. */
    private BarcodeCallback decodeCallback;

    public DecoratedBarcodeView2(Context context) {
        super(context);
        addTip2();
    }

    public DecoratedBarcodeView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTip2();
    }

    public DecoratedBarcodeView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTip2();
    }

    private void addTip2() {
        tip2 = new TextView(getContext());
        tip2.setTextColor(Color.WHITE);
        tip2.setGravity(Gravity.CENTER);
        tip2.setVisibility(View.GONE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = Math.round(96 * getResources().getDisplayMetrics().density);
        addView(tip2, params);
    }

    @Override
    public void decodeContinuous(BarcodeCallback callback) {
        decodeCallback = callback;
        super.decodeContinuous(callback);
    }

    /** What the camera decoded, to the screen's decode callback (on the main thread, as the scanner hands it). */
    public void decoded(BarcodeResult result) {
        decodeCallback.barcodeResult(result);
    }

    /** The fork's reimbursement ("wallet") variant differed only in look; this one keeps the standard look. */
    public void setWalletVersion(boolean walletVersion) {
    }

    public void setLlTip1Visibility(boolean visible) {
        getStatusView().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setLlTip2Visibility(boolean visible) {
        tip2.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTip2Text(String text) {
        tip2.setText(text);
    }
}
