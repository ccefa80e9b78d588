/*
 * Exercises DevActivity's base URL editor. It opens showing the URL the client currently uses,
 * reset restores the built-in default both on screen and in CacheUtil, and confirm saves the typed
 * URL, starts WelcomeActivity and kills the process so the app restarts with it.
 */
package ltd.deepblue.invoiceexamination.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import ltd.deepblue.invoiceexamination.app.util.cache.CacheUtil;
import ltd.deepblue.invoiceexamination.testing.ApiStandIn;
import ltd.deepblue.invoiceexamination.testing.Screens;

@RunWith(RobolectricTestRunner.class)
public class DevActivityTest {

	@Test
	public void theBaseUrlIsSwitchedWithARestartAndReset() throws Exception {
		// ApiStandIn.start returns the running instance; its port makes up the URL the client now
		// points at, which the edit field must show.
		String standIn = "http://127.0.0.1:" + ApiStandIn.start().port() + "/api/";
		// as LoginActivity's (hidden) "开发设置" starts it
		DevActivity dev = Robolectric.buildActivity(DevActivity.class, new Intent(RuntimeEnvironment.getApplication(), DevActivity.class)).setup().get();
		assertEquals(standIn, dev.mViewBinding.baseUrlEdit.getText().toString());

		dev.mViewBinding.resetButton.performClick();
		assertEquals("https://invoice-api.example/api/", dev.mViewBinding.baseUrlEdit.getText().toString());
		assertEquals("https://invoice-api.example/api/", CacheUtil.INSTANCE.getBaseUrl());

		dev.mViewBinding.baseUrlEdit.setText("http://10.0.2.2:8080/api/");
		dev.mViewBinding.confirmButton.performClick();
		assertEquals("http://10.0.2.2:8080/api/", CacheUtil.INSTANCE.getBaseUrl());
		assertEquals(WelcomeActivity.class.getName(), Screens.nextStarted());
		// ShadowProcess records the kill instead of ending the test JVM, so the assertion can read
		// it.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		ApiStandIn.start();   // the client's URL back on the stand-in for the tests after
	}
}
