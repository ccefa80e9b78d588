/*
 * A plain View with the constructors for creation in code and for XML inflation; it overrides no
 * drawing, so only its background shows.
 */
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scan frame: a MaskConstraintLayout with no frame_viewid leaves this child clear and darkens
 * the rest.
 */
public class ScannerFrameView extends View {

    public ScannerFrameView(Context context) {
        super(context);
    }

    public ScannerFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
