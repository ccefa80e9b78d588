package app.prefs;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.os.Build;

public class PrefsCommitter {
    /**
     * SDK levels from GINGERBREAD (9), where apply exists, take the asynchronous apply path; older
     * levels block on commit.
     */
    public static void commitCompat(SharedPreferences.Editor editor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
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
