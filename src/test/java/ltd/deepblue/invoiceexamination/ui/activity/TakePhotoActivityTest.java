/*
 * Covers the invoice photo flow: the main page's bridge opens TakePhotoActivity, a photo shot
 * through CameraStandIn or chosen in SelectPictureActivity comes back, and the page receives it as
 * a call to postInvoicePhotoPaths or postInvoicePhotoBase64. openFromThePage builds
 * MainWebViewActivity, calls the bridge and follows on to the started photo screen. It stores
 * page, so called() can parse the last script sent to that page. Other tests check the torch, the
 * low-light tip and the picker's folders and check marks, with MediaStoreStandIn filling the
 * phone's pictures.
 */
package ltd.deepblue.invoiceexamination.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Flash;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ltd.deepblue.invoiceexamination.R;
import ltd.deepblue.invoiceexamination.app.util.JsInterface;
import ltd.deepblue.invoiceexamination.testing.ApiStandIn;
import ltd.deepblue.invoiceexamination.testing.CameraStandIn;
import ltd.deepblue.invoiceexamination.testing.MediaStoreStandIn;
import ltd.deepblue.invoiceexamination.testing.Screens;
import ltd.deepblue.invoiceexamination.ui.fragment.CameraFragment;

/** The invoice photo the page asks for (TakePhotoActivity, CameraFragment, the album picker), delivered back to the page. */
@RunWith(RobolectricTestRunner.class)
public class TakePhotoActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private WebView page;

    /** The photo screen as the main page's bridge opens it (takeInvoicePhoto, or its Base64 form). */
    private TakePhotoActivity openFromThePage(boolean base64) throws Exception {
        MainWebViewActivity main = Robolectric.buildActivity(MainWebViewActivity.class, new Intent(app, MainWebViewActivity.class)).setup().get();
        page = main.findViewById(R.id.mainWebView);
        JsInterface eip = (JsInterface) shadowOf(page).getJavascriptInterface("eip");
        if (base64) eip.takeInvoicePhotoBase64();
        else eip.takeInvoicePhoto();
        // Screens.follow builds the activity of this class that the bridge call just started.
        return Screens.follow(TakePhotoActivity.class);
    }

    /** The arguments of the page function the screen's last script called (function("a","b")). */
    private String[] called(String function) {
        String script = shadowOf(page).getLastEvaluatedJavascript();
        // Checks the script's shape first, so a call to the wrong function fails with the script
        // as its message.
        assertTrue(script, script.startsWith(function + "(") && script.endsWith(")"));
        // Removes "function(" and the closing ")" and wraps the arguments in brackets, so
        // postInvoicePhotoBase64("b","f") becomes ["b","f"] and Gson reads it as a String array.
        return new Gson().fromJson("[" + script.substring(function.length() + 1, script.length() - 1) + "]", String[].class);
    }

    private static void shoot(Activity photo) throws Exception {
        photo.findViewById(R.id.captureButton).performClick();
        // The capture click comes first; the 64x48 red picture is then delivered to the camera
        // view as the taken shot.
        CameraStandIn.takePicture(photo.findViewById(R.id.mCameraView), CameraStandIn.picture(64, 48, Color.RED));
        // The screen finishes once it has passed the photo to the page.
        ApiStandIn.idleUntil(photo::isFinishing);
    }

    @Test
    public void aPhotoTakenForThePageReachesItAsAFilePath() throws Exception {
        TakePhotoActivity photo = openFromThePage(false);
        shoot(photo);
        // The counter shows "1" after one shot.
        assertEquals("1", ((TextView) photo.findViewById(R.id.mTvNum)).getText().toString());
        Bitmap saved = BitmapFactory.decodeFile(called("postInvoicePhotoPaths")[0]);
        // Decoding the path the page received gives the shot's 64x48 size, so the file holds the
        // picture taken.
        assertEquals(64, saved.getWidth());
        assertEquals(48, saved.getHeight());
    }

    @Test
    public void aBase64PhotoReachesThePageAsBase64WithItsFileName() throws Exception {
        shoot(openFromThePage(true));
        // The Base64 result reaches the page later, so the test waits for a script to be
        // evaluated.
        ApiStandIn.idleUntil(() -> shadowOf(page).getLastEvaluatedJavascript() != null);
        String[] photo = called("postInvoicePhotoBase64");
        // The file name has the form IMG_ followed by digits and .jpg.
        assertTrue(photo[1], photo[1].matches("IMG_\\d+\\.jpg"));
        byte[] jpeg = Base64.decode(photo[0], Base64.DEFAULT);
        assertEquals(64, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
    }

    @Test
    public void theTorchTogglesTheLightTipFollowsTheDarkAndTheSampleCloses() throws Exception {
        TakePhotoActivity photo = openFromThePage(false);
        CameraView camera = photo.findViewById(R.id.mCameraView);
        ImageView torch = photo.findViewById(R.id.mBtnFlash);
        torch.performClick();
        // Each click is followed by an idle so the flash change is applied before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Flash.TORCH, camera.getFlash());
        // The button's drawable switches between the pressed and default icons with the torch.
        assertEquals(R.mipmap.icon_flash_press, shadowOf(torch.getDrawable()).getCreatedFromResId());
        torch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Flash.OFF, camera.getFlash());
        assertEquals(R.mipmap.icon_flash_default, shadowOf(torch.getDrawable()).getCreatedFromResId());

        // a frame is judged every 2 s (of wall-clock time, set back here); dark once the last four judged were all dark
        CameraFragment fragment = (CameraFragment) photo.getSupportFragmentManager().getFragments().get(0);
        View tip = photo.findViewById(R.id.mTvLightTip);
        for (int luma : new int[]{20, 20, 20, 20, 200}) {
            // The tip is checked before each frame: GONE before each of the four dark frames,
            // VISIBLE just before the bright one once four dark frames have been judged, and GONE
            // again after the bright frame.
            assertEquals(luma == 200 ? View.VISIBLE : View.GONE, tip.getVisibility());
            // Moving the last analysis time back 2001 ms makes the next frame count as past the 2
            // s interval, so it is judged.
            fragment.setLastAnalyzeTime(fragment.getLastAnalyzeTime() - 2001);
            CameraStandIn.previewFrame(camera, luma);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, tip.getVisibility());

        photo.findViewById(R.id.tipCloseButton).performClick();
        // The close button hides the photo sample.
        assertEquals(View.GONE, photo.findViewById(R.id.showcasePhotoSample).getVisibility());
    }

    /** The album: SelectPictureActivity browses the phone's folders, the picture chosen goes back to the photo screen and on to the page. */
    @Test
    public void aPictureChosenInAnAlbumFolderReachesThePage() throws Exception {
        MediaStoreStandIn phone = MediaStoreStandIn.install();
        phone.add("DCIM/Camera", "a.jpg", CameraStandIn.picture(30, 20, Color.GREEN));
        // add returns the stored path of b.jpg, the path the page must finally receive.
        String wanted = phone.add("Pictures/Invoices", "b.jpg", CameraStandIn.picture(40, 20, Color.BLUE));
        phone.add("DCIM/Camera", "c.jpg", CameraStandIn.picture(50, 20, Color.GRAY));
        TakePhotoActivity photo = openFromThePage(false);
        photo.findViewById(R.id.albumButton).performClick();
        // The album button starts the picker for a result; reusing its intent gives the picker the
        // same extras.
        Intent pick = shadowOf(photo).getNextStartedActivityForResult().intent;
        SelectPictureActivity picker = Robolectric.buildActivity(SelectPictureActivity.class, pick).setup().get();
        GridView grid = picker.findViewById(R.id.gridview);
        // Before a folder is chosen the grid shows all three pictures.
        assertEquals(3, grid.getAdapter().getCount());

        picker.findViewById(R.id.btn_select).performClick();   // the folder list: all, Camera (2), Invoices (1)
        ListView folders = picker.findViewById(R.id.listview);
        assertEquals(3, folders.getAdapter().getCount());
        View invoices = folders.getAdapter().getView(2, null, folders);
        assertEquals("Invoices", ((TextView) invoices.findViewById(R.id.id_dir_item_name)).getText().toString());
        // The count label reads "1" followed by the eip_sheet string.
        assertEquals("1" + picker.getString(R.string.eip_sheet), ((TextView) invoices.findViewById(R.id.id_dir_item_count)).getText().toString());
        folders.performItemClick(invoices, 2, 2);
        // Choosing the folder narrows the grid to its one picture.
        assertEquals(1, grid.getAdapter().getCount());
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.check).performClick();
        picker.findViewById(R.id.btn_ok).performClick();
        assertTrue(picker.isFinishing());
        // The chosen path comes back under "pic_file_path".
        assertEquals(wanted, shadowOf(picker).getResultIntent().getStringExtra("pic_file_path"));

        // The picker's result is fed back together with the original request intent, so the photo
        // screen treats it as the answer to its album request.
        shadowOf(photo).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(photo.isFinishing());
        assertEquals(wanted, called("postInvoicePhotoPaths")[0]);
    }

    /** A picture checked in one folder shows checked there only, not the picture at its place in the next folder. */
    @Test
    public void aPictureCheckedInOneFolderIsNotShownCheckedInAnother() throws Exception {
        MediaStoreStandIn phone = MediaStoreStandIn.install();
        phone.add("Pictures/Invoices", "b.jpg", CameraStandIn.picture(40, 20, Color.BLUE));
        phone.add("DCIM/Camera", "c.jpg", CameraStandIn.picture(50, 20, Color.GRAY));
        SelectPictureActivity picker = Robolectric.buildActivity(SelectPictureActivity.class,
                new Intent(app, SelectPictureActivity.class).putExtra("isScanPhoto", true)).setup().get();
        GridView grid = picker.findViewById(R.id.gridview);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.check).performClick();   // c.jpg, the newest
        ListView folders = picker.findViewById(R.id.listview);
        picker.findViewById(R.id.btn_select).performClick();
        View invoices = folders.getAdapter().getView(2, null, folders);
        assertEquals("Invoices", ((TextView) invoices.findViewById(R.id.id_dir_item_name)).getText().toString());
        folders.performItemClick(invoices, 2, 2);
        // After the switch, position 0 holds b.jpg, which must not show as selected even though
        // position 0 was checked in the other view.
        assertFalse(grid.getAdapter().getView(0, null, grid).findViewById(R.id.check).isSelected());
    }

    /** Asked to go to the camera, the picker opens the phone's camera app at once. */
    @Test
    public void thePickerAskedForTheCameraOpensIt() {
        MediaStoreStandIn.install();
        // CAMERA is granted beforehand so the picker can start the camera during setup without
        // requesting permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        SelectPictureActivity picker = Robolectric.buildActivity(SelectPictureActivity.class,
                new Intent(app, SelectPictureActivity.class).putExtra("isGoCamare", true)).setup().get();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(picker).getNextStartedActivityForResult().intent.getAction());
    }
}
