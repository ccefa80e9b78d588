/*
 * Hosts the app's hybrid H5 page in one WebView and connects it to native features: file picking,
 * JavaScript dialogs, external links and package payments through Alipay and WeChat. initData
 * stores a weak static reference, sets up the WebView through initWebSettings, then picks the page
 * to load from the cached base URL. The page reaches native code through the JsInterface object
 * registered as "eip", and native code answers by posting JavaScript through callJs. A file
 * chooser request parks its callback in filePathCallback until onActivityResult hands the picked
 * URIs back. paymentOperationInfo carries the latest payment's order id and status from the
 * network callback to the script sent to the page, and back navigation walks the WebView history
 * before asking for a second press to close.
 */
package ltd.deepblue.invoiceexamination.ui.activity

import android.annotation.TargetApi
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.lifecycle.lifecycleScope

import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import network.NetworkState
import ltd.deepblue.invoiceexamination.app.App

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.lang.ref.WeakReference
import java.util.regex.Pattern

import ltd.deepblue.base.viewmodel.BaseViewModel
import ltd.deepblue.invoiceexamination.R
import ltd.deepblue.invoiceexamination.app.base.BaseActivity
import ltd.deepblue.invoiceexamination.app.util.ExecuteJsMethod
import ltd.deepblue.invoiceexamination.app.util.GsonUtils
import ltd.deepblue.invoiceexamination.app.util.JsInterface
import ltd.deepblue.invoiceexamination.app.util.RxSchedulers
import ltd.deepblue.invoiceexamination.app.util.StatusBarUtil
import ltd.deepblue.invoiceexamination.app.util.UrlUtility
import ltd.deepblue.invoiceexamination.app.util.cache.CacheUtil
import ltd.deepblue.invoiceexamination.data.model.bean.OpenUserPackageRequest
import ltd.deepblue.invoiceexamination.data.model.bean.OpenUserPackageResponse
import ltd.deepblue.invoiceexamination.data.model.bean.OrderPackageBean
import ltd.deepblue.invoiceexamination.data.model.bean.PayResult
import ltd.deepblue.invoiceexamination.data.model.bean.PaymentOperationInfo
import ltd.deepblue.invoiceexamination.data.model.bean.PaymentOperationStatusEnum
import ltd.deepblue.invoiceexamination.data.repository.api.CostPackgeAPi
import ltd.deepblue.invoiceexamination.data.repository.callback.BaseObserver
import ltd.deepblue.invoiceexamination.databinding.ActivityMainWebViewBinding

/**
 * Only one live instance is reachable statically, through the weak reference set in initData and
 * read by getInstance.
 */
class MainWebViewActivity : BaseActivity<BaseViewModel, ActivityMainWebViewBinding>() {

    //<editor-fold defaultstate="collapsed" desc="变量定义">

    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Added to the top bar in initData and shown only while the WebView has history to go back to.
     */
    var backButton: QMUIAlphaImageButton? = null
    /**
     * Replaced by a fresh object on each order response, so it only holds the latest payment's
     * order id and status; the Alipay path serializes it into the page callback.
     */
    var paymentOperationInfo = PaymentOperationInfo()

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="系统响应">
    override fun getLayoutId(): Int {
        return R.layout.activity_main_web_view
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Set before anything else so getInstance can return this activity even while the first
        // page is still loading.
        instance = WeakReference(this)
        //WebView设置
        initWebSettings()

        // The WebView is configured first so the first load already has JavaScript, the bridge and
        // URL interception. Then the base URL picks the page: the first known value and any
        // unknown value load the bundled asset copy, and the other two known values load the
        // hybrid page served by that same host.
        if (CacheUtil.getBaseUrl() == "https://invoice.example/api/") {
            mViewBinding.mainWebView.loadUrl("file:android_asset/h5/invoiceProve/index.html");
        } else if (CacheUtil.getBaseUrl() == "http://test.invoice.example/api/") {
            mViewBinding.mainWebView.loadUrl("http://test.invoice.example/api/web/Hybrid/proveH5/index.html");
        } else if (CacheUtil.getBaseUrl() == "http://dev.invoice.example/api/") {
            mViewBinding.mainWebView.loadUrl("http://dev.invoice.example/api/web/Hybrid/proveH5/index.html");
        } else {
            mViewBinding.mainWebView.loadUrl("file:android_asset/h5/invoiceProve/index.html");
        }

        //自定义头部
        backButton = mViewBinding.topBar.addLeftImageButton(R.mipmap.eip_back_black, R.id.back)
        // Starts hidden; onPageFinished and the back handlers show it once the WebView can go
        // back.
        backButton?.visibility = View.INVISIBLE
        backButton?.setOnClickListener {
            onBackButtonClick(it)
        }
    }

