/*
 * Walks account cancellation from the security settings through apply, conditions and confirm
 * until the user is logged out. The next SMS login of the same phone then brings up the undo
 * dialog, and taking it makes a plain login succeed with ResCode 1000. The second test starts
 * SettingActivity with log_off set and then logs in a different user, to check that a phone bind
 * still opens BindPhoneActivity. Screens are reached one after another with follow, and
 * asynchronous steps are awaited with ApiStandIn.idleUntil.
 */
package ltd.deepblue.invoiceexamination.ui.activity.setting;

import static ltd.deepblue.invoiceexamination.testing.Screens.follow;
import static ltd.deepblue.invoiceexamination.testing.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import ltd.deepblue.invoiceexamination.R;
import ltd.deepblue.invoiceexamination.app.util.cache.CacheUtil;
import ltd.deepblue.invoiceexamination.testing.ApiStandIn;
import ltd.deepblue.invoiceexamination.testing.StandInUser;
import ltd.deepblue.invoiceexamination.testing.Toasts;
import ltd.deepblue.invoiceexamination.ui.activity.BindPhoneActivity;
import ltd.deepblue.invoiceexamination.ui.activity.LoginActivity;

/** Account cancellation, from 账号管理 to logged out, and its undo on the next login (ResCode 3009). */
@RunWith(RobolectricTestRunner.class)
public class LogoffTest {

    /**
     * Login state is held in memory across the tests of a sandbox, so each test ends logged out.
     */
    @After
    public void logOut() {
        StandInUser.logOut();
    }

    /** 账号管理 → apply (agreeing only at the second try) → conditions → confirm → logged out; the next login answers 3009 and BaseObserver offers the undo. */
    @Test
    public void cancellingTheAccountLogsOutAndTheNextLoginOffersTheUndo() throws Exception {
        SettingActivityTest.open("13510000031").mViewBinding.safeSettingItem.performClick();
        follow(SafeSettingActivity.class).mViewBinding.rlLogoff.performClick();

        LogoffApplyActivity apply = follow(LogoffApplyActivity.class);
        apply.mViewBinding.button5.performClick();   // not agreed yet
        assertEquals("请先阅读并同意注销协议", Toasts.last());
        // Nothing was started: the refusal keeps the user on this screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // Clicking imageView17 is what lets the next press of button5 go on.
        apply.mViewBinding.imageView17.performClick();
        apply.mViewBinding.button5.performClick();

        LogoffConditionActivity condition = follow(LogoffConditionActivity.class);
        // Idles until getCanCancel becomes true, meaning the condition check has answered.
        ApiStandIn.idleUntil(condition::getCanCancel);
        // The first condition row must read "已通过".
        TextView state = condition.mViewBinding.content.getChildAt(0).findViewById(R.id.state_label);
        assertEquals("已通过", state.getText().toString());
        condition.mViewBinding.button5.performClick();

        follow(LogoffConfirmActivity.class).mViewBinding.button6.performClick();
        // Confirms the final dialog, which sends the cancellation request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The request is asynchronous, so the test waits until it starts the next screen.
        ApiStandIn.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // SettingActivity comes first and only then LoginActivity, the same path the second test
        // starts with log_off.
        follow(SettingActivity.class);
        LoginActivity login = follow(LoginActivity.class);
        // The login screen is filled with the phone that was cancelled, and the user id has been
        // cleared.
        assertEquals("13510000031", login.getIntent().getStringExtra("userName"));
        assertNull(CacheUtil.INSTANCE.getUserId());

        // Keeps the current code so the wait below can tell when a new one has been issued.
        String used = ApiStandIn.smsCode("13510000031");
        login.mViewBinding.imageView14.performClick();
        login.mViewBinding.editPhoneNumber.setText("13510000031");
        login.mViewBinding.btnGetCode.performClick();
        ApiStandIn.idleUntil(() -> !used.equals(ApiStandIn.smsCode("13510000031")));
        login.mViewBinding.editVerificationCode.setText(ApiStandIn.smsCode("13510000031"));
        login.mViewBinding.btnLogin.performClick();
        // The login answers 3009, and the undo dialog appears asynchronously.
        ApiStandIn.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog undo = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("放弃注销账号", shadowOf(undo).getTitle().toString());
        undo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ApiStandIn.idleUntil(() -> "操作成功".equals(Toasts.last()));
        // After the undo, a plain login of the phone succeeds with ResCode 1000.
        assertEquals(1000, StandInUser.logIn("13510000031").ResCode);
    }

    /** The log-off flag SettingActivity keeps (static) must not turn a later user's phone bind into a login. */
    @Test
    public void aPhoneBindAfterALogOffStillOpensTheBindScreen() throws Exception {
        SettingActivityTest.open("13510000032");
        // The log_off extra sets SettingActivity's static flag and sends the user on to
        // LoginActivity.
        Robolectric.buildActivity(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)
                .putExtra("log_off", true)).setup();   // as LogoffConfirmActivity starts it
        assertEquals(LoginActivity.class.getName(), nextStarted());

        StandInUser.logInWithWeChat("wx-unionid-32");   // a WeChat user, who has no phone; the login's sync has switched databases
        assertEquals("微信用户", CacheUtil.INSTANCE.getLoginInfo().NickName);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
        assertEquals("点击绑定", settings.mViewBinding.phoneText.getText().toString());

        settings.mViewBinding.phoneItem.performClick();   // one-tap binding is unavailable: the bind screen
        // Runs the work that the click posted before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BindPhoneActivity.class.getName(), nextStarted());
    }
}
