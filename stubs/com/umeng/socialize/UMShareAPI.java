// Stand-in for UMeng share's UMShareAPI (not served): WeChat/QQ sign-in through UMeng is unavailable, so it answers cancelled.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    /** Starts, then (on the main thread) reports the sign-in as cancelled: no UMeng platform here. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(() -> listener.onCancel(platform, ACTION_GET_PROFILE));
    }

    /** Nothing is pending with a platform app here, so no result is waited for. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
