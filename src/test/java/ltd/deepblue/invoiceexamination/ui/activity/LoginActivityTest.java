/*
 * Drives LoginActivity under Robolectric through its SMS-code, password, third-party and link
 * flows, and checks the toasts, the next started screen and what CacheUtil holds afterwards. Most
 * tests use the screen built in start(), which only returns once ApiStandIn has answered the
 * screen's startup requests and the privacy policy URL is cached. Flows that reach the network
 * then pump with ApiStandIn.idleUntil until a toast or the finishing state shows.
 * Screens.nextStarted reads the next activity the app started, so a null means nothing was
 * started. The destroyed-screen test builds its own controller so it can tear the screen down
 * while a request is still open.
 */
package ltd.deepblue.invoiceexamination.ui.activity;

import static ltd.deepblue.invoiceexamination.testing.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ltd.deepblue.invoiceexamination.app.util.cache.CacheUtil;
import ltd.deepblue.invoiceexamination.data.model.bean.SetPasswordRequest;
import ltd.deepblue.invoiceexamination.data.repository.api.UserApi;
import ltd.deepblue.invoiceexamination.testing.ApiStandIn;
import ltd.deepblue.invoiceexamination.testing.StandInUser;
import ltd.deepblue.invoiceexamination.testing.Toasts;
import ltd.deepblue.invoiceexamination.ui.activity.setting.SettingNewPwdActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
	private LoginActivity login;

	/** The login screen as WelcomeActivity starts it (no extras), the one-tap SDK's answer and the config let in. */
	@Before
	public void start() throws Exception {
		// Started before the activity is built so the requests the screen makes while it is set up
		// have something to answer them.
		ApiStandIn.start();
		login = Robolectric.buildActivity(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
		// An empty privacy URL means the config answer has not been handled yet; waiting for it
		// lets the link test find a URL to open.
		ApiStandIn.idleUntil(() -> !TextUtils.isEmpty(CacheUtil.INSTANCE.getPrivacyPolicyUrl()));
	}

	@Test
	public void aNewUserLogsInWithAnSmsCodeAndIsAskedForAPassword() throws Exception {
		// imageView14 ticks the agreement; without it every login is refused first with the
		// agreement toast, as theFormsRefuseAnUntickedAgreementAndAMalformedAccount shows.
		login.mViewBinding.imageView14.performClick();
		login.mViewBinding.editPhoneNumber.setText("13900000001");
		login.mViewBinding.btnGetCode.performClick();
		// The button turns disabled at once on the click, before the request is answered.
		assertFalse(login.mViewBinding.btnGetCode.isEnabled());
		ApiStandIn.idleUntil(() -> "获取验证码成功!".equals(Toasts.last()));

		// With the code field still empty the click is refused with a toast, which is why the code
		// is only filled in afterwards.
		login.mViewBinding.btnLogin.performClick();
		assertEquals("请输入验证码", Toasts.last());
		// smsCode reads the code ApiStandIn issued for this number, so the login uses the exact
		// code that was sent.
		login.mViewBinding.editVerificationCode.setText(ApiStandIn.smsCode("13900000001"));
		login.mViewBinding.btnLogin.performClick();
		ApiStandIn.idleUntil(login::isFinishing);

		// This number never set a password, so a successful login leads to SettingNewPwdActivity
		// rather than the main screen.
		assertEquals(SettingNewPwdActivity.class.getName(), nextStarted());
		assertFalse(TextUtils.isEmpty(CacheUtil.INSTANCE.getToken()));
		assertFalse(TextUtils.isEmpty(CacheUtil.INSTANCE.getUserId()));
		assertEquals("13900000001", CacheUtil.INSTANCE.getLoginInfo().MobilePhone);   // the user's own database
	}

	@Test
	public void aUserWithAPasswordLogsInWithIt() throws Exception {
		StandInUser.logIn("13900000002");
		// Giving the account a password on the server first is what makes this login go to
		// MainWebViewActivity instead of the password-setting screen.
		UserApi.getInstance().SetPassword(new SetPasswordRequest.Builder().NewPassword("secret1-secret2-secret3-4").build()).blockingFirst();

		login.mViewBinding.tvChangeLoginLayout.performClick();
		assertEquals(View.VISIBLE, login.mViewBinding.llAccountLogin.getVisibility());
		login.mViewBinding.imageView14.performClick();
		login.mViewBinding.editAccount.setText("13900000002");
		// Five characters is under the six-character minimum, so the length toast shows; the
		// 25-character password later passes.
		login.mViewBinding.editPassword.setText("12345");
		login.mViewBinding.btnLogin.performClick();
		assertEquals("密码长度为6-30位", Toasts.last());
		login.mViewBinding.editPassword.setText("secret1-secret2-secret3-4");
		login.mViewBinding.btnLogin.performClick();
		ApiStandIn.idleUntil(login::isFinishing);

		assertEquals(MainWebViewActivity.class.getName(), nextStarted());
		assertEquals("13900000002", CacheUtil.INSTANCE.getLoginInfo().MobilePhone);
	}

	/** The screen is destroyed (as the system reclaims it) while its login is on the way: the answer starts nothing from it. */
	@Test
	public void aLoginAnsweredAfterTheScreenIsGoneStartsNothing() throws Exception {
		// Its own controller, not the shared screen, so the test can pause, stop and destroy it.
		ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup();
		LoginActivity screen = controller.get();
		screen.mViewBinding.imageView14.performClick();
		screen.mViewBinding.editPhoneNumber.setText("13900000005");
		screen.mViewBinding.btnGetCode.performClick();
		ApiStandIn.idleUntil(() -> ApiStandIn.smsCode("13900000005") != null);
		screen.mViewBinding.editVerificationCode.setText(ApiStandIn.smsCode("13900000005"));
		screen.mViewBinding.btnLogin.performClick();
		// the answer is in (its token stored on the IO thread) and waits for the main thread, which the screen has left
		for (long end = System.currentTimeMillis() + 10_000; TextUtils.isEmpty(CacheUtil.INSTANCE.getToken()); Thread.sleep(5)) {
			assertTrue(System.currentTimeMillis() < end);
		}
		// Gives the answer time to be posted to the main looper before the screen is destroyed.
		Thread.sleep(200);
		controller.pause().stop().destroy();
		// Running the queued answer only after destroy is what lets assertNull check that it
		// starts nothing.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(nextStarted());
	}

	@Test
	public void theFormsRefuseAnUntickedAgreementAndAMalformedAccount() {
		login.mViewBinding.editPhoneNumber.setText("13900000003");
		login.mViewBinding.editVerificationCode.setText("123456");
		// The number and code are valid, so the only reason for refusal is the unticked agreement.
		login.mViewBinding.btnLogin.performClick();
		assertEquals("请同意用户协议", Toasts.last());

		login.mViewBinding.imageView14.performClick();
		// Seven digits is not a valid number: login is refused with a toast and the get-code
		// button stays disabled.
		login.mViewBinding.editPhoneNumber.setText("1390000");
		login.mViewBinding.btnLogin.performClick();
		assertEquals("请输入正确的手机号", Toasts.last());
		assertFalse(login.mViewBinding.btnGetCode.isEnabled());
		assertFalse(login.isFinishing());
	}

	@Test
	public void oneTapLoginUnavailableLeavesTheForms() {
		// Nothing is clicked here: this is the state start() leaves, with the code form shown and
		// no screen started.
		assertFalse(login.isFinishing());
		assertEquals(View.VISIBLE, login.mViewBinding.llCheckCodeLogin.getVisibility());
		assertNull(nextStarted());
	}

	@Test
	public void thirdPartyLoginsAnswerThroughTheirStandIns() throws Exception {
		login.mViewBinding.llThirdLoginTipsLine.performClick();
		login.mViewBinding.imageView14.performClick();
		// Robolectric's package manager has neither app installed, so both buttons stop at a
		// toast.
		login.mViewBinding.btnWechat.performClick();
		assertEquals("你还未安装微信", Toasts.last());
		login.mViewBinding.btnQq.performClick();
		assertEquals("你还未安装QQ", Toasts.last());

		PackageInfo wechat = new PackageInfo();
		wechat.packageName = "com.tencent.mm";
		// Registering a package under WeChat's name makes the app treat it as present, so the next
		// click goes on to authorising behind a dialog.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
		login.mViewBinding.btnWechat.performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());   // authorising ...
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());  // ... cancelled by UMeng's stand-in

		login.mViewBinding.btnAlipay.performClick();
		ApiStandIn.idleUntil(() -> "支付宝服务暂不可用".equals(Toasts.last()));
		assertFalse(login.isFinishing());
	}

	@Test
	public void forgotPasswordAndTheAgreementLinksOpenTheirScreens() {
		login.mViewBinding.tvChangeLoginLayout.performClick();
		login.mViewBinding.editAccount.setText("13900000004");
		// The account typed in is carried to FindPwdActivity under the "username" extra.
		login.mViewBinding.tvForgetPsw.performClick();
		Intent find = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(FindPwdActivity.class.getName(), find.getComponent().getClassName());
		assertEquals("13900000004", find.getStringExtra("username"));

		login.mViewBinding.tvUsageProtocol.performClick();
		// getNextStartedActivity hands out started intents in order and consumes each, so every
		// check reads the intent of the link just clicked.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url").endsWith("userAgreement.html"));
		login.mViewBinding.tvPrivacyClause.performClick();
		Intent privacy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
		assertTrue(privacy.getStringExtra("url").endsWith("privacyPolicy.html"));
	}
}
