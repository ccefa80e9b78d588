package app.prefs;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.os.Build;

public class PrefsCommitter {
    /**
     * Only SDK levels up to JELLY_BEAN_MR1 take the asynchronous apply path; later levels block on
     * commit.
     */
    public static void commitCompat(SharedPreferences.Editor editor) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ApplyHelper.applyEditor(editor);
        } else {
            editor.commit();
        }
    }

    @TargetApi(9)
    public static class ApplyHelper {
        public static void applyEditor(SharedPreferences.Editor editor) {
            editor.apply();
        }
    }
}
