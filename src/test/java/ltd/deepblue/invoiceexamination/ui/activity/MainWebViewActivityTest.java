/*
 * Exercises MainWebViewActivity's WebView and the JsInterface it registers as "eip" by calling the
 * bridge methods directly, as the page's JavaScript would, and then reading where each result
 * lands: the last evaluated script, toasts, started intents, dialogs, the clipboard, the content
 * resolver or CacheUtil. open() must run first in each test, since it logs a user in and fills
 * main, page and eip; logOut clears that login after every test. Some tests also build
 * WebViewActivity to check its own bridge and which URLs are allowed to keep it. payResult turns
 * the appPayAfterCb script back into the JSON the page receives.
 */
package ltd.deepblue.invoiceexamination.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import ltd.deepblue.invoiceexamination.R;
import ltd.deepblue.invoiceexamination.app.util.ExecuteJsMethod;
import ltd.deepblue.invoiceexamination.app.util.JsInterface;
import ltd.deepblue.invoiceexamination.app.util.cache.CacheUtil;
import ltd.deepblue.invoiceexamination.data.model.bean.BaseRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.PaymentOperationStatusEnum;
import ltd.deepblue.invoiceexamination.data.model.bean.SaveUserInfoRequest;
import ltd.deepblue.invoiceexamination.data.repository.api.UserApi;
import ltd.deepblue.invoiceexamination.testing.ApiStandIn;
import ltd.deepblue.invoiceexamination.testing.CameraStandIn;
import ltd.deepblue.invoiceexamination.testing.StandInUser;
import ltd.deepblue.invoiceexamination.testing.Toasts;
import ltd.deepblue.invoiceexamination.testing.WeChatStandIn;
import ltd.deepblue.invoiceexamination.wxapi.WXPayEntryActivity;

/** The main screen's H5 page and its "eip" bridge: each call as the page makes it, each result where the page gets it. */
@RunWith(RobolectricTestRunner.class)
public class MainWebViewActivityTest {
    /**
     * The order passed to both pay methods: one package, type "1", count 1.
     */
    static final String PACKAGE = "{\"Id\":\"p1\",\"PackageType\":\"1\",\"PackageCount\":1}";
    private final Application app = RuntimeEnvironment.getApplication();
    private MainWebViewActivity main;
    private WebView page;
    private JsInterface eip;

