/*
 * Helpers for UI tests under Robolectric. nextStarted and follow read the activities the app asked
 * to start from the shadow application. follow waits for that request by pumping the main looper,
 * checks the class and builds the activity from the same Intent. find and withText search a view
 * tree depth-first for a view matching a test or a text.
 */
package ltd.deepblue.invoiceexamination.testing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The screens a screen starts, and views found as a user finds them (by their text). */
public final class Screens {
    private Screens() {}

    /** The class name of the next activity the app started, or null. */
    public static String nextStarted() {
        // getNextStartedActivity removes the Intent it returns, so each started screen is reported
        // once.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Waits for the app to start the next screen, which must be screen; returns it, started with that Intent. */
    public static <T extends Activity> T follow(Class<T> screen) throws InterruptedException {
        // peekNextStartedActivity leaves the Intent in place, so waiting for it does not consume
        // it before it is read below.
        ApiStandIn.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // setup() takes the activity through create, start and resume with the recorded Intent, so
        // it sees the extras the app sent.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The first view under v that is what (for views without an id, as the top bar's buttons). */
    public static View find(View v, Predicate<View> what) {
        // Pre-order search: the view itself is tested before its children, and the first match in
        // child order is returned.
        if (what.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), what);
            if (found != null) return found;
        }
        return null;
    }

    public static View withText(View root, String text) {
        // contentEquals compares against the text as a CharSequence, so styled or spanned text
        // still matches its plain characters.
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }
}
