/*
 * Rate-limits stats refreshes to one per ten minutes of uptime and forwards logging, flushing and
 * result callbacks to StatsLog. ping initialises the device holder, compares elapsed seconds with
 * the shared static lastPingTime, then updates StatsCache; any exception is logged and reported as
 * false.
 */
package stats;

import android.content.Context;
import android.os.SystemClock;

import device.DeviceHolder;

import logging.StatsLog;

import org.json.JSONObject;

import cache.StatsCache;

public class StatsPinger {
    public static long lastPingTime = -60*10; // ten minutes back: the first ping after boot passes

    public static boolean ping(Context context) {
        try {
            long now;
            // Runs on every call, even when the rate limit then returns false.
            DeviceHolder.getInstance().init(context);
            // Seconds since boot, counting deep sleep and unaffected by wall-clock changes; at 5
            // seconds after boot, 5 - (-600) = 605 passes the check.
            now = SystemClock.elapsedRealtime()/1000;
            // At most once every 10 minutes
            if(now-lastPingTime<60*10) return false;
            // Recorded before the cache update, so a failing update still blocks further pings for
            // ten minutes.
            lastPingTime = now;
            StatsCache.update(context);
        } catch (Exception e) {
            StatsLog.logError(e);
            return false;
        }
        return true;
    }

    public static void log(boolean state, String message, int duration) {
        StatsLog.Reporter.log(state, message, duration);
    }

    public static void flush() {
        StatsLog.Reporter.flush();
    }

    public static void setCallback(Callback callback) {
        StatsLog.setCallback(callback);
    }

    /**
     * Receives results as JSON; setCallback hands it straight to StatsLog.
     */
    public interface Callback {
        void onResult(JSONObject result);
    }
}
