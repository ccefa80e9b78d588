package ltd.deepblue.invoiceexamination.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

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
import privacy.PrivacyPolicyDialog;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

	/** The launcher screen, started as the phone starts it, under the manifest's Application. */
	private static Dialog launch() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
		assertTrue(RuntimeEnvironment.getApplication() instanceof App);
		Robolectric.buildActivity(WelcomeActivity.class, launcher).setup();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof PrivacyPolicyDialog && dialog.isShowing());
		return dialog;
	}

	@Test
	public void agreeingToThePrivacyDialogGoesOnToLogin() {
		launch().findViewById(R.id.btnComfirm).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void decliningEndsTheProcess() {
		launch().findViewById(R.id.btnCancel).performClick();
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
