/*
 * Tests of the entry points that outside push and login code opens. A URI with the agoo scheme
 * must resolve to MipushActivity. With a JSON body, the activity finishes during setup and opens
 * MainWebViewActivity at once. With a body that is not JSON, it stays open until a delayed step
 * runs. Other tests call onMessage directly with an empty intent, drive
 * UNotificationClickHandler.launchApp, and check that WXEntryActivity finishes during its own
 * setup.
 */
package ltd.deepblue.invoiceexamination.ui.activity;

import static ltd.deepblue.invoiceexamination.testing.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.umeng.message.entity.UMessage;

import ltd.deepblue.invoiceexamination.app.util.upush.UNotificationClickHandler;
import ltd.deepblue.invoiceexamination.testing.ApiStandIn;
import ltd.deepblue.invoiceexamination.wxapi.WXEntryActivity;

/** The entries vendor SDKs open: a tapped vendor push (MipushActivity) and WeChat's callback. */
@RunWith(RobolectricTestRunner.class)
public class VendorEntryTest {

    /** A tapped message reaches onMessage, which opens the main screen at once; a body that isn't JSON leaves it to the timer. */
    @Test
    public void aTappedVendorPushOpensTheMainScreen() throws Exception {
        // The eip_param value is itself JSON, stored as an escaped string inside extra, which is
        // why the escapes are doubled.
        Intent tap = new Intent(Intent.ACTION_VIEW, Uri.parse("agoo://ltd.deepblue.invoiceexamination/thirdpush"))
                .putExtra("body", "{\"extra\":{\"eip_param\":\"{\\\"MessageTitle\\\":\\\"查验提醒\\\"}\"}}");
        // Checks that the manifest's intent filter sends this URI to MipushActivity.
        assertEquals(MipushActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(tap, 0).activityInfo.name);
        // setup runs through resume, so finishing by then means the message was handled
        // synchronously.
        assertTrue(Robolectric.buildActivity(MipushActivity.class, tap).setup().get().isFinishing());
        assertEquals(MainWebViewActivity.class.getName(), nextStarted());

        // putExtra changes the same intent and returns it, so tap now carries the bad body.
        MipushActivity push = Robolectric.buildActivity(MipushActivity.class, tap.putExtra("body", "no json")).setup().get();
        // Still open: the fallback waits instead of acting right away.
        assertFalse(push.isFinishing());
        // Idles until the delayed step finishes the activity.
        ApiStandIn.idleUntil(push::isFinishing);
        assertEquals(MainWebViewActivity.class.getName(), nextStarted());
    }

    /** A message the push SDK hands on without a body opens the main screen at once. */
    @Test
    public void aTappedVendorPushWithoutABodyOpensTheMainScreen() {
        MipushActivity push = Robolectric.buildActivity(MipushActivity.class, new Intent()).setup().get();
        // onMessage is called directly with an intent that has no body at all.
        push.onMessage(new Intent());
        assertTrue(push.isFinishing());
        assertEquals(MainWebViewActivity.class.getName(), nextStarted());
    }

    /** A tap on a UMeng-channel notification, as the push SDK hands it to the handler App registers. */
    @Test
    public void aTappedNotificationOpensTheMainScreen() {
        UMessage message = new UMessage();
        // launchApp gets an empty JSON object under eip_param.
        message.extra.put("eip_param", "{}");
        new UNotificationClickHandler().launchApp(RuntimeEnvironment.getApplication(), message);
        assertEquals(MainWebViewActivity.class.getName(), nextStarted());
    }

    @Test
    public void weChatsCallbackEntryHandsOnAndCloses() {
        // The target is given by its class name string, as a caller outside the app would address
        // it.
        Intent callback = new Intent().setClassName(RuntimeEnvironment.getApplication(), "ltd.deepblue.invoiceexamination.wxapi.WXEntryActivity");
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, callback).setup().get().isFinishing());
    }
}
