/*
 * Bridge exposed to page script in a WebView: each @JavascriptInterface method can be called from
 * JavaScript and turns a page request into a native action such as logout, payment, scanning,
 * photo capture, sharing or image download. One lazily created instance holds a weak reference to
 * the current WebView, set through setWebView, and several methods read their Context from it. The
 * platform runs bridge methods on a background thread rather than the UI thread, so most of them
 * post their work to deliver, a Handler on the main looper. A few, such as exitApp, closePage,
 * closeQRScan and the cache readers, act directly on the calling thread.
 */
package ltd.deepblue.invoiceexamination.app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.util.Map;

import ltd.deepblue.invoiceexamination.app.util.cache.CacheUtil;
import ltd.deepblue.invoiceexamination.app.util.db.SyncDataUtils;
import ltd.deepblue.invoiceexamination.data.model.bean.CommonRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.LaunchMiniProgramBean;
import ltd.deepblue.invoiceexamination.data.model.bean.UserInfoModel;
import ltd.deepblue.invoiceexamination.ui.activity.FeedbackActivity;
import ltd.deepblue.invoiceexamination.ui.activity.InvoiceQRCodeScanActivity;
import ltd.deepblue.invoiceexamination.ui.activity.LoginActivity;
import ltd.deepblue.invoiceexamination.ui.activity.MainWebViewActivity;
import ltd.deepblue.invoiceexamination.ui.activity.TakePhotoActivity;
import ltd.deepblue.invoiceexamination.ui.activity.WebViewActivity;

public class JsInterface {

    /**
     * Handler bound to the main looper, used to move bridge calls onto the UI thread, where
     * activities and views must be touched.
     */
    private final Handler deliver = new Handler(Looper.getMainLooper());

    /**
     * Held weakly so the bridge does not keep a finished WebView and its activity alive.
     * getWebView returns null once the reference is cleared.
     */
    private WeakReference<WebView> mWebView;
    @SuppressLint("StaticFieldLeak")
    private static JsInterface g_Instance;

    public JsInterface() {

    }

    /**
     * Creates one shared instance on the first call. The WebView set on it later is shared by
     * every caller.
     */
    public static JsInterface instance() {
        if (g_Instance == null) {
            g_Instance = new JsInterface();
        }
        return g_Instance;
    }

    /**
     * Returns this so setup can be chained, e.g. instance().setWebView(view). Calling it again
     * replaces the previous view.
     */
    public JsInterface setWebView(WebView webView) {
        mWebView = new WeakReference<>(webView);
        return this;
    }

    //region ===============用户===============
    @JavascriptInterface
    public void exitApp() {
        // Logout runs in this order: the analytics profile is signed off, and the phone number is
        // read before removeCurrentUserInfo clears the cached user. All activities are then
        // finished, and LoginActivity starts with that number in the "userName" extra.
        MobclickAgent.onProfileSignOff();
        Intent intent = new Intent(ActivityUtils.getTopActivity(), LoginActivity.class);
        String userName = CacheUtil.INSTANCE.getLoginInfo().getMobilePhone();
        CacheUtil.INSTANCE.removeCurrentUserInfo();
        ActivityUtils.finishAllActivities();
        intent.putExtra("userName", userName);
        ActivityUtils.startActivity(intent);

        //清除缓存
        WebStorage.getInstance().deleteAllData();// 清除localStorage
        // Session cookies are removed, then all cookies. flush persists the removal, and
        // setAcceptCookie(true) leaves the cookie manager accepting cookies for the next login.
        // The removeAllCookies callback ignores its result.
        CookieManager.getInstance().removeSessionCookies(null);
        CookieManager.getInstance().removeAllCookies(aBoolean -> {
        });
        CookieManager.getInstance().flush();
        CookieManager.getInstance().setAcceptCookie(true);
    }

    @JavascriptInterface
    public String getUserInfo() {
        UserInfoModel userModel = CacheUtil.INSTANCE.getLoginInfo();
        // Sets the fixed ApiVersion and the client app code on the model returned by getLoginInfo,
        // then serializes that model to JSON for the page.
        userModel.setApiVersion("35");
        userModel.setClientAppCode(CacheUtil.INSTANCE.getClientAppCode());
        return GsonUtils.GsonString(userModel);
    }

