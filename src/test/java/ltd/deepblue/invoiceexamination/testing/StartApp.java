/*
 * Starts the app in a Robolectric sandbox and prints what each screen shows, following the chain
 * of screens it starts. System properties steer the run: start.baseUrl and start.agreed change
 * cached settings before the first screen, and start.activity with start.extras chooses the first
 * Intent. Each activity is set up, given time for its scheduled work, printed, and then the next
 * Intent it started is taken, up to five screens.
 */
package ltd.deepblue.invoiceexamination.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import ltd.deepblue.invoiceexamination.app.util.cache.CacheUtil;

/**
 * The program's host, Robolectric standing in for the phone (README "Starting the program"): the
 * Application comes from the manifest, the launcher activity (or -Dstart.activity with
 * -Dstart.extras) starts, its scheduled work runs, the screen is printed, and each activity the
 * screen starts is started and printed in turn. Not a test: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// When set, the cached base URL is replaced before any screen builds its API calls.
		String baseUrl = System.getProperty("start.baseUrl");
		if (baseUrl != null) {
			CacheUtil.INSTANCE.setBaseUrl(baseUrl);
		}
		if (Boolean.getBoolean("start.agreed")) {
			// With start.agreed true, the privacy-statement flag is set to false before the first
			// screen reads it.
			CacheUtil.INSTANCE.setPrivacyPolicyStatement(false);
		}
		Intent intent = firstIntent();
		// Stops after five screens, or as soon as a screen starts nothing more.
		for (int i = 0; intent != null && i < 5; i++) {
			Activity activity = Robolectric.buildActivity(
					Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
					.setup().get();
			runScheduledWork();
			printScreen(activity);
			// getNextStartedActivity consumes the Intent, so each started screen is followed once.
			intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
	}

	private static Intent firstIntent() {
		String name = System.getProperty("start.activity");
		Intent intent;
		if (name == null) {
			// With no start.activity, the Intent is the one the package manager reports as the
			// manifest's launcher.
			intent = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		} else {
			intent = new Intent().setClassName(RuntimeEnvironment.getApplication(),
					name.startsWith(".") ? RuntimeEnvironment.getApplication().getPackageName() + name : name);
		}
		// name=value, name:int=5 or name:bool=true, separated by commas
		for (String extra : System.getProperty("start.extras", "").split(",")) {
			// An empty start.extras splits into one empty entry, which has no '=' and is skipped.
			// Splitting at the first '=' keeps later ones in the value, so "u=a=b" gives "a=b".
			int eq = extra.indexOf('=');
			if (eq < 0) continue;
			String key = extra.substring(0, eq), value = extra.substring(eq + 1);
			// "n:int=5" has the key "n:int"; removing its last 4 characters leaves "n", which gets
			// the int 5. ":bool" removes 5 characters in the same way.
			if (key.endsWith(":int")) intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
			else if (key.endsWith(":bool")) intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
			else intent.putExtra(key, value);
		}
		return intent;
	}

	/** Lets timers, posted work and the answers of background (network) threads run for a while. */
	private static void runScheduledWork() throws InterruptedException {
		// Twenty rounds, each advancing the main looper's clock by 100 ms and then sleeping 50 ms
		// so background threads can post answers, give 2 s of scheduled time in about 1 s of real
		// time.
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(50);
		}
	}

	private static void printScreen(Activity activity) {
		System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
		printTexts(activity.getWindow().getDecorView(), "  ");
		// Only dialogs that are still showing are printed.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) {
				System.out.println("  -- dialog " + dialog.getClass().getName());
				printTexts(dialog.getWindow().getDecorView(), "    ");
			}
		}
		Toast toast = ShadowToast.getLatestToast();
		if (toast != null) {
			// A plain toast prints its text on the header line. A toast with its own view prints
			// that view's texts below it instead.
			System.out.println("  -- toast " + (toast.getView() == null ? ShadowToast.getTextOfLatestToast() : ""));
			if (toast.getView() != null) printTexts(toast.getView(), "    ");
		}
	}

	private static void printTexts(View view, String indent) {
		// An invisible or gone view is skipped together with all its children.
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof EditText) {
			EditText edit = (EditText) view;
			// EditText is tested before TextView because it is one. An empty field prints its hint
			// in brackets, for example "[phone number]".
			System.out.println(indent + "[" + (edit.length() > 0 ? edit.getText() : edit.getHint()) + "]");
		} else if (view instanceof TextView && ((TextView) view).length() > 0) {
			System.out.println(indent + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
