/*
 * Reads toast texts from Robolectric's shadows after pumping the main looper, so toasts posted
 * there have been shown. Plain toasts give their text directly. Toasts with their own view give
 * the text of that view's android.R.id.message TextView.
 */
package ltd.deepblue.invoiceexamination.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The text of the last toast, plain (Toast.makeText) or utilcode's ToastUtils (its own view). */
public final class Toasts {
    private Toasts() {}

    public static String last() {
        // Runs posted work first, so a toast queued on the main looper counts as shown.
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        // A toast with its own view keeps its text in the view's message TextView.
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** The texts of all toasts shown so far, oldest first. */
    public static List<String> shown() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // For plain toasts the text is read from the shadow's private "text" field by
            // reflection, one toast at a time.
            texts.add(toast.getView() == null ? ReflectionHelpers.<String>getField(shadowOf(toast), "text")
                    : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString());
        }
        return texts;
    }
}