    @JavascriptInterface
    public String getUserDeviceInfo() {
        Map<String, String> map = CommonRequest.getInstance().getMap();
        // Adds the host package name to the common request map and returns the map as JSON. The
        // package name is read through the stored WebView, so setWebView must have been called
        // first.
        map.put("AppPackageName", mWebView.get().getContext().getPackageName());
        return GsonUtils.mapToJson(map);
    }

    @JavascriptInterface
    public void synchronDB() {
        // Starts a data sync through SyncDataUtils. Nothing is returned to the page.
        SyncDataUtils.WorkThreadLoopPost();
    }

    @JavascriptInterface
    public void copyToClipboard(String text) {
        ClipboardUtils.copyText(text);
        ToastUtils.showShort("复制成功");
    }



    //endregion 用户相关方法


    // ====================打开网页start====================

    @JavascriptInterface
    public void openWebBrowserWithUrl(String url) {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // Opens the URL in a WebViewActivity started from the current top activity.
                Intent intent = new Intent(ActivityUtils.getTopActivity(), WebViewActivity.class);
                intent.putExtra("url", url);
                ActivityUtils.getTopActivity().startActivity(intent);
            }
        });
    }
    //endregion

    //region 启动微信小程序
    @JavascriptInterface
    public void launchMiniProgram(String json) {

        // Null or empty JSON is ignored, and parse errors are caught and printed, so a bad payload
        // does nothing. The launch uses the type, path and user name from the parsed bean.
        if (json != null && !json.isEmpty()) {
            try {
                LaunchMiniProgramBean bean = GsonUtils.GsonToBean(json, LaunchMiniProgramBean.class);
                if (bean != null) {
                    deliver.post(() -> WXUtils.INSTANCE.launchMiniProgram(getWebView().getContext(), bean.getMiniProgramType(), bean.getMiniPath(), bean.getUserName()));
                }
            } catch (Exception ce) {
                ce.printStackTrace();
            }
        }

    }
    //endregion

    //region 微信支付
    @JavascriptInterface
    public void payForWechat(String orderInfo) {

        deliver.post(new Runnable() {

            @Override
            public void run() {
                // Both payment methods pass the raw order string unchanged to the current
                // MainWebViewActivity instance on the main thread.
                MainWebViewActivity.Companion.getInstance().payForWechat(orderInfo);
            }
        });
    }
    //endregion 微信支付

    //region 支付宝支付
    @JavascriptInterface
    public void payForAlipay(String orderInfo) {

        deliver.post(new Runnable() {

            @Override
            public void run() {
                MainWebViewActivity.Companion.getInstance().payForAlipay(orderInfo);
            }
        });
    }
    //endregion 支付宝支付

    //region 退出页面
    @JavascriptInterface
    public void closePage() {

        // Finishes the page through the companion helper on WebViewActivity, called directly on
        // the bridge thread.
        WebViewActivity.Companion.finishActivity();
    }
    @JavascriptInterface
    public void closePageAndSyncData(String text) {

        if (text != null && !text.isEmpty()) {
            ToastUtils.showShort(text);
        }

        // The toast is shown at once. 800 ms later, on the main thread, a sync is started and the
        // page is closed.
        deliver.postDelayed(() -> {
            SyncDataUtils.WorkThreadLoopPost();
            closePage();
        }, 800);
    }
    //endregion 退出页面

    //region 分享发票抬头二维码
    @JavascriptInterface
    public void shareForInvoiceTitle(String invoiceTitleId) {

        deliver.post(new Runnable() {
            @Override
            public void run() {
                // Shows the share dialog for the given invoice title id over the top activity.
                NewDialogUtils.INSTANCE.showInvoiceTitleShareDialog(ActivityUtils.getTopActivity(), invoiceTitleId);

            }
        });

    }
    //endregion 分享发票抬头二维码

    //region 联系客服方法
    @JavascriptInterface
    public void joinQqGroup(String key) {

        deliver.post(() -> {
            try {
                Intent intent = new Intent();
                // The key is used as the URI of an implicit intent. If no app handles it,
                // startActivity throws, and the catch shows a toast saying the app is missing or
                // its version does not support this.
                intent.setData(Uri.parse(key));
                getWebView().getContext().startActivity(intent);
            } catch (Exception e) {
                ToastUtils.showShort("未安装手Q或安装的版本不支持");
            }
        });

    }
    @JavascriptInterface
    public void openFeedback() {
        deliver.post(() -> {
            // Starts FeedbackActivity from the WebView's context.
            Intent intent = new Intent(getWebView().getContext(), FeedbackActivity.class);
            getWebView().getContext().startActivity(intent);
        });
    }
    //endregion 联系客服方法

    //region 启动二维码扫描器传递参数
    @JavascriptInterface
    public void startQRScan(long intervalTime) {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // Starts the scanner from the MainWebViewActivity instance and passes intervalTime
                // through unchanged.
                InvoiceQRCodeScanActivity.launch(MainWebViewActivity.Companion.getInstance(), intervalTime);
            }
        });
    }
    //endregion 启动二维码扫描器传递参数

    @JavascriptInterface
    public void closeQRScan() {
        // Closes whichever scanner is active, without posting to the main thread.
        InvoiceQRCodeScanActivity.finishActiveScanner();
    }

    @JavascriptInterface
    public void takeInvoicePhoto() {
        deliver.post(new Runnable() {

            @Override
            public void run() {
                // Both photo methods open TakePhotoActivity from the top activity. This one
                // requests result file type 1, and the Base64 variant requests type 2.
                TakePhotoActivity.Companion.startWithResultFileType(ActivityUtils.getTopActivity(), 1);
            }
        });
    }
    @JavascriptInterface
    public void takeInvoicePhotoBase64() {
        deliver.post(new Runnable() {

            @Override
            public void run() {
                TakePhotoActivity.Companion.startWithResultFileType(ActivityUtils.getTopActivity(), 2);
            }
        });
    }
    @JavascriptInterface
    public void appClearHistory() {
        // Posted because WebView methods must be called on the UI thread.
        deliver.post(() -> getWebView().clearHistory());
    }
    @JavascriptInterface
    public void showDisconnectDialog(final int type) {
    }
    @JavascriptInterface
    public void setScannedInvoiceCount(int total) {
    }

    @JavascriptInterface
    public void dismissDisconnectDialog() {
    }

    @JavascriptInterface
    public void showNotInvoiceDialog() {
    }

    /**
     * Returns null when setWebView was never called or the view has been garbage collected.
     */
    public WebView getWebView(){
        if (mWebView != null && mWebView.get() != null){
            return mWebView.get();
        }
        return null;
    }

    /*
     * 生成唯一交易号
     */
    private String buildTransaction(final String trans) {
        return trans == null ? String.valueOf(System.currentTimeMillis()) : trans + System.currentTimeMillis();
    }

    @JavascriptInterface
    public void saveImageToGallery(final String downloadPath) {

        // Downloads at once when storage permission is already held. Otherwise it requests the
        // permission, downloads only from onGranted and shows a toast from onDenied.
        if (!PermissionUtils.isGranted("STORAGE")) {
            PermissionUtils.permission("STORAGE")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            downloadFile(downloadPath);
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showShort("存储权限已被拒绝");
                        }
                    })
                    .request();
        } else {
            downloadFile(downloadPath);
        }
    }

    private void downloadFile(String downloadPath) {
        // The saved file takes the name derived from the URL and goes into the app-specific
        // external Pictures directory. A separator is appended because the directory is passed on
        // as a plain string.
        final String fileName = FileUtils.getFileName(downloadPath);

        final Context context = getWebView().getContext();

        String saveImagePath = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES) + File.separator;
        DownloadUtil.get().download(downloadPath, saveImagePath, fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                final File file = new File(path);
                final Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(file));
                try {
                    // On success the file is also inserted into the MediaStore images collection,
                    // and a media-scanner broadcast is sent for it. A FileNotFoundException from
                    // the insert is only printed, and the broadcast and success toast still
                    // follow.
                    MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                context.sendBroadcast(intent);
                ToastUtils.showShort("保存成功");
            }

            @Override
            public void onDownloadFailed() {
                // A failed download only shows a toast, and progress updates are ignored.
                ToastUtils.showShort("保存失败");
            }

            @Override
            public void onDownloading(int progress) {

            }
        });
    }
}
