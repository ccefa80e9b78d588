/*
 * update reads pings with a default of 0, so the first call stores 1, and stamps lastPing; apply
 * updates memory at once and writes to disk in the background.
 */
package cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the app's ping counters across restarts.
 */
public class StatsCache {
    public static final String NAME = "stats";

    /**
     * Counts one more ping and stamps it with the wall-clock time.
     */
    public static void update(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        prefs.edit()
                .putInt("pings", prefs.getInt("pings", 0) + 1)
                .putLong("lastPing", System.currentTimeMillis())
                .apply();
    }
}
