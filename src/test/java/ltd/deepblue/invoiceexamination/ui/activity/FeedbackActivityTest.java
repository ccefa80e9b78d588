/*
 * Sends feedback the way a user reaches it from the main web page. openFromThePage logs in, builds
 * MainWebViewActivity, calls openFeedback on the page's "eip" JavaScript interface and follows the
 * started intent to FeedbackActivity. The picture test fills MediaStoreStandIn with three images,
 * picks two in SelectPictureByFeedbackActivity and hands the picker's result back by hand. It then
 * reads the folder ApiStandIn logged and compares the stored text and image bytes. Each test logs
 * out afterwards so the next one starts without a user.
 */
package ltd.deepblue.invoiceexamination.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import ltd.deepblue.invoiceexamination.R;
import ltd.deepblue.invoiceexamination.testing.Toasts;
import ltd.deepblue.invoiceexamination.app.util.JsInterface;
import ltd.deepblue.invoiceexamination.testing.ApiStandIn;
import ltd.deepblue.invoiceexamination.testing.CameraStandIn;
import ltd.deepblue.invoiceexamination.testing.MediaStoreStandIn;
import ltd.deepblue.invoiceexamination.testing.Screens;
import ltd.deepblue.invoiceexamination.testing.StandInUser;

/** Feedback from the page: text, contact and pictures from the phone (SelectPictureByFeedbackActivity), sent to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The feedback screen as the main page's openFeedback opens it, for a logged-in user. */
    private FeedbackActivity openFromThePage(String phone) throws Exception {
        StandInUser.logIn(phone);
        MainWebViewActivity main = Robolectric.buildActivity(MainWebViewActivity.class, new Intent(app, MainWebViewActivity.class)).setup().get();
        // The page reaches native code through the "eip" JavaScript interface; calling
        // openFeedback on that object directly takes the same path a page script would.
        WebView page = main.findViewById(R.id.mainWebView);
        ((JsInterface) shadowOf(page).getJavascriptInterface("eip")).openFeedback();
        return Screens.follow(FeedbackActivity.class);
    }

    @After
    public void logOut() {
        StandInUser.logOut();
    }

    @Test
    public void feedbackWithTwoPicturesFromThePhoneArrivesAtTheServer() throws Exception {
        MediaStoreStandIn phone = MediaStoreStandIn.install();
        String first = phone.add("DCIM/Camera", "first.jpg", CameraStandIn.picture(30, 20, Color.RED));
        phone.add("DCIM/Camera", "other.jpg", CameraStandIn.picture(30, 20, Color.GRAY));
        String second = phone.add("Pictures", "second.jpg", CameraStandIn.picture(20, 30, Color.BLUE));
        FeedbackActivity feedback = openFromThePage("13900100020");
        ((EditText) feedback.findViewById(R.id.editText)).setText("扫码后页面没有反应");
        ((EditText) feedback.findViewById(R.id.contactEditText)).setText("fb@example.com");
        // The counter shows the typed length against a 500 cap: the feedback text above is nine
        // characters long, so it reads 9/500.
        assertEquals("9/500", ((TextView) feedback.findViewById(R.id.tvContentNum)).getText().toString());

        GridView grid = feedback.findViewById(R.id.gridview);
        // While no picture is chosen, position 0 is the add cell, and clicking its image starts
        // the picker for a result.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.child_iv).performClick();   // the add cell
        ShadowActivity.IntentForResult pick = shadowOf(feedback).getNextStartedActivityForResult();
        SelectPictureByFeedbackActivity picker = Robolectric.buildActivity(SelectPictureByFeedbackActivity.class, pick.intent).setup().get();
        GridView pictures = picker.findViewById(R.id.gridview);
        // Three images in two folders all appear, so the picker lists the whole store rather than
        // one folder.
        assertEquals(3, pictures.getAdapter().getCount());
        pictures.getAdapter().getView(0, null, pictures).findViewById(R.id.check).performClick();   // newest first
        // Position 2 is the oldest, first.jpg, so the selection order is second.jpg then
        // first.jpg, which is the order of their fv1 and fv2 names on the server.
        pictures.getAdapter().getView(2, null, pictures).findViewById(R.id.check).performClick();
        picker.findViewById(R.id.btn_ok).performClick();
        // Robolectric does not pass a finished activity's result back by itself, so the picker's
        // code and intent are delivered to the feedback screen by hand.
        shadowOf(feedback).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(3, grid.getAdapter().getCount());   // two pictures and the add cell

        // Noting the log size picks out the line this submit adds, whatever earlier tests logged.
        int logged = ApiStandIn.log.size();
        feedback.findViewById(R.id.submit_btn).performClick();
        ApiStandIn.idleUntil(feedback::isFinishing);
        String line = ApiStandIn.log.get(logged);
        assertTrue(line, line.startsWith("[反馈] 2 张图片，存于 "));
        // The log line ends with the folder the upload was written to; stripping the fixed prefix
        // leaves that path.
        Path dir = Paths.get(line.substring("[反馈] 2 张图片，存于 ".length()));
        String content = Files.readString(dir.resolve("content.txt"));
        assertTrue(content, content.contains("13900100020") && content.contains("fb@example.com") && content.contains("扫码后页面没有反应"));
        // Stored pictures are named fv plus their position and the original file name, and their
        // bytes must equal the phone's files exactly.
        assertArrayEquals(Files.readAllBytes(Paths.get(second)), Files.readAllBytes(dir.resolve("fv1-second.jpg")));
        assertArrayEquals(Files.readAllBytes(Paths.get(first)), Files.readAllBytes(dir.resolve("fv2-first.jpg")));
        assertEquals(feedback.getString(R.string.eip_success), Toasts.last());
    }

    @Test
    public void feedbackWithoutTextIsRefusedAndNotSent() throws Exception {
        FeedbackActivity feedback = openFromThePage("13900100021");
        ((EditText) feedback.findViewById(R.id.editText)).setText("   ");
        int logged = ApiStandIn.log.size();
        feedback.findViewById(R.id.submit_btn).performClick();
        assertEquals(feedback.getString(R.string.eip_feed_back_hint), Toasts.last());
        assertFalse(feedback.isFinishing());
        // An unchanged log size shows no request reached ApiStandIn.
        assertEquals(logged, ApiStandIn.log.size());
    }
}
