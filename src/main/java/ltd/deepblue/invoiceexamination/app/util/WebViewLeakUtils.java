/*
 * Tears down a WebView in a set order: it is taken out of the view tree first, then loading and
 * scripts are stopped, then it is destroyed. A null WebView is ignored.
 */
package ltd.deepblue.invoiceexamination.app.util;

import android.view.ViewGroup;
import android.webkit.WebView;

public class WebViewLeakUtils {
    /**
     * Detaches the WebView from its parent, stops it and frees it, so it no longer holds the
     * activity.
     */
    public static void destroy(WebView webView) {
        if (webView == null) return;
        // destroy is meant for a WebView that has already been removed from the view hierarchy, so
        // removal comes first.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.stopLoading();
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearHistory();
        webView.removeAllViews();
        webView.destroy();
    }
}
