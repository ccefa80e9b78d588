/*
 * Drives BindPhoneActivity under Robolectric in three ways: showing the logged-in user's number
 * with a change button, a bare bind form for a user who has none, and the enterprise-joining
 * variant. Both binding paths go through bindWithCode, which requests an SMS code from ApiStandIn
 * and checks that an empty code is refused. It then types the code ApiStandIn issued for that
 * phone and submits. Results are awaited with ApiStandIn.idleUntil because the requests finish
 * asynchronously, and each path ends by checking that CacheUtil's cached login info carries the
 * new number.
 */
package ltd.deepblue.invoiceexamination.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ltd.deepblue.invoiceexamination.app.util.cache.CacheUtil;
import ltd.deepblue.invoiceexamination.testing.ApiStandIn;
import ltd.deepblue.invoiceexamination.testing.StandInUser;
import ltd.deepblue.invoiceexamination.testing.Toasts;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

	/**
	 * setup() runs create, start and resume, so mViewBinding is inflated by the time callers read
	 * it.
	 */
	private static BindPhoneActivity start(boolean showPhoneNumber) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class);
		if (showPhoneNumber) intent.putExtra("mIsShowPhoneNumber", true);   // as SettingActivity and UserInfoActivity send it
		return Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
	}

	/** Types the phone, asks for its code and types the code the stand-in sent, then taps the bind button. */
	private static void bindWithCode(BindPhoneActivity screen, String phone) throws Exception {
		screen.mViewBinding.phoneEditText.setText(phone);
		screen.mViewBinding.getCodeButton.performClick();
		// Waits for the code request to finish before tapping bind; the success toast also proves
		// ApiStandIn now holds a code for this phone.
		ApiStandIn.idleUntil(() -> "获取验证码成功!".equals(Toasts.last()));
		screen.mViewBinding.okButton.performClick();
		assertEquals("验证码错误", Toasts.last());   // no code typed yet
		// smsCode returns the code ApiStandIn issued for this phone, so it only works after the
		// request above has answered.
		screen.mViewBinding.codeEditText.setText(ApiStandIn.smsCode(phone));
		screen.mViewBinding.okButton.performClick();
	}

	@Test
	public void theBoundNumberIsShownAndChangedWithAnSmsCode() throws Exception {
		StandInUser.logIn("13800001001");
		BindPhoneActivity screen = start(true);
		assertEquals("13800001001", screen.mViewBinding.phoneNumberText.getText().toString());

		// Tapping change turns the number display into the bind form, which bindWithCode needs
		// visible.
		screen.mViewBinding.changePhoneButton.performClick();
		assertEquals(View.VISIBLE, screen.mViewBinding.bindPhoneLayout.getVisibility());
		bindWithCode(screen, "13800001002");
		// The display layout returns only after the bind request answers, so it is polled rather
		// than checked at once.
		ApiStandIn.idleUntil(() -> screen.mViewBinding.showPhoneLayout.getVisibility() == View.VISIBLE);
		assertEquals("13800001002", screen.mViewBinding.phoneNumberText.getText().toString());
		ApiStandIn.idleUntil(() -> "13800001002".equals(CacheUtil.INSTANCE.getLoginInfo().MobilePhone));   // synced back
	}

	@Test
	public void bindingToJoinAnEnterpriseShowsTheCheckCodeRowAndItsTips() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class).putExtra("mIsJoiningEnterprise", true);
		BindPhoneActivity screen = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
		assertEquals(View.VISIBLE, screen.mViewBinding.checkCodeLoginLayout.getVisibility());
		assertEquals(View.VISIBLE, screen.mViewBinding.tipsText.getVisibility());
	}

	@Test
	public void aUserWithoutAPhoneBindsOne() throws Exception {
		// A WeChat login leaves the user without a phone number, so the screen opens on the bind
		// form with both fields shown.
		StandInUser.logInWithWeChat("wx-bind-phone-1");

		BindPhoneActivity screen = start(false);
		assertEquals(View.VISIBLE, screen.mViewBinding.bindPhoneLayout.getVisibility());
		assertTrue(screen.mViewBinding.phoneEditText.isShown() && screen.mViewBinding.codeEditText.isShown());
		bindWithCode(screen, "13800001003");
		// In this mode a successful bind closes the screen instead of switching back to a number
		// display.
		ApiStandIn.idleUntil(screen::isFinishing);
		ApiStandIn.idleUntil(() -> "13800001003".equals(CacheUtil.INSTANCE.getLoginInfo().MobilePhone));
	}
}
