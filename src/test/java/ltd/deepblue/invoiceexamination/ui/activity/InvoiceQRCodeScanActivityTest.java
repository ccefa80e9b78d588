/*
 * Covers the continuous scanner that the web page opens with startQRScan on its "eip" interface,
 * passing an interval in milliseconds. read injects codes by posting zxing's decode-succeeded
 * message to BarcodeView's result handler and idling the main looper, so the activity handles them
 * as it would a camera read. Each accepted code appears as the page's last evaluated JavaScript,
 * built by ExecuteJsMethod.postScanResToFinanicl. A code inside the interval is dropped, a code
 * already sent gets a toast instead, and the page's closeQRScan ends the activity.
 */
package ltd.deepblue.invoiceexamination.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;

import ltd.deepblue.invoiceexamination.R;
import ltd.deepblue.invoiceexamination.testing.Screens;
import ltd.deepblue.invoiceexamination.testing.Toasts;
import ltd.deepblue.invoiceexamination.app.util.ExecuteJsMethod;
import ltd.deepblue.invoiceexamination.app.util.JsInterface;

/** The page's continuous scan (InvoiceQRCodeScanActivity): each new code goes to the page, throttled, repeats dropped; the page closes it. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceQRCodeScanActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A code read by the camera, as zxing's decoder hands it to the scanner view. */
    private static void read(InvoiceQRCodeScanActivity scanner, String text) throws Exception {
        BarcodeView view = ((DecoratedBarcodeView) scanner.findViewById(R.id.viewfinderView)).getBarcodeView();
        // resultHandler is private, so reflection is the only way to reach the handler the decoder
        // posts to.
        Field handler = BarcodeView.class.getDeclaredField("resultHandler");
        handler.setAccessible(true);
        Message.obtain((Handler) handler.get(view), com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null)).sendToTarget();
        // The message is only queued; idling the main looper runs it so the caller's assertions
        // see its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachNewCodeReachesThePageAtMostOncePerIntervalUntilThePageClosesTheScanner() throws Exception {
        // Registering a camera lets the scanner open one under Robolectric.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo());   // the beep plays
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainWebViewActivity main = Robolectric.buildActivity(MainWebViewActivity.class, new Intent(app, MainWebViewActivity.class)).setup().get();
        WebView page = main.findViewById(R.id.mainWebView);
        JsInterface eip = (JsInterface) shadowOf(page).getJavascriptInterface("eip");
        // 2000 ms is the interval the 2050 ms sleeps below wait out.
        eip.startQRScan(2000);
        InvoiceQRCodeScanActivity scanner = Screens.follow(InvoiceQRCodeScanActivity.class);

        String a = "01,10,032001900104,10293847,97.09,20230315,61203958472016384759,3F2A";
        String b = "01,04,3100191130,02468135,1000.00,20221108,,7C1D";
        read(scanner, a);
        assertEquals(ExecuteJsMethod.postScanResToFinanicl(a), shadowOf(page).getLastEvaluatedJavascript());
        read(scanner, b);   // within 2 s of a: dropped
        assertEquals(ExecuteJsMethod.postScanResToFinanicl(a), shadowOf(page).getLastEvaluatedJavascript());

        Thread.sleep(2050);   // the scanner times by the wall clock
        read(scanner, a);   // the same invoice again
        // Although the interval has passed, a was already sent, so it gets a toast instead of
        // reaching the page.
        assertEquals("这张发票已被扫描，请换新发票", Toasts.last());
        Thread.sleep(2050);   // the scanner times by the wall clock
        read(scanner, b);
        // b was dropped earlier without being sent, so once the interval passes it reaches the
        // page.
        assertEquals(ExecuteJsMethod.postScanResToFinanicl(b), shadowOf(page).getLastEvaluatedJavascript());

        eip.closeQRScan();
        assertTrue(scanner.isFinishing());
    }
}