    override fun onNetworkStateChanged(netState: NetworkState) {
        super.onNetworkStateChanged(netState)
        // Runs after the base class has handled the change, and only shows a toast; the WebView's
        // cache mode is not changed here.
        if (netState.isConnected) {
            Toast.makeText(applicationContext, "网络连接成功", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(applicationContext, "网络连接失败", Toast.LENGTH_SHORT).show()
        }
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="初始化webView">

    fun callJs(jsMethod: String) {
        // Posting queues the call on the WebView's message queue, so callJs can be called from any
        // thread while evaluateJavascript still runs on the UI thread, after work already queued
        // there.
        mViewBinding.mainWebView.post { evaluateJs(jsMethod) }
    }

    private fun evaluateJs(jsMethod: String) {
        // The script's return value is passed on but then discarded by onEvaluateResult.
        mViewBinding.mainWebView.evaluateJavascript(jsMethod) { value -> onEvaluateResult(value) }
    }

    private fun onEvaluateResult(value: String) {
        // js方法的返回结果不做处理
    }

    // WebView返回按钮
    private fun onBackButtonClick(view: View) {
        // With history, goes back one page and refreshes the button; without history there is
        // nothing to go back to, so the button is just hidden.
        if (mViewBinding.mainWebView.canGoBack()) {
            mViewBinding.mainWebView.goBack()
            updateBackButtonVisibility()
        } else {
            backButton?.visibility = View.INVISIBLE
        }
    }


    /**
     * Applies one color to both the action bar background and the status bar; initEvents drives
     * it.
     */
    private fun setStatusBarColor(color: Int) {
        val actionBar = supportActionBar
        actionBar?.setBackgroundDrawable(ColorDrawable(color))
        StatusBarUtil.setColor(this, color, 0)
    }


    fun initWebSettings() {
        // A scale of 0 leaves the initial zoom to the WebView default, and useWideViewPort with
        // loadWithOverviewMode below fit the page to the screen width.
        mViewBinding.mainWebView.setInitialScale(0)
        mViewBinding.mainWebView.isVerticalScrollBarEnabled = true
        mViewBinding.mainWebView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        val settings = mViewBinding.mainWebView.settings

        settings.builtInZoomControls = true //支持缩放
        settings.javaScriptEnabled = true //启用JavaScript
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        settings.useWideViewPort = true //自适应屏幕
        settings.loadWithOverviewMode = true //自适应屏幕
        settings.setSupportMultipleWindows(false) //不允许弹出多窗体
        settings.allowFileAccess = true //允许访问文件
        settings.displayZoomControls = false //不显示webview缩放按钮
        // Appends a marker to the default user agent, which the page or its server can match to
        // detect this app.
        settings.userAgentString = settings.userAgentString + " InvoiceApp"
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        // The cache mode is chosen only once, here. If the device is offline during setup, cached
        // copies are used even when stale, and this stays so after the network returns.
        if (!NetworkUtils.isConnected()) {
            //没有网络时，从本地获取缓存
            settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }
        //允许混合内容
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        val appCacheDir = cacheDir.absolutePath

        settings.setDatabaseEnabled(false)


        //启用DOM存储
        settings.domStorageEnabled = true

        //启动第三方cookies
        val cookieManager = CookieManager.getInstance()
        // Cookies from other domains are accepted for this WebView only, not for every WebView.
        cookieManager.setAcceptThirdPartyCookies(mViewBinding.mainWebView, true)


        //将Java对象映射到JS对象(addJavascriptInterface)
        mViewBinding.mainWebView.addJavascriptInterface(
            JsInterface.instance().setWebView(mViewBinding.mainWebView),
            "eip"
        )

        //定义JavaScript弹窗(为 js 注册相应的提示框)
        mViewBinding.mainWebView.webChromeClient = object : WebChromeClient() {

            // Each JsResult must get exactly one confirm or cancel, or the page's script stays
            // blocked waiting. These helpers pair that answer with closing the dialog.
            private fun onAlertConfirm(jsResult: JsResult, dialog: DialogInterface, which: Int) {
                jsResult.confirm()
                dialog.dismiss()
            }

            override fun onJsAlert(
                view: WebView,
                url: String,
                message: String,
                jsResult: JsResult
            ): Boolean {
                val builder = AlertDialog.Builder(
                    view.context
                )
                builder.setTitle("")
                builder.setMessage(message)
                builder.setPositiveButton(
                    "确定"
                ) { dialog: DialogInterface, which: Int ->
                    onAlertConfirm(
                        jsResult,
                        dialog,
                        which
                    )
                }
                // Closed with Back or an outside tap: the page's script goes on
                builder.setOnCancelListener { jsResult.cancel() }
                builder.create()
                builder.show()
                // Returning true tells the WebView the dialog is handled here, so it shows no
                // default dialog of its own.
                return true
            }

            private fun onConfirmPositive(result: JsResult, dialog: DialogInterface, which: Int) {
                result.confirm()
                dialog.dismiss()
            }

            private fun onConfirmNegative(result: JsResult, dialog: DialogInterface, which: Int) {
                result.cancel()
                dialog.dismiss()
            }

            // For a JavaScript confirm(), the positive button yields true and both the negative
            // button and a cancelled dialog yield false.
            override fun onJsConfirm(
                view: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {
                val builder = AlertDialog.Builder(
                    view.context
                )
                builder.setTitle("")
                builder.setMessage(message)
                builder.setPositiveButton(
                    "确定"
                ) { dialog: DialogInterface, which: Int ->
                    onConfirmPositive(
                        result,
                        dialog,
                        which
                    )
                }
                builder.setNegativeButton(
                    "取消"
                ) { dialog: DialogInterface, which: Int ->
                    onConfirmNegative(
                        result,
                        dialog,
                        which
                    )
                }
                // Closed with Back or an outside tap: the page gets "cancel"
                builder.setOnCancelListener { result.cancel() }
                builder.create()
                builder.show()
                return true
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }

            //获取标题
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // Titles that are only a URL are skipped, so the top bar keeps its previous title
                // instead of showing an address.
                if (!title.startsWith("http://") && !title.startsWith("https://") && !title.startsWith(
                        "file://"
                    )
                ) {
                    mViewBinding.topBar.setTitle(title)
                }
            }

            override fun onReachedMaxAppCacheSize(
                spaceNeeded: Long,
                totalUsedQuota: Long,
                quotaUpdater: WebStorage.QuotaUpdater
            ) {
                // Grants twice the space asked for: if 5 MB are needed, the quota becomes 10 MB.
                quotaUpdater.updateQuota(spaceNeeded * 2)
            }

            //调用文件选择窗口
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // Only one chooser callback is kept. An earlier unanswered one gets null, so its
                // page request ends instead of waiting forever, and then it is replaced.
                if (this@MainWebViewActivity.filePathCallback != null) {
                    this@MainWebViewActivity.filePathCallback!!.onReceiveValue(null)
                }
                this@MainWebViewActivity.filePathCallback = filePathCallback
                // Accepts any MIME type that can be opened as a stream, wrapped in a chooser that
                // has a title.
                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.addCategory(Intent.CATEGORY_OPENABLE)
                i.type = "*/*"
                val chooserIntent = Intent(Intent.ACTION_CHOOSER)
                chooserIntent.putExtra(Intent.EXTRA_INTENT, i)
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "文件选择")
                try {
                    startActivityForResult(
                        chooserIntent,
                        REQUEST_CODE_FILE_CHOOSER
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Cleared so the later result checks in onActivityResult treat no chooser as
                    // pending.
                    this@MainWebViewActivity.filePathCallback = null
                    //打开失败“抛”Toast
                    Toast.makeText(
                        mViewBinding.mainWebView.context,
                        "不能打开文件选择器",
                        Toast.LENGTH_LONG
                    ).show()
                }
                // Returns true, claiming the request, even when the chooser could not be launched.
                return true
            }

            // The empty body means full-screen custom views requested by the page are never shown.
            override fun onShowCustomView(view: View, callback: CustomViewCallback) {}
        }

        //处理http请求
        mViewBinding.mainWebView.webViewClient = object : WebViewClient() {
            override fun onLoadResource(view: WebView, url: String) {
                super.onLoadResource(view, url)
            }

            override fun onPageFinished(webView: WebView, s: String) {
                // Turns automatic image loading back on after a page finishes if it was off;
                // nothing in this activity turns it off.
                if (!mViewBinding.mainWebView.settings.loadsImagesAutomatically) {
                    mViewBinding.mainWebView.settings.loadsImagesAutomatically = true
                }
                // Every finished load refreshes the back button, which covers links, redirects and
                // goBack alike.
                updateBackButtonVisibility()
            }

            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String,
                failingUrl: String
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(
                view: WebView,
                request: WebResourceRequest,
                errorResponse: WebResourceResponse
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // 证书校验失败时不继续加载
                handler.cancel()
            }

            override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val urlPattern =
                    Pattern.compile("^(((file|gopher|news|nntp|telnet|http|ftp|https|ftps|sftp)://)|(www\\.))")
                val matcher = urlPattern.matcher(url)
                // Only the app's own pages load beside the native bridge; other files load nowhere.
                if (matcher.find() && UrlUtility.isAppPage(url)) {
                    // The URL is rewritten by HandleVariables before loading, so the page that
                    // loads can differ from the link that was followed.
                    val newUrl = UrlUtility.HandleVariables(url)
                    view.loadUrl(newUrl!!)
                } else if (!url.startsWith("file:")) {
                    //其他网页与非http协议，交给系统处理
                    try {
                        // Example: a tel: or mailto: link matches none of the pattern's schemes
                        // and lands here, as does an https link that isAppPage rejects. If no app
                        // handles it, the exception is only logged.
                        val uri = Uri.parse(url)
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    } catch (ex: ActivityNotFoundException) {
                        ex.printStackTrace()
                    }
                }
                // Always true, so the WebView never navigates on its own; every load goes through
                // the branches above.
                return true
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun onFileChooserResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Ignores unrelated results, and also the case where no chooser is pending because its
        // launch failed and cleared the callback.
        if (requestCode != REQUEST_CODE_FILE_CHOOSER || this@MainWebViewActivity.filePathCallback == null) {
            return
        }

        // The default is an empty array, not null, so a cancelled pick still answers the page with
        // zero files.
        var results: Array<Uri> = arrayOf()
        if (resultCode == Activity.RESULT_OK && data != null) {
            val dataString = data.dataString
            val clipData = data.clipData
            // A multiple selection arrives in clipData, with one URI per item.
            if (clipData != null) {
                val itemCount = clipData.itemCount
                if (itemCount > 0){
                    results = Array(itemCount) { Uri.EMPTY }
                    for (index in 0 until itemCount) {
                        results[index] = clipData.getItemAt(index).uri
                    }
                }
            }
            // The data string wins over clipData: with 3 clip items and a data URI, the page gets
            // only the single data URI.
            if (dataString != null) results = arrayOf(Uri.parse(dataString))
        }
        if (this@MainWebViewActivity.filePathCallback != null) this@MainWebViewActivity.filePathCallback!!.onReceiveValue(
            results
        )
        // Cleared so each callback is answered once and the next onShowFileChooser starts clean.
        this@MainWebViewActivity.filePathCallback = null
    }

    /**
     * Parses the page's order JSON into an OrderPackageBean and sends it as an
     * OpenUserPackageRequest. The response's tradeNo is then handed to PayTask.payV2, and the
     * outcome is written into paymentOperationInfo and sent back to the page through
     * appPayAfterCb.
     */
    fun payForAlipay(orderJson: String) {
        try {
            val orderInfo = GsonUtils.GsonToBean(orderJson, OrderPackageBean::class.java)
            val goodsSubject = orderInfo.id
            val tradeAmount = orderInfo.packageCount
            val outTradeNo = ""
            val storeId = ""
            val pid = "YOUR_ALIPAY_APP_ID"
            // Argument order: pid, the order id, the literal 1 (0 in payForWechat), empty
            // out-trade number and store id, packageCount, then packageType.
            val payRequest = OpenUserPackageRequest(
                pid, goodsSubject, 1,
                outTradeNo, storeId,
                tradeAmount, orderInfo.packageType
            )
            val paymentAPI = CostPackgeAPi.instance
            // If CostPackgeAPi.instance is null, the safe-call chain skips the request with no
            // toast and no page callback.
            paymentAPI?.OpenUserPackage(payRequest)?.compose(RxSchedulers.Sync_IO_main())
                ?.subscribe(object : BaseObserver<OpenUserPackageResponse?>() {
                    override fun onSuccess(response: OpenUserPackageResponse?) {
                        // A null response returns before paymentOperationInfo is reset, unlike
                        // payForWechat, which resets it first.
                        if (response == null) return

                        paymentOperationInfo = PaymentOperationInfo()
                        // The tradeNo serves as the payV2 order string; when it is missing, no
                        // payment starts and the page is not told.
                        val orderInfo = response.Data.tradeNo
                        if (orderInfo != null) {
                            paymentOperationInfo.orderId = response.Data.id
                            //异步发起支付，界面销毁时一并取消
                            lifecycleScope.launch(Dispatchers.Main) {
                                // payV2 runs on the IO dispatcher because it blocks until the
                                // payment flow returns; the raw result is then parsed by PayResult
                                // back on the main thread.
                                val result = withContext(Dispatchers.IO) {
                                    val payTask = PayTask(this@MainWebViewActivity)
                                    payTask.payV2(orderInfo, true)
                                }

                                val payResult = PayResult(result)
                                val resultInfo: String? = payResult.getResult()
                                val resultStatus: String? = payResult.getResultStatus()
                                Log.d("alipay", "resultInfo = $resultInfo\n resultStatus = $resultStatus")
                                // 判断resultStatus 为9000则代表支付成功
                                if (TextUtils.equals(resultStatus, "9000")) {
                                    // Both branches send the same callback shape, differing only
                                    // in operationStatus (the PayComplete or PayFailed code
                                    // converted with toInt), with orderId taken from the response.
                                    paymentOperationInfo.operationStatus = PaymentOperationStatusEnum.PayComplete.code.toInt()
                                    val paymentOperationResultJson = ExecuteJsMethod.appPayAfterCb(
                                        GsonUtils.GsonString(paymentOperationInfo)
                                    )
                                    callJs(paymentOperationResultJson)
                                } else {
                                    // Any status other than the success value, including null, is
                                    // treated as a failure.
                                    ToastUtils.showShort("支付失败")
                                    paymentOperationInfo.operationStatus = PaymentOperationStatusEnum.PayFailed.code.toInt()
                                    val paymentOperationResultJson = ExecuteJsMethod.appPayAfterCb(
                                        GsonUtils.GsonString(paymentOperationInfo)
                                    )
                                    callJs(paymentOperationResultJson)
                                }
                            }
                        }
                    }

                    // Server or network failures only show their message as a toast; the page gets
                    // no appPayAfterCb in this case.
                    override fun onDataFailure(errmsg: String?) {
                        super.onDataFailure(errmsg)
                        ToastUtils.showShort(errmsg)
                    }
                })
        } catch (ex: Exception) {
            // Catches only failures thrown synchronously, such as JSON parsing; errors inside the
            // asynchronous callbacks are not caught here.
            ToastUtils.showShort(ex.message)
        }
    }


    /**
     * Uses the same request flow as payForAlipay, but hands a PayReq to the WeChat SDK. This
     * method sends nothing back to the page itself.
     */
    fun payForWechat(orderJson: String) {
        try {
            val orderInfo = GsonUtils.GsonToBean(orderJson, OrderPackageBean::class.java)
            val goodsSubject = orderInfo.id
            val tradeAmount = orderInfo.packageCount
            val outTradeNo = ""
            val storeId = ""
            val pid = "YOUR_WECHAT_APP_ID"
            val payRequest = OpenUserPackageRequest(
                pid, goodsSubject, 0,
                outTradeNo, storeId,
                tradeAmount, orderInfo.packageType
            )
            val paymentAPI = CostPackgeAPi.instance
            paymentAPI?.OpenUserPackage(payRequest)?.compose(RxSchedulers.Sync_IO_main())
                ?.subscribe(object : BaseObserver<OpenUserPackageResponse?>() {
                    override fun onSuccess(response: OpenUserPackageResponse?) {
                        // Reset before the null check, so even a null response clears the previous
                        // payment's info.
                        paymentOperationInfo = PaymentOperationInfo()
                        if (response == null) return

                        val wechat = response.Data.wechatPayInfo
                        // Without wechatPayInfo, no payment is launched and no message is shown.
                        if (wechat != null) {
                            paymentOperationInfo.orderId = response.Data.id

                            //调用微信支付sdk
                            val wxapi = WXAPIFactory.createWXAPI(
                                this@MainWebViewActivity, "YOUR_WECHAT_APP_ID"
                            )
                            // The app is registered with the SDK before sendReq.
                            wxapi.registerApp("YOUR_WECHAT_APP_ID")

                            val req = PayReq()
                            req.appId = wechat.appId
                            req.partnerId = response.Data.partnerId
                            // prepayId and partnerId come from response.Data; the other signed
                            // fields come from wechatPayInfo.
                            req.prepayId = response.Data.tradeNo //返回的prepayid赋值
                            req.nonceStr = wechat.nonceStr
                            req.timeStamp =
                                wechat.timeStamp
                            req.packageValue = wechat.`package`
                            req.sign = wechat.paySign
                            // sendReq only hands the request off; the payment outcome is not
                            // delivered back to this method.
                            wxapi.sendReq(req)
                        }
                    }

                    override fun onDataFailure(errmsg: String?) {
                        super.onDataFailure(errmsg)
                        ToastUtils.showShort(errmsg)
                    }
                })
        } catch (ex: Exception) {
            ToastUtils.showShort(ex.message)
        }
    }


    /**
     * Shared by page loads, the top-bar button and the Back key, so the button always reflects the
     * current canGoBack.
     */
    fun updateBackButtonVisibility() {
        if (mViewBinding.mainWebView.canGoBack()) {
            backButton?.visibility = View.VISIBLE
        } else {
            backButton?.visibility = View.INVISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both conditions are checked again inside onFileChooserResult, so it is also safe to call
        // directly.
        if (requestCode == REQUEST_CODE_FILE_CHOOSER && filePathCallback != null) {
            onFileChooserResult(requestCode, resultCode, data)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //判断按压的键是否为返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Refreshed before goBack, so it reflects the state before navigating; onPageFinished
            // corrects it once the previous page loads.
            updateBackButtonVisibility()
            if (mViewBinding.mainWebView.canGoBack()) {
                //返回上一页面
                mViewBinding.mainWebView.goBack()
                return true
            } else {
                // Example: a press at 10,000 ms with the stored value 0 shows the toast and stores
                // 10,000; a press at 11,500 ms is 1,500 ms later, so the activity finishes; a
                // press at 12,500 ms would show the toast again.
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    ToastUtils.showShort("再按一次退出程序")
                    lastBackPressTime = System.currentTimeMillis()
                } else {
                    finish()
                }
                // Back is always consumed here, so the default handling never closes the activity
                // on the first press.
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Starts at 0, so the first press is always more than 2000 ms after it.
     */
    var lastBackPressTime: Long = 0

    //</editor-fold>

    companion object {
        //<editor-fold defaultstate="collapsed" desc="变量定义">
        const val REQUEST_CODE_OTHER = 1005
        /**
         * Shared by the chooser launch in onShowFileChooser and the checks in onActivityResult and
         * onFileChooserResult.
         */
        const val REQUEST_CODE_FILE_CHOOSER = 1006
        const val RESULT_OK_CODE = 1
        const val URL_KEY = "url"
        const val EXTERNAL_URL_KEY = "isExternalUrl"
        const val TITLE_VIEW_KEY = "titleView"
        const val TAG = "MainWebViewActivity"
        /**
         * A WeakReference, so this static holder does not keep a finished activity alive;
         * getInstance returns null before initData runs or once the activity is collected.
         */
        private var instance: WeakReference<MainWebViewActivity>? = null

        fun getInstance(): MainWebViewActivity? {
            if (instance != null && instance!!.get() != null) {
                return instance!!.get()
            }
            return null
        }
        //</editor-fold>
    }

    /**
     * Color events from the app-wide view model are observed for this activity's lifecycle and
     * passed to setStatusBarColor after toInt.
     */
    override fun initEvents() {
        App.getAppViewModel().colorLiveData.observeEvent(this) { color ->
            setStatusBarColor(color.toInt())
        }
    }
}
