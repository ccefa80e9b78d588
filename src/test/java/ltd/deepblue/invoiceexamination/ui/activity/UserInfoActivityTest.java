/*
 * Robolectric tests of the profile screen. Each test logs a phone number in through StandInUser,
 * builds UserInfoActivity through setup(), and then drives it by clicking its rows and the latest
 * dialog. Wherever a result arrives asynchronously, the test waits on ApiStandIn.idleUntil. The
 * nickname test checks the shown fields, the toasts in order and the cached login info. The avatar
 * test follows the album choice into a crop overlay and an upload. A separate test builds a bare
 * Activity to check how NavigationController behaves when it leaves its window while its top page
 * refuses canPop.
 */
package ltd.deepblue.invoiceexamination.ui.activity;

import static ltd.deepblue.invoiceexamination.testing.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import ltd.deepblue.invoiceexamination.R;
import ltd.deepblue.invoiceexamination.app.util.cache.CacheUtil;
import ltd.deepblue.invoiceexamination.app.weight.customview.NavigationController;
import ltd.deepblue.invoiceexamination.app.weight.customview.NavigationView;
import ltd.deepblue.invoiceexamination.testing.ApiStandIn;
import ltd.deepblue.invoiceexamination.testing.StandInUser;
import ltd.deepblue.invoiceexamination.testing.Toasts;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
	/**
	 * Set only by start, so every test that reads it must call start first.
	 */
	private UserInfoActivity screen;

	/**
	 * The login must come before the build, because the assertions made right after start expect
	 * the fields to show this phone's profile.
	 */
	private void start(String phone) throws Exception {
		StandInUser.logIn(phone);
		// as MyInfoFragment starts it
		screen = Robolectric.buildActivity(UserInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)).setup().get();
	}

	/** Taps the nickname row, types name into its dialog and confirms. */
	private void editNickname(String name) {
		screen.findViewById(R.id.rl_name).performClick();
		// Picks up the dialog that the row click just opened; opening another dialog in between
		// would change which one is found.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.ed_remarks)).setText(name);
		withText(dialog.getWindow().getDecorView(), "确定").performClick();
	}

	/**
	 * Reads the current text of the view with the given id; the cast fails if that view is not a
	 * TextView.
	 */
	private String shown(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void theProfileIsShownAndTheNicknameEdited() throws Exception {
		start("13300000001");
		assertEquals("用户0001", shown(R.id.tv_nick_name));
		assertEquals("13300000001", shown(R.id.tv_phone));

		// A blank name goes first and must only raise "昵称不能为空" without changing anything, which is
		// why the toast list below has exactly two entries.
		editNickname(" ");
		editNickname("小明");
		// The update finishes asynchronously, so the test idles until the label shows the new
		// name.
		ApiStandIn.idleUntil(() -> "小明".equals(shown(R.id.tv_nick_name)));
		assertEquals(List.of("昵称不能为空", "操作成功"), Toasts.shown());   // success once, when the server took it
		ApiStandIn.idleUntil(() -> "小明".equals(CacheUtil.INSTANCE.getLoginInfo().NickName));   // synced back
	}

	/** The crop overlay's page stack leaves the window while its top page refuses to be popped: the refusal stands (no asking again until it gives in). */
	@Test
	public void thePageStackLeavesTheWindowUnderAPageThatRefusesItsPop() {
		// A plain Activity hosts the controller, so no app screen takes part.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout overlay = new FrameLayout(activity);
		activity.setContentView(overlay);
		NavigationController controller = new NavigationController(activity);
		overlay.addView(controller);
		// A one-element array, so the anonymous page can count how often it is asked.
		int[] asked = {0};
		controller.pushView(new NavigationView(activity) {
			@Override
			public boolean canPop(NavigationController c) {
				// The post-increment sees 0 on the first call and returns false; every later call
				// returns true.
				return asked[0]++ > 0;   // refuses when first asked
			}
		}, "");
		// Removing the controller from the overlay detaches it from the window, and that is what
		// makes it try to pop its top page.
		overlay.removeView(controller);
		// One ask only: the refusal on detach was not followed by another try.
		assertEquals(1, asked[0]);
		// The refused page stays on the stack.
		assertEquals(1, controller.getSubViews().size());
	}

	@Test
	public void anAvatarPickedFromTheAlbumIsUploaded() throws Exception {
		start("13300000003");
		// The permission is granted before the tap, so the album choice goes ahead without a
		// prompt.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
		screen.findViewById(R.id.rl_head).performClick();
		((View) withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册选择").getParent()).performClick();
		Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(SelectPictureActivity.class.getName(), pick.getComponent().getClassName());

		// A real 64x48 JPEG is written to a temp file, so the screen has an image it can decode
		// and crop.
		File picture = File.createTempFile("album", ".jpg");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// Answers the pick intent as the album would, passing the file path under "pic_file_path".
		shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("pic_file_path", picture.getPath()));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_all).getVisibility());   // the crop overlay
		// After this click the test only waits for the success toast, so the upload follows from
		// it.
		screen.findViewById(R.id.btn_no_all).performClick();
		ApiStandIn.idleUntil(() -> "头像修改成功".equals(Toasts.last()));
		// The cached avatar now points at the uploaded location.
		assertTrue(CacheUtil.INSTANCE.getLoginInfo().PictureIcon.contains("/files/avatars/"));
	}
}
