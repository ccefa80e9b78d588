/*
 * Hosts one WebView that loads a URL from the launch intent, with a top bar, a loading dialog and
 * a JavaScript bridge registered as "eip". initData reads the extras, builds the top bar and
 * configures the WebView. It then loads the adjusted URL, or the bundled error page when none is
 * given. The chrome client handles page dialogs, titles and file-chooser requests, holding the
 * chooser callback in filePathCallback until onActivityResult returns the picked URIs. The view
 * client shows the loading dialog only while the activity is resumed and dismisses it when loading
 * ends, and a weak static reference to the latest instance lets other code reach or finish it.
 */
package ltd.deepblue.invoiceexamination.ui.activity

import android.annotation.TargetApi
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button

import androidx.core.net.toUri

import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.widget.QMUITopBar


import network.NetworkUtils

import privacy.LoadingDialog

import java.lang.ref.WeakReference
import java.util.regex.Pattern

import ltd.deepblue.base.viewmodel.BaseViewModel
import ltd.deepblue.invoiceexamination.R
import ltd.deepblue.invoiceexamination.app.base.BaseActivity
import ltd.deepblue.invoiceexamination.app.util.JsInterface
import ltd.deepblue.invoiceexamination.app.util.UrlUtility
import ltd.deepblue.invoiceexamination.app.util.WebViewLeakUtils
import ltd.deepblue.invoiceexamination.databinding.ActivityMainWebViewBinding

/**
 * Reads EXTRA_URL, EXTRA_IS_EXTERNAL_URL and EXTRA_TITLE_VIEW from its intent; each one is
 * optional.
 */
class WebViewActivity : BaseActivity<BaseViewModel, ActivityMainWebViewBinding>() {

    /**
     * Set from the binding in initData; later code assumes it is non-null from then on.
     */
    var webView: WebView? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * Pending file-chooser callback from the page; at most one is held, and it is cleared once
     * answered or when the chooser cannot start.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    private var titleViewEnabled = false
    private var isExternalUrl = false
    private var topBar2: QMUITopBar? = null
    private var actionButton: Button? = null
    private var title: String? = null
    /**
     * True between onResume and onPause; onPageStarted shows the loading dialog only then, so a
     * load that starts in the background shows no dialog.
     */
    private var resumed = false
    private var placeholderView: View? = null
    private var isReserved = false
    /**
     * URL after scheme defaulting and UrlUtility.HandleVariables; stays empty when no URL extra
     * was given.
     */
    var currentUrl: String = ""

    private val errorPageUrl = "file:///android_asset/netError.html"

    companion object {
        const val EXTRA_TITLE_VIEW = "titleView"
        const val EXTRA_IS_EXTERNAL_URL = "isExternalUrl"
        const val EXTRA_URL = "url"

        const val TAG = "WebViewActivity"
        const val REQUEST_CODE_OTHER = 1005
        const val REQUEST_CODE_FILE_CHOOSER = 1006
        /**
         * Weak, so the companion does not keep a finished activity alive; each initData overwrites
         * it, so it points to the newest instance.
         */
        private var instance: WeakReference<WebViewActivity>? = null

        /**
         * Does nothing when no instance was registered or it has been collected.
         */
        fun finishActivity() {
            instance?.get()?.finish()
        }

        /**
         * Null before any initData and after the referenced activity is collected.
         */
        val activity: WebViewActivity?
            get() = if (instance == null || instance!!.get() == null) {
                null
            } else {
                instance!!.get()
            }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main_web_view
    }

