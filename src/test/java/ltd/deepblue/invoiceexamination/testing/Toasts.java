package ltd.deepblue.invoiceexamination.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

/** What the latest toast says: utilcode's ToastUtils shows its text on a view of its own. */
public final class Toasts {
    private Toasts() {}

    /** The latest toast's text (after the main looper has run), or null if none was shown. */
    public static String latest() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        StringBuilder text = new StringBuilder(ShadowToast.getTextOfLatestToast() == null ? "" : ShadowToast.getTextOfLatestToast());
        if (toast.getView() != null) collect(toast.getView(), text);
        return text.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v instanceof TextView) out.append(((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
