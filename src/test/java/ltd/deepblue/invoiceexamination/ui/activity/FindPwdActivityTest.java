/*
 * Walks FindPwdActivity through a password reset. The user name arrives as the "username" extra, a
 * code is requested, submitting without the code is refused, and submitting with the code
 * ApiStandIn issued closes the screen. A direct UserApi login with the new password then shows the
 * server stored it.
 */
package ltd.deepblue.invoiceexamination.ui.activity;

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
import ltd.deepblue.invoiceexamination.testing.StandInUser;
import ltd.deepblue.invoiceexamination.testing.Toasts;

@RunWith(RobolectricTestRunner.class)
public class FindPwdActivityTest {

	@Test
	public void aRegisteredUserResetsThePasswordWithAnSmsCode() throws Exception {
		StandInUser.logIn("13600000001");
		// as LoginActivity's "忘记密码？" starts it
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindPwdActivity.class).putExtra("username", "13600000001");
		FindPwdActivity find = Robolectric.buildActivity(FindPwdActivity.class, intent).setup().get();
		assertEquals("13600000001", find.userNameEdit.getText().toString());

		find.getCodeButton.performClick();
		// The code must be requested and answered before smsCode can return it below.
		ApiStandIn.idleUntil(() -> "获取验证码成功!".equals(Toasts.last()));
		find.passwordEdit.setText("newpass1");
		find.confirmPasswordEdit.setText("newpass1");
		find.completeButton.performClick();
		// The passwords already match here, so the refusal concerns only the empty code.
		assertEquals("请输入验证码", Toasts.last());

		find.codeEdit.setText(ApiStandIn.smsCode("13600000001"));
		find.completeButton.performClick();
		ApiStandIn.idleUntil(find::isFinishing);
		assertEquals("密码重置成功", Toasts.last());

		LoginRequest withNewPassword = new LoginRequest();
		withNewPassword.UserName = "13600000001";
		withNewPassword.Password = "newpass1";
		withNewPassword.LoginType = 0;
		// blockingFirst makes the login call synchronous; the test expects ResCode 1000 for the
		// new password.
		assertEquals(1000, UserApi.getInstance().Login(withNewPassword).blockingFirst().ResCode);
	}
}
