/*
 * Launch tests of WelcomeActivity. start takes the launcher intent from the package manager,
 * checks that it names WelcomeActivity and that App is the running application, and then builds
 * the activity. launch logs out first and expects a PrivacyPolicyDialog to be showing. The local
 * nextStarted advances the main looper 300 ms before reading the next started activity, because
 * navigation away from this screen happens after a delay.
 */
package ltd.deepblue.invoiceexamination.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;

import ltd.deepblue.invoiceexamination.R;
import ltd.deepblue.invoiceexamination.app.App;
import ltd.deepblue.invoiceexamination.app.util.cache.CacheUtil;
import ltd.deepblue.invoiceexamination.testing.ApiStandIn;
import ltd.deepblue.invoiceexamination.testing.Screens;
import ltd.deepblue.invoiceexamination.testing.StandInUser;
import privacy.PrivacyPolicyDialog;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

	/** The launcher screen, started as the phone starts it, under the manifest's Application. */
	private static void start() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
		assertTrue(RuntimeEnvironment.getApplication() instanceof App);
		// setup runs create through resume, which is where either the dialog or the forward
		// navigation begins.
		Robolectric.buildActivity(WelcomeActivity.class, launcher).setup();
	}

	/** A logged-out user's launch (CacheUtil holds the token in memory across the tests of a sandbox). */
	private static Dialog launch() {
		StandInUser.logOut();
		start();
		// The latest dialog is the one this launch showed.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof PrivacyPolicyDialog && dialog.isShowing());
		return dialog;
	}

	private static String nextStarted() {
		// Only activities that have already started can be read, so 300 ms of looper time lets the
		// delayed start fire first.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		return Screens.nextStarted();
	}

	@Test
	public void agreeingToThePrivacyDialogGoesOnToLogin() {
		launch().findViewById(R.id.btnComfirm).performClick();
		assertEquals(LoginActivity.class.getName(), nextStarted());
	}

	@Test
	public void decliningEndsTheProcess() {
		launch().findViewById(R.id.btnCancel).performClick();
		// Declining kills the process, and ShadowProcess records the pid.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void withNoPrivacyUrlCachedTheConfigIsFetched() throws Exception {
		// Started before the launch, so the config request made while launching gets an answer.
		ApiStandIn.start();
		launch();
		// Idles until the privacy URL has been cached.
		ApiStandIn.idleUntil(() -> !TextUtils.isEmpty(CacheUtil.INSTANCE.getPrivacyPolicyUrl()));
		assertTrue(CacheUtil.INSTANCE.getPrivacyPolicyUrl().endsWith("/web/static/html/privacyPolicy.html"));
		assertTrue(CacheUtil.INSTANCE.getUserUsageAgreementUrl().endsWith("/web/static/html/userAgreement.html"));
	}

	@Test
	public void aLoggedInUserGoesStraightToTheMainScreen() throws Exception {
		StandInUser.logIn("13500000001");
		start();
		// Null means no dialog was shown at all in this sandbox.
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(MainWebViewActivity.class.getName(), nextStarted());
	}
}
