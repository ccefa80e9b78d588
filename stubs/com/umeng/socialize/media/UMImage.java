// Stand-in for UMeng share's UMImage (not served): an image to share, moot while sharing is unavailable.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    /**
     * Keeps neither argument; UMeng's holds the image.
     */
    public UMImage(Context context, int resId) {
    }
}
