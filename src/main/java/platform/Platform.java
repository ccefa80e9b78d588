/*
 * Platform check that calls android.os.Looper directly. When that class cannot be linked, as on a
 * plain JVM, the resulting LinkageError (for example NoClassDefFoundError) is caught and the
 * answer is false.
 */
package platform;

/** Tells which platform the code runs on. */
public final class Platform {
    private Platform() {
    }

    /**
     * True when the Android runtime is running: it prepares the main thread's Looper before any
     * app code runs, which a desktop JVM never does, even with the framework classes on its class
     * path. Checked afresh on every call.
     */
    public static boolean isAndroid() {
        try {
            return android.os.Looper.getMainLooper() != null;
        } catch (LinkageError e) {
            return false;
        }
    }
}
