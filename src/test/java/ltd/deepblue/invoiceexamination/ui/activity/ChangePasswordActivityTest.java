/*
 * Checks the password change end to end. The old password is first set through UserApi directly,
 * the form is refused while the original password is empty, and a complete form makes
 * ChangePasswordActivity start LoginActivity. That intent is then fed to a real LoginActivity to
 * prove the user name travels with it into both the phone and account fields.
 */
package ltd.deepblue.invoiceexamination.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ltd.deepblue.invoiceexamination.data.model.bean.SetPasswordRequest;
import ltd.deepblue.invoiceexamination.data.repository.api.UserApi;
import ltd.deepblue.invoiceexamination.testing.ApiStandIn;
import ltd.deepblue.invoiceexamination.testing.StandInUser;
import ltd.deepblue.invoiceexamination.testing.Toasts;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

	@Test
	public void aChangedPasswordLeadsBackToLoginWithTheUserNameFilledIn() throws Exception {
		StandInUser.logIn("13700000021");
		// blockingFirst waits until the old password is stored, so the change below has a password
		// to match.
		UserApi.getInstance().SetPassword(new SetPasswordRequest.Builder().NewPassword("old123").build()).blockingFirst();
		// as SettingActivity starts it
		ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class)).setup().get();
		screen.mViewBinding.newPasswordEdit.setText("new123");
		screen.mViewBinding.confirmNewPasswordEdit.setText("new123");
		screen.mViewBinding.changeButton.performClick();
		// Both new-password fields already match, so this refusal can only come from the empty
		// original password.
		assertEquals("请输入原密码", Toasts.last());

		screen.mViewBinding.originalPasswordEdit.setText("old123");
		screen.mViewBinding.changeButton.performClick();
		// The change request is asynchronous; the started login intent is the sign that it
		// answered, and peek leaves it queued for the get below.
		ApiStandIn.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		assertEquals("操作成功", Toasts.last());
		Intent toLogin = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
		assertEquals("13700000021", login.mViewBinding.editPhoneNumber.getText().toString());
		assertEquals("13700000021", login.mViewBinding.editAccount.getText().toString());
	}
}
