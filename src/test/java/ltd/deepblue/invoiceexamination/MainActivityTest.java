/*
 * Checks the main screen's bottom tabs and the user info page. openMe starts the activity,
 * switches to the second tab and runs the main looper. The tests then read the pager, the shared
 * tab index in the app view model, and the views the login fills in. Each test logs the user out
 * afterwards so login state does not carry over.
 */
package ltd.deepblue.invoiceexamination;

import static ltd.deepblue.invoiceexamination.testing.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationBarView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import ltd.deepblue.invoiceexamination.app.App;
import ltd.deepblue.invoiceexamination.testing.ApiStandIn;
import ltd.deepblue.invoiceexamination.testing.StandInUser;
import ltd.deepblue.invoiceexamination.ui.activity.WebViewActivity;
import ltd.deepblue.invoiceexamination.ui.activity.setting.SettingActivity;

/** The native main screen: MainFragment's bottom tabs over HomeFragment and MyInfoFragment. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void logOut() {
        StandInUser.logOut();
    }

    private static MainActivity openMe() {
        // setup takes the activity through create, start and resume, so its views exist.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void theTabsAndTheAppWideTabIndexSwitchPages() {
        MainActivity main = openMe();
        ViewPager2 pager = main.findViewById(R.id.mainViewpager);
        // The second tab is page 1, and clicking it again keeps the pager there.
        assertEquals(1, pager.getCurrentItem());
        main.findViewById(R.id.menu_me).performClick();   // the tab already shown
        assertEquals(1, pager.getCurrentItem());

        // Setting the shared tab index also moves the pager and the bottom selection, so the link
        // works in both directions.
        App.getAppViewModel().getTabIndex().setValue(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(R.id.menu_main, ((NavigationBarView) main.findViewById(R.id.mainBottom)).getSelectedItemId());
    }

    /** 我的 logged out says so; the login's sync fills it in; its rows open help and the settings (for result 2001). */
    @Test
    public void myInfoShowsTheUserAndOpensSettings() throws Exception {
        StandInUser.logOut();
        MainActivity main = openMe();
        TextView nick = main.findViewById(R.id.nickNameView), phone = main.findViewById(R.id.phoneView);
        assertEquals("未登录", nick.getText().toString());

        StandInUser.logIn("13510000011");
        // Login data arrives asynchronously, so the test waits for the phone view. The nickname is
        // then built from the number's last four digits, 0011.
        ApiStandIn.idleUntil(() -> "13510000011".contentEquals(phone.getText()));
        assertEquals("用户0011", nick.getText().toString());

        // Help starts without a result, so it shows up in the plain started list; settings is
        // checked through the for-result list.
        main.getWindow().getDecorView().findViewWithTag("helpAndFeedback").performClick();
        assertEquals(WebViewActivity.class.getName(), nextStarted());
        main.getWindow().getDecorView().findViewWithTag("mySetting").performClick();
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SettingActivity.class.getName(), settings.intent.getComponent().getClassName());
        assertEquals(2001, settings.requestCode);
    }
}