    /**
     * Order matters: the WebView and its "eip" bridge are set up before any loadUrl, and only then
     * is the bridge dropped for pages that are not the app's own.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initStatusBar()

        instance = WeakReference(this)

        // May be null or empty; both cases load the bundled error page.
        var url = intent.getStringExtra(EXTRA_URL)
        isExternalUrl = intent.getBooleanExtra(EXTRA_IS_EXTERNAL_URL, false)

        initTopBar()

        webView = mViewBinding.mainWebView
        placeholderView = mViewBinding.llNoData
        placeholderView!!.visibility = View.GONE

        initWebView()

        if (TextUtils.isEmpty(url)) {
            mViewBinding.mainWebView.loadUrl(errorPageUrl)
        } else {
            if (!url!!.startsWith("http://") && !url!!.startsWith("https://") && !url!!.startsWith("file://")) {
                url = "http://$url"
            }
            currentUrl = UrlUtility.HandleVariables(url,false)
            // Other sites' pages load without the native bridge
            if (!UrlUtility.isAppPage(currentUrl)) webView?.removeJavascriptInterface("eip")
            mViewBinding.mainWebView.loadUrl(currentUrl)
        }
    }

    /**
     * isExternalUrl must already be read, because it chooses the left button; EXTRA_TITLE_VIEW
     * true hides the whole bar.
     */
    private fun initTopBar() {

        titleViewEnabled = intent.getBooleanExtra(EXTRA_TITLE_VIEW, false)
        if (titleViewEnabled) {
            mViewBinding.topBar.visibility = View.GONE
        } else {
            mViewBinding.topBar.visibility = View.VISIBLE
        }

        // External pages get a close button that finishes at once; other pages get a back button
        // that first steps back through WebView history.
        if (isExternalUrl) {
            mViewBinding.topBar.addLeftImageButton(R.drawable.ic_close_black_24dp, View.generateViewId())
                .setOnClickListener { finish() }
        } else {
            val button = mViewBinding.topBar.addLeftBackImageButton()
            button?.setOnClickListener { v ->
                if (webView!!.canGoBack()) {
                    webView?.goBack()
                } else {
                    finish()
                }
            }
        }
    }

    private fun initWebView() {
        // 0 leaves the initial zoom to the WebView's default.
        webView?.setInitialScale(0)
        webView?.isVerticalScrollBarEnabled = true
        webView?.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

        // 设置webview支持页面放大
        val webSettings = webView!!.settings
        webSettings.builtInZoomControls = true
        webSettings.javaScriptEnabled = true

        webSettings.javaScriptCanOpenWindowsAutomatically = true

        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.useWideViewPort = true //webviewがロード時、適切なサイズに拡大縮小する（SPレイアウトなどに対応）
        webSettings.loadWithOverviewMode = true //websiteを広いviewportに合わせてロードする

        webSettings.setSupportMultipleWindows(false)
        webSettings.allowFileAccess = true

        webSettings.displayZoomControls = false
        // Appends a token to the default user agent, so every request from this WebView carries
        // it.
        webSettings.userAgentString = "${webSettings.userAgentString} Piaoshuibao"

        webView?.settings?.cacheMode = WebSettings.LOAD_DEFAULT
        // Checked once at setup: when offline, cached pages are used even if stale, and the
        // network is tried only on a cache miss.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            webView?.settings?.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }

        val apiVersion = Build.VERSION.SDK_INT
        if (apiVersion >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }

        if (apiVersion >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        // Database, geolocation and app-cache paths all point at the app's cache directory.
        val dir = cacheDir.absolutePath
        webSettings.setDatabaseEnabled(false)
        webSettings.databasePath = dir
        webSettings.setGeolocationDatabasePath(dir)

        webSettings.domStorageEnabled = true

        // App cache starts at 8 * 1024 * 1024 = 8,388,608 bytes; onReachedMaxAppCacheSize raises
        // it on demand.
        webSettings.setAppCacheMaxSize((8 * 1024 * 1024).toLong())
        webSettings.setAppCachePath(dir)
        webSettings.setAppCacheEnabled(true)

        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)


        // Added for every page at setup; initData and shouldOverrideUrlLoading remove it for URLs
        // that UrlUtility.isAppPage rejects.
        webView?.addJavascriptInterface(JsInterface().setWebView(webView), "eip")

        webView?.webChromeClient = object : WebChromeClient() {

            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                // Custom (full-screen) views are not shown
            }

            // Returning true claims the request, so the WebView waits for onReceiveValue on the
            // stored callback, which handleFileChooserResult supplies.
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // An earlier request still pending is answered with null before the new callback
                // replaces it.
                if (this@WebViewActivity.filePathCallback != null) {
                    this@WebViewActivity.filePathCallback!!.onReceiveValue(null)
                }
                this@WebViewActivity.filePathCallback = filePathCallback

                // Any MIME type that can be opened as a stream, wrapped in a chooser so the user
                // picks the source app.
                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.addCategory(Intent.CATEGORY_OPENABLE)
                i.type = "*/*"
                val chooserIntent = Intent(Intent.ACTION_CHOOSER)
                chooserIntent.putExtra(Intent.EXTRA_INTENT, i)
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "文件选择")