    /** Logged in at the stand-in, the main screen started as LoginActivity starts it. */
    private void open(String phone) throws Exception {
        StandInUser.logIn(phone);
        main = Robolectric.buildActivity(MainWebViewActivity.class, new Intent(app, MainWebViewActivity.class)).setup().get();
        page = main.findViewById(R.id.mainWebView);
        // The object registered under "eip", cast back to JsInterface so tests can call its
        // methods as Java.
        eip = (JsInterface) shadowOf(page).getJavascriptInterface("eip");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent started() {
        // Consumes the next started intent; each call returns the following one, and null once
        // none is left.
        return shadowOf(app).getNextStartedActivity();
    }

    private String js() {
        // Null until the activity has evaluated a script in the page.
        return shadowOf(page).getLastEvaluatedJavascript();
    }

    private static String asset(Context context, String path) throws Exception {
        try (InputStream in = context.getAssets().open(path)) {
            // The "\\A" delimiter makes Scanner return the whole stream as one token.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    @After
    public void logOut() {
        StandInUser.logOut();
    }

    @Test
    public void theLocalPageLoadsAndCallsOnlyWhatTheBridgeOffersAndDefinesWhatTheAppCallsBack() throws Exception {
        open("13900100001");
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals("file:android_asset/h5/invoiceProve/index.html", url);
        // Cuts everything up to and including "android_asset/", so
        // "file:android_asset/h5/invoiceProve/index.html" becomes the asset path
        // "h5/invoiceProve/index.html".
        String html = asset(main, url.substring(url.indexOf("android_asset/") + "android_asset/".length()));
        // Matches both call('name' and eip.name( forms; group 1 holds the name for the first form,
        // group 2 for the second. netError.html is appended so its calls are checked too.
        Matcher calls = Pattern.compile("call\\('(\\w+)'|eip\\.(\\w+)\\(").matcher(html + asset(main, "netError.html"));
        int n = 0;
        while (calls.find()) {
            String name = calls.group(1) != null ? calls.group(1) : calls.group(2);
            boolean bridged = false;
            // A name counts as bridged only if a public JsInterface method of that name carries
            // @JavascriptInterface; without the annotation the page could not reach it.
            for (Method m : JsInterface.class.getMethods())
                bridged |= m.getName().equals(name) && m.isAnnotationPresent(JavascriptInterface.class);
            assertTrue(name, bridged);
            n++;
        }
        // 20 is the total of matches across both pages, so adding or removing a call in either
        // page changes it.
        assertEquals(20, n);
        // Each ExecuteJsMethod script begins with the function name, taken as the text before the
        // first '('; the page must define window.<name> = function for the app's callback to find
        // it.
        for (String script : new String[]{ExecuteJsMethod.appPayAfterCb("{}"), ExecuteJsMethod.postInvoicePhotoPaths("p"),
                ExecuteJsMethod.postInvoicePhotoBase64("b", "f"), ExecuteJsMethod.postScanResToFinanicl("s")})
            assertTrue(script, html.contains("window." + script.substring(0, script.indexOf('(')) + " = function"));
    }

    @Test
    public void backGoesBackThroughThePageHistoryThenAsksBeforeLeaving() throws Exception {
        open("13900100002");
        String link = CacheUtil.INSTANCE.getBaseUrl() + "web/static/html/helpFeedback.html?t={[token]}";
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link);
        // Loaded in the same WebView, the link's "{[token]}" placeholder is replaced by the cached
        // token.
        assertEquals(link.replace("{[token]}", CacheUtil.INSTANCE.getToken()), shadowOf(page).getLastLoadedUrl());
        shadowOf(page).setCanGoBack(true);
        // With page history, Back steps back in the page instead of leaving.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        shadowOf(page).setCanGoBack(false);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", Toasts.last());
        assertFalse(main.isFinishing());
        // A second Back right after the toast finishes the screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void thePageReadsTheUserAndDeviceAndASyncBringsInTheServersChanges() throws Exception {
        open("13900100003");
        // The user JSON carries the cached login info, including the token.
        JSONObject user = new JSONObject(eip.getUserInfo());
        assertEquals("13900100003", user.getString("MobilePhone"));
        assertEquals(CacheUtil.INSTANCE.getToken(), user.getString("Token"));
        JSONObject device = new JSONObject(eip.getUserDeviceInfo());
        assertEquals("Android", device.getString("Platform"));
        assertEquals(app.getPackageName(), device.getString("AppPackageName"));

        // changed on the server (as on another phone), then the page asks for a sync
        UserApi.getInstance().SaveMembers(new SaveUserInfoRequest.Builder().NickName("改了名").OperationType(2).build()).blockingFirst();
        // The cached info keeps the old name until synchronDB fetches the server's copy.
        assertFalse(eip.getUserInfo().contains("改了名"));
        eip.synchronDB();
        // synchronDB answers asynchronously, so the test polls until the new name shows in the
        // cached JSON.
        ApiStandIn.idleUntil(() -> eip.getUserInfo().contains("\"NickName\":\"改了名\""));
    }

    @Test
    public void copyingPutsTheTextOnTheClipboard() throws Exception {
        open("13900100004");
        eip.copyToClipboard("91310000MA1FL4CT3X");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("91310000MA1FL4CT3X", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", Toasts.last());
    }

    /** WebViewActivity shows the URL with its placeholders filled, on a bridge of its own; its page closes it. */
    @Test
    public void aUrlOpensInAWebScreenWhosePageClosesItAndTheMainBridgeStaysOnTheMainPage() throws Exception {
        open("13900100005");
        String url = CacheUtil.INSTANCE.getBaseUrl() + "web/static/html/helpFeedback.html?u={[userId]}";
        eip.openWebBrowserWithUrl(url);
        // The new screen is started through the main looper, so it must be idled before started()
        // can see it.
        idle();
        Intent intent = started();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the started intent so the web screen receives the same URL extra.
        ActivityController<WebViewActivity> web = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        WebView webPage = web.get().findViewById(R.id.mainWebView);
        assertEquals(url.replace("{[userId]}", CacheUtil.INSTANCE.getUserId()), shadowOf(webPage).getLastLoadedUrl());
        JsInterface webEip = (JsInterface) shadowOf(webPage).getJavascriptInterface("eip");
        webEip.closePage();
        assertTrue(web.get().isFinishing());
        web.pause().stop().destroy();

        // appClearHistory takes effect only after the main looper runs, hence the idle before the
        // check.
        eip.appClearHistory();
        idle();
        assertTrue(shadowOf(page).wasClearHistoryCalled());

        // no url: the error page, whose button closes after a sync when the page says why
        ActivityController<WebViewActivity> error = Robolectric.buildActivity(WebViewActivity.class, new Intent(app, WebViewActivity.class)).setup();
        WebView errorPage = error.get().findViewById(R.id.mainWebView);
        // Without a "url" extra the web screen loads the bundled error page.
        assertEquals("file:///android_asset/netError.html", shadowOf(errorPage).getLastLoadedUrl());
        ((JsInterface) shadowOf(errorPage).getJavascriptInterface("eip")).closePageAndSyncData("已提交");
        assertEquals("已提交", Toasts.last());
        // The screen finishes only after a delay, so scheduled time is advanced 800 ms before
        // checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertTrue(error.get().isFinishing());
    }

    /** Pages of other sites never load beside the bridge: from the main page they open in the browser, in a web screen without it. */
    @Test
    public void otherSitesOpenInTheBrowserOrInAWebScreenWithoutTheBridge() throws Exception {
        open("13900100013");
        String loaded = shadowOf(page).getLastLoadedUrl(), other = "https://other.example/page.html";
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, other);
        // A link to another site is not loaded in the main WebView; it goes out as an ACTION_VIEW
        // intent with the same URL.
        assertEquals(loaded, shadowOf(page).getLastLoadedUrl());
        Intent browser = started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(other, browser.getDataString());

        String own = CacheUtil.INSTANCE.getBaseUrl() + "web/static/html/helpFeedback.html";
        WebView webPage = Robolectric.buildActivity(WebViewActivity.class, new Intent(app, WebViewActivity.class).putExtra("url", own)).setup().get().findViewById(R.id.mainWebView);
        assertNotNull(shadowOf(webPage).getJavascriptInterface("eip"));
        shadowOf(webPage).getWebViewClient().shouldOverrideUrlLoading(webPage, other);
        // In a web screen the other site loads in place, but the "eip" interface is taken off the
        // WebView as it does.
        assertEquals(other, shadowOf(webPage).getLastLoadedUrl());
        assertNull(shadowOf(webPage).getJavascriptInterface("eip"));
        // Opened directly on another site, the web screen never registers the bridge at all.
        webPage = Robolectric.buildActivity(WebViewActivity.class, new Intent(app, WebViewActivity.class).putExtra("url", other)).setup().get().findViewById(R.id.mainWebView);
        assertNull(shadowOf(webPage).getJavascriptInterface("eip"));
    }

    /** alert() and confirm() wait for the dialog: closed with Back, each still answers the page (as cancelled). */
    @Test
    public void aDialogOfThePageClosedWithBackStillAnswersIt() throws Exception {
        open("13900100014");
        WebView webPage = Robolectric.buildActivity(WebViewActivity.class, new Intent(app, WebViewActivity.class)).setup().get().findViewById(R.id.mainWebView);
        for (WebView view : new WebView[]{page, webPage}) {
            // wasCancelled on the shadow reports whether cancel() was called on each result.
            JsResult alert = new JsResult(null), confirm = new JsResult(null);
            shadowOf(view).getWebChromeClient().onJsAlert(view, "", "已保存", alert);
            // Back closes the dialog without any of its buttons being pressed.
            ShadowDialog.getLatestDialog().onBackPressed();
            shadowOf(view).getWebChromeClient().onJsConfirm(view, "", "确定删除？", confirm);
            ShadowDialog.getLatestDialog().onBackPressed();
            // Lets the dialogs' dismissal handling run before the results are checked.
            idle();
            assertTrue(shadowOf(alert).wasCancelled());
            assertTrue(shadowOf(confirm).wasCancelled());
        }
    }

    @Test
    public void exitLogsOutToTheLoginScreenWithThePhoneFilledIn() throws Exception {
        open("13900100006");
        eip.exitApp();
        idle();
        Intent login = started();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The phone of the logged-out user is passed under "userName" so the login form is
        // prefilled.
        assertEquals("13900100006", login.getStringExtra("userName"));
        assertTrue(TextUtils.isEmpty(CacheUtil.INSTANCE.getToken()));
        assertTrue(main.isFinishing());
    }

    @Test
    public void anInvoiceTitleIsSharedThroughTheBoardAndTheServerAnswers() throws Exception {
        open("13900100007");
        // An unknown title id; the board still opens with four items.
        eip.shareForInvoiceTitle("no-such-title");
        idle();
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(4, board.getListView().getAdapter().getCount());
        shadowOf(board).clickOnItem(0);
        // The first item stops at a toast because no WeChat app is installed.
        assertEquals("你还未安装微信", Toasts.last());

        eip.shareForInvoiceTitle("no-such-title");
        idle();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(3);
        // The fourth item goes to the server, whose refusal of the unknown title comes back as a
        // toast.
        ApiStandIn.idleUntil(() -> "发票抬头不存在".equals(Toasts.last()));
    }

    @Test
    public void joiningTheQqGroupOpensTheGroupLink() throws Exception {
        open("13900100008");
        // The URL-encoded link must reach the started intent unchanged as its data.
        String key = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Fk%3Dabc";
        eip.joinQqGroup(key);
        idle();
        assertEquals(key, started().getDataString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // MediaStore decodes the image with ImageDecoder
    public void anImageIsSavedIntoThePicturesAndAnnouncedToTheGallery() throws Exception {
        open("13900100009");
        // Writes a 32x32 blue JPEG and uploads it as the avatar, then reads back its URL from the
        // user info, so the save downloads exactly these bytes.
        File avatar = new File(app.getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(avatar)) {
            CameraStandIn.picture(32, 32, Color.BLUE).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MultipartBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("PictureIcon", "avatar.jpg", RequestBody.create(MediaType.parse("image/*"), avatar))
                .addFormDataPart("OperationType", "1").build();
        UserApi.getInstance().ChangeUserHead(form).blockingFirst();
        String url = UserApi.getInstance().GetUserInfo(new BaseRequest()).blockingFirst().getData().PictureIcon;

        // Storage permissions are granted up front so the save is not stopped by a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        eip.saveImageToGallery(url);
        ApiStandIn.idleUntil(() -> "保存成功".equals(Toasts.last()));
        // The saved file is named after the URL's last path segment, inside the app's external
        // Pictures directory.
        File saved = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), url.substring(url.lastIndexOf('/') + 1));
        // Byte-for-byte equality shows the download is written unchanged.
        assertArrayEquals(Files.readAllBytes(avatar.toPath()), Files.readAllBytes(saved.toPath()));
        // The first insert into the content resolver names the same file, and the last broadcast
        // asks the media scanner to scan its path.
        assertEquals(saved.getName(), shadowOf(app.getContentResolver()).getInsertStatements().get(0).getContentValues().get(MediaStore.Images.Media.DISPLAY_NAME));
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, broadcasts.get(broadcasts.size() - 1).getAction());
        assertEquals(saved.getAbsolutePath(), broadcasts.get(broadcasts.size() - 1).getData().getPath());
    }

    /** The stand-in opens the order unpaid; Alipay (no wallet app here) answers that it was not paid. */
    @Test
    public void anAlipayPaymentEndsUnpaidAndThePageIsToldSo() throws Exception {
        open("13900100010");
        eip.payForAlipay(PACKAGE);
        // The payment answers asynchronously; the test waits for the first script evaluated in the
        // page.
        ApiStandIn.idleUntil(() -> js() != null);
        assertEquals("支付失败", Toasts.last());
        JSONObject info = payResult(js());
        assertEquals(PaymentOperationStatusEnum.PayFailed.getCode(), info.getInt("OperationStatus"));
        // The log line for the order id the page received ties that result to the order ApiStandIn
        // opened.
        assertTrue(ApiStandIn.log.contains("[支付] 订单 " + info.getString("OrderId") + " 已开出，未支付"));
    }

    /** WeChat gets the stand-in's order to pay and answers (through WXPayEntryActivity) that the user cancelled: the page is told. */
    @Test
    public void aWeChatPaymentCancelledInWeChatIsReportedToThePage() throws Exception {
        open("13900100011");
        WeChatStandIn.install();
        eip.payForWechat(PACKAGE);
        // The order id is set on the activity's PaymentOperationInfo only once the order exists,
        // so it is polled.
        ApiStandIn.idleUntil(() -> main.getPaymentOperationInfo().getOrderId() != null);
        String orderId = main.getPaymentOperationInfo().getOrderId();
        assertTrue(ApiStandIn.log.contains("[支付] 订单 " + orderId + " 已开出，未支付"));
        Intent request = started();
        assertEquals(WeChatStandIn.PACKAGE, request.getComponent().getPackageName());
        // The request to WeChat carries a prepay id formed as "wx" followed by the order id.
        assertEquals("wx" + orderId, request.getStringExtra("_wxapi_payreq_prepayid"));

        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // Setting up WXPayEntryActivity with the cancelled answer makes it report to the main page
        // and then finish.
        Activity entry = Robolectric.buildActivity(WXPayEntryActivity.class, WeChatStandIn.answer(app, ".wxapi.WXPayEntryActivity", cancelled)).setup().get();
        JSONObject info = payResult(js());
        assertEquals(orderId, info.getString("OrderId"));
        assertEquals(PaymentOperationStatusEnum.PayCancel.getCode(), info.getInt("OperationStatus"));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void aMiniProgramIsLaunchedInWeChatWithItsPathFilledIn() throws Exception {
        open("13900100012");
        WeChatStandIn weChat = WeChatStandIn.install();
        // miniPath holds a {[userId]} placeholder that should be filled before launch.
        eip.launchMiniProgram("{\"userName\":\"gh_invoice\",\"miniPath\":\"pages/index?u={[userId]}\",\"miniProgramType\":2}");
        idle();
        List<String> launch = weChat.requests.get(weChat.requests.size() - 1);
        // The first five parts of the last launch request: the action path, the app id, the mini
        // program name, the filled path and the type.
        assertEquals(List.of("/launchWXMiniprogram", "YOUR_WX_APP_ID", "gh_invoice", "pages/index?u=" + CacheUtil.INSTANCE.getUserId(), "2"), launch.subList(0, 5));
    }

    /** appPayAfterCb("{json}"): the PaymentOperationInfo the page gets. */
    private static JSONObject payResult(String script) throws Exception {
        assertNotNull(script);
        // The script must have the form appPayAfterCb("...") with a quoted string argument.
        assertTrue(script, script.startsWith("appPayAfterCb(\""));
        // The text between "appPayAfterCb(" and the final ")" is a JSON string literal; Gson
        // unquotes it to raw JSON, which JSONObject then parses. For example
        // appPayAfterCb("{\"OrderId\":\"o1\"}") yields {"OrderId":"o1"}.
        return new JSONObject(new Gson().fromJson(script.substring("appPayAfterCb(".length(), script.length() - 1), String.class));
    }
}
