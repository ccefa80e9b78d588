/*
 * Tests of the settings screen for a user logged in by SMS. open logs in, waits until the cached
 * login info holds the phone, and then builds SettingActivity. The tests check the account rows
 * and where each one leads, the third-party list with each switch going back off when binding
 * fails, the rate, privacy, about and update rows, and a logout that is cancelled once before it
 * goes through. clickText and countBackButtons are shared helpers; open and clickText are
 * package-visible, and LogoffTest uses open.
 */
package ltd.deepblue.invoiceexamination.ui.activity.setting;

import static ltd.deepblue.invoiceexamination.testing.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ltd.deepblue.invoiceexamination.R;
import ltd.deepblue.invoiceexamination.app.util.cache.CacheUtil;
import ltd.deepblue.invoiceexamination.testing.ApiStandIn;
import ltd.deepblue.invoiceexamination.testing.Screens;
import ltd.deepblue.invoiceexamination.testing.StandInUser;
import ltd.deepblue.invoiceexamination.testing.Toasts;
import ltd.deepblue.invoiceexamination.ui.activity.BindPhoneActivity;
import ltd.deepblue.invoiceexamination.ui.activity.LoginActivity;
import ltd.deepblue.invoiceexamination.ui.activity.SetPassWordActivity;
import ltd.deepblue.invoiceexamination.ui.activity.WebViewActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Each test logs in, so the in-memory login is cleared afterwards to keep tests apart.
     */
    @After
    public void logOut() {
        StandInUser.logOut();
    }

    /** The settings of phone, logged in by SMS (the sync has written the user row), as 我的 opens them. */
    static SettingActivity open(String phone) throws Exception {
        StandInUser.logIn(phone);
        // The screen must not be built until the sync has written this phone into the cached login
        // info; otherwise it could show an older user.
        ApiStandIn.idleUntil(() -> phone.equals(CacheUtil.INSTANCE.getLoginInfo().MobilePhone));
        return Robolectric.buildActivity(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
    }

    /** One back button (the top bar is set up once); the user's phone, no password yet. */
    @Test
    public void accountStateWithItsPasswordAndPhoneRows() throws Exception {
        SettingActivity settings = open("13510000021");
        // Exactly one back button, counted by the helper below.
        assertEquals(1, countBackButtons(settings));
        assertEquals("13510000021", settings.mViewBinding.phoneText.getText().toString());
        assertEquals("点击设置", settings.mViewBinding.passwordHintText.getText().toString());

        settings.mViewBinding.blankItem.performClick();   // the e-mail row: nothing to open
        // The e-mail row started nothing.
        assertNull(nextStarted());
        settings.mViewBinding.passwordItem.performClick();
        assertEquals(SetPassWordActivity.class.getName(), nextStarted());
        settings.mViewBinding.phoneItem.performClick();
        Intent bind = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        // The bind screen is asked to show the current number.
        assertTrue(bind.getBooleanExtra("mIsShowPhoneNumber", false));
    }

    /**
     * Counts the children of topBar that carry the back-item id; setting the bar up twice would
     * give 2.
     */
    private static int countBackButtons(SettingActivity settings) {
        int n = 0;
        ViewGroup bar = settings.findViewById(R.id.topBar);
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i).getId() == R.id.qmui_topbar_item_left_back) n++;
        return n;
    }

    /** Listed when the screen opens; WeChat's stand-in answers cancelled, Alipay's signature service is down. */
    @Test
    public void thirdPartyAccountsAreListedAndTheirSwitchesGoBackOffWhenNotBound() throws Exception {
        SettingActivity settings = open("13510000022");
        // The list fills asynchronously; four children are expected, and rows 1 to 3 are the named
        // accounts.
        ApiStandIn.idleUntil(() -> settings.mViewBinding.thirdPartyList.getChildCount() == 4);
        Switch weChat = row(settings, 1, "微信"), alipay = row(settings, 3, "支付宝");
        // The QQ row is checked only for its name and its switch starting off.
        row(settings, 2, "QQ");

        weChat.performClick();
        // Lets the cancelled result come back, after which the switch must be off again.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(weChat.isChecked());

        alipay.performClick();
        // The failure arrives asynchronously, so the test waits for the switch to turn off before
        // reading the toast.
        ApiStandIn.idleUntil(() -> !alipay.isChecked());
        assertEquals("支付宝服务暂不可用", Toasts.last());
    }

    /**
     * Fails the test unless row index has the given name and its switch starts unchecked, then
     * returns that switch.
     */
    private static Switch row(SettingActivity settings, int index, String name) {
        View row = settings.mViewBinding.thirdPartyList.getChildAt(index);
        assertEquals(name, ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        Switch s = row.findViewById(R.id.btnSwitch);
        assertFalse(s.isChecked());
        return s;
    }

    @Test
    public void rateAboutPrivacyAndUpdateCheck() throws Exception {
        SettingActivity settings = open("13510000023");
        settings.mViewBinding.scoreItem.performClick();   // no market of this brand
        assertEquals("当前品牌手机未上架应用市场", Toasts.last());
        settings.mViewBinding.privacyPolicyItem.performClick();
        assertEquals(WebViewActivity.class.getName(), nextStarted());
        settings.mViewBinding.aboutItem.performClick();   // ABOUT_URL of the user's synced ContentType rows
        Intent about = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), about.getComponent().getClassName());
        // The expected URL is the base URL and the relative path joined with no separator added.
        assertEquals(CacheUtil.INSTANCE.getBaseUrl() + "web/static/html/about.html", about.getStringExtra("url"));

        settings.mViewBinding.checkUpdateItem.performClick();   // Bugly has no newer version here
        assertEquals("已是最新版本", Toasts.last());
        assertEquals(View.GONE, settings.mViewBinding.upgradeDot.getVisibility());
    }

    @Test
    public void logOutAfterOneCancel() throws Exception {
        SettingActivity settings = open("13510000024");
        // The first attempt is cancelled, so the user must still be logged in.
        settings.mViewBinding.logoutButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickText(dialog, "取消");
        assertTrue(CacheUtil.INSTANCE.isLogin());

        settings.mViewBinding.logoutButton.performClick();
        clickText(ShadowDialog.getLatestDialog(), "退出");
        // The login screen gets the phone as userName, and the user id is cleared.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("13510000024", login.getStringExtra("userName"));
        assertNull(CacheUtil.INSTANCE.getUserId());
        // The settings screen finishes after logout.
        assertTrue(settings.isFinishing());
    }

    /**
     * Finds the view with the given text in the dialog window and clicks it, then idles so the
     * click's effects land before any assertion.
     */
    static void clickText(Dialog dialog, String text) {
        Screens.withText(dialog.getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