                // If no activity can take the chooser, the callback is dropped and a toast is
                // shown.
                try {
                    startActivityForResult(chooserIntent, REQUEST_CODE_FILE_CHOOSER)
                } catch (e: Exception) {
                    e.printStackTrace()
                    this@WebViewActivity.filePathCallback = null
                    ToastUtils.showShort("不能打开文件选择器")
                }

                return true
            }


            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // Titles that begin with a URL scheme are kept out of the top bar, so it keeps the
                // last real title.
                if (!title.startsWith("http://") && !title.startsWith("https://") && !title.startsWith(
                        "file://"
                    )
                ) {
                    mViewBinding.topBar.setTitle(title)
                }
            }

            override fun onReachedMaxAppCacheSize(
                requiredStorage: Long,
                quota: Long,
                quotaUpdater: WebStorage.QuotaUpdater
            ) {
                // Each time the quota is hit it becomes twice the size needed; for example, 10 MB
                // required gives a 20 MB quota.
                quotaUpdater.updateQuota(requiredStorage * 2)
            }

            // Replaces the default confirm() dialog: the positive button returns true to the
            // page's script and the negative button returns false.
            override fun onJsConfirm(
                view: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {
                val builder = AlertDialog.Builder(view.context)
                builder.setTitle("")
                builder.setMessage(message)
                builder.setPositiveButton(
                    "确定"
                ) { dialog, which ->
                    result.confirm()
                    dialog.dismiss()
                }
                builder.setNegativeButton(
                    "取消"
                ) { dialog, which ->
                    result.cancel()
                    dialog.dismiss()
                }
                // Closed with Back or an outside tap: the page gets "cancel"
                builder.setOnCancelListener { result.cancel() }
                builder.create()
                builder.show()
                return true
            }

            // alert() gets a dialog with one positive button; the page's script waits until the
            // result is confirmed or cancelled.
            override fun onJsAlert(
                view: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {

                val builder = AlertDialog.Builder(view.context)
                builder.setTitle("")
                builder.setMessage(message)
                builder.setPositiveButton(
                    "确定"
                ) { dialog, which ->
                    result.confirm()
                    dialog.dismiss()
                }
                // Closed with Back or an outside tap: the page's script goes on
                builder.setOnCancelListener { result.cancel() }
                builder.create()
                builder.show()
                return true
            }
        }

        webView?.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // Pages whose certificate fails validation are not loaded
                handler.cancel()
            }

            // The loading dialog is created once, on first use, with the page's context, and
            // reused for every later page.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                if (loadingDialog == null) {
                    loadingDialog = LoadingDialog(view!!.context, R.style.dialog_for_loading)
                    // Any key event while the dialog shows, Back included, finishes the activity;
                    // returning true consumes every key, so the dialog never closes by itself.
                    loadingDialog!!.setOnKeyListener { dialog, keyCode, event ->
                        if (loadingDialog != null) {
                            if (loadingDialog!!.isShowing) {
                                this@WebViewActivity.finish()
                            }
                        }

                        true
                    }
                }

                if (resumed) {
                    loadingDialog!!.show()
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val p = Pattern.compile("^(((file|gopher|news|nntp|telnet|http|ftp|https|ftps|sftp)://)|(www\\.))")
                val m = p.matcher(url)
                if (!m.find()) {
                    // Other schemes are handed to an external app
                    try {
                        // No match was found here, so replaceAll returns the url unchanged.
                        val u = Uri.parse(m.replaceAll(""))
                        startActivity(Intent(Intent.ACTION_VIEW, u))
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                } else {
                    val builtinFileUrl = UrlUtility.HandleVariables(url)
                    // A link away from the app's own pages drops the native bridge first
                    if (!UrlUtility.isAppPage(url)) view.removeJavascriptInterface("eip")
                    // A null result from HandleVariables keeps the current page.
                    if (builtinFileUrl != null) {
                        view.loadUrl(builtinFileUrl)
                        return true
                    }
                }
                return true
            }

            override fun onLoadResource(view: WebView, url: String) {
                super.onLoadResource(view, url)
                // Uses the activity's webView field, and can dismiss the dialog before
                // onPageFinished once progress reaches 100.
                if (webView?.progress == 100 && loadingDialog != null && loadingDialog!!.isShowing) {
                    loadingDialog!!.dismiss()
                }
            }

            override fun onPageFinished(webView: WebView, url: String) {
                // Turns automatic image loading back on if it is off, then closes the dialog.
                if (!webView.settings.loadsImagesAutomatically) {
                    webView.settings.loadsImagesAutomatically = true
                }

                if (loadingDialog != null && loadingDialog!!.isShowing) {
                    loadingDialog!!.dismiss()
                }
            }
        }
    }

    /**
     * Answers the page with an empty array when the pick was cancelled or returned no data. When
     * there is both a data URI and clipData, only the data URI is returned. Picking three files
     * with no data URI gives three clipData URIs.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun handleFileChooserResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_FILE_CHOOSER && filePathCallback != null) {
            var uris = arrayOf<Uri>()
            if (resultCode == Activity.RESULT_OK && data != null) {
                val dataString = data.dataString
                val clipData = data.clipData
                if (clipData != null) {
                    val count = clipData.itemCount
                    if (count > 0) {
                        // Uri.EMPTY only fills the array to size it; every slot is then
                        // overwritten.
                        uris = Array(count) { Uri.EMPTY }
                        for (i in 0 until count) {
                            uris[i] = clipData.getItemAt(i).uri
                        }
                    }
                }

                if (dataString != null) {
                    uris = arrayOf(dataString.toUri())
                }
            }

            // Cleared after answering, so a repeated result or a later request does not reuse it.
            if (filePathCallback != null) {
                filePathCallback!!.onReceiveValue(uris)
                filePathCallback = null
            }
        }
    }

    /**
     * Non-empty text creates the right text button once and points it at the named JavaScript
     * function, so "save" runs javascript:save(). Later calls change only the function, not the
     * text. Empty or null text hides the button and forgets it.
     */
    fun showActionButton(displayStr: String?, jsFunction: String?) {
        if (!TextUtils.isEmpty(displayStr)) {
            if (actionButton == null) {
                actionButton = mViewBinding.topBar.addRightTextButton(displayStr, View.generateViewId())
            }

            actionButton!!.setOnClickListener {
                val js = String.format("javascript:%s()", jsFunction)
                webView?.loadUrl(js)
            }
        } else {
            if (actionButton != null) {
                actionButton!!.visibility = View.GONE
                actionButton = null
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_FILE_CHOOSER && filePathCallback != null) {
            handleFileChooserResult(requestCode, resultCode, data)
        }
    }

    /**
     * The dialog is dismissed before the WebView goes to WebViewLeakUtils.destroy and before super
     * runs, so no showing window outlives the activity.
     */
    override fun onDestroy() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
        WebViewLeakUtils.destroy(webView)
        super.onDestroy()
    }

    /**
     * Back steps through WebView history before finishing, like the non-external top-bar button;
     * other keys get the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView!!.canGoBack()) {
                webView?.goBack()
            } else {
                this.finish()
            }
            true

        } else super.onKeyDown(keyCode, event)
    }

    /**
     * Set before a page starts loading in the background, so no loading dialog is shown then.
     */
    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

}
