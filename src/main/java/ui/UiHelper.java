/*
 * Shows short toasts and keeps, for each screen context, the loading dialog last reported as
 * shown, so the request code can close it later with dismissLoading.
 */
package ui;

import android.app.Dialog;
import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Toasts, and the loading dialog shown over each screen while a request runs.
 */
public class UiHelper {
    /**
     * Weak keys let a finished screen's context drop out of the map. Each context holds one
     * dialog, so a later onLoadingShown replaces the earlier one.
     */
    private static final Map<Context, Dialog> loadings = new WeakHashMap<>();

    public static void showToast(Context context, String message) {
        ToastUtils.showShort(message);
    }

    /**
     * Records dialog as the loading dialog now shown over context (DialogObserver does).
     */
    public static void onLoadingShown(Context context, Dialog dialog) {
        loadings.put(context, dialog);
    }

    /**
     * Closes the loading dialog last shown over context, if it is still showing.
     */
    public static void dismissLoading(Context context) {
        // The entry is removed before dismissing, so a second call for the same context finds
        // nothing and does nothing.
        Dialog dialog = loadings.remove(context);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
