/*
 * Guards blocking calls by comparing the caller's looper with the main looper and failing fast
 * when they match.
 */
package ltd.deepblue.invoiceexamination.app.util;

import android.os.Looper;

public class ThreadUtils {
    /**
     * Throws when called on the main thread, for work that blocks (network, database).
     */
    public static void assertBackgroundThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("不能在主线程中调用");
        }
    }
}
