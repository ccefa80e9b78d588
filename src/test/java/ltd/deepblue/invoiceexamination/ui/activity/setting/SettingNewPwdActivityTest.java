/*
 * Logs in a new phone and opens SettingNewPwdActivity as it would be opened for a user with no
 * password yet. A press with only the confirm field filled must raise "请输入密码". With both fields
 * filled, the screen finishes and MainWebViewActivity starts. Finally the new password is proven
 * by a direct UserApi login that must answer ResCode 1000.
 */
package ltd.deepblue.invoiceexamination.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ltd.deepblue.invoiceexamination.data.model.bean.LoginRequest;
import ltd.deepblue.invoiceexamination.data.repository.api.UserApi;
import ltd.deepblue.invoiceexamination.testing.ApiStandIn;
import ltd.deepblue.invoiceexamination.testing.Screens;
import ltd.deepblue.invoiceexamination.testing.StandInUser;
import ltd.deepblue.invoiceexamination.testing.Toasts;
import ltd.deepblue.invoiceexamination.ui.activity.MainWebViewActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingNewPwdActivityTest {

	@Test
	public void aNewUserSetsAFirstPasswordAndGoesOnToTheMainScreen() throws Exception {
		StandInUser.logIn("13700000011");
		// as LoginActivity starts it for a new user without a password
		SettingNewPwdActivity screen = Robolectric.buildActivity(SettingNewPwdActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), SettingNewPwdActivity.class)).setup().get();
		// Only the confirmation is filled, so the check finds the first field empty.
		screen.mViewBinding.edConfirmPwd.setText("first1");
		screen.mViewBinding.btnConfirm.performClick();
		assertEquals("请输入密码", Toasts.last());

		screen.mViewBinding.edPwd.setText("first1");
		screen.mViewBinding.btnConfirm.performClick();
		// Saving is asynchronous; the test idles until the screen finishes.
		ApiStandIn.idleUntil(screen::isFinishing);
		assertEquals(MainWebViewActivity.class.getName(), Screens.nextStarted());

		// Builds a password login for the same phone, with LoginType 0.
		LoginRequest withPassword = new LoginRequest();
		withPassword.UserName = "13700000011";
		withPassword.Password = "first1";
		withPassword.LoginType = 0;
		// blockingFirst waits synchronously for the first response.
		assertEquals(1000, UserApi.getInstance().Login(withPassword).blockingFirst().ResCode);
	}
}
