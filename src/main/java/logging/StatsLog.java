/*
 * Batches timing events in a static JSON array and passes each batch to the single registered
 * callback. The callback and the array are only touched under the StatsLog.class lock, which
 * setCallback takes by being static synchronized; the callback itself runs outside that lock.
 */
package logging;

import android.util.Log;

import device.DeviceHolder;

import org.json.JSONArray;
import org.json.JSONObject;

import stats.StatsPinger;

/**
 * Error log, and the Reporter that gathers events until flush hands them to the callback.
 */
public class StatsLog {
    private static final String TAG = "StatsLog";
    private static StatsPinger.Callback callback;

    public static void logError(Exception e) {
        // String.valueOf turns a null message into the text "null" instead of passing null on.
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    public static synchronized void setCallback(StatsPinger.Callback callback) {
        StatsLog.callback = callback;
    }

    public static class Reporter {
        private static JSONArray events = new JSONArray();

        /**
         * Queues one event: whether it succeeded, what it was and how long it took.
         */
        public static void log(boolean state, String message, int duration) {
            try {
                // The event is built outside the lock, so only the append holds it, and a JSON
                // failure drops just this event.
                JSONObject event = new JSONObject();
                event.put("state", state);
                event.put("message", message);
                event.put("duration", duration);
                synchronized (StatsLog.class) {
                    events.put(event);
                }
            } catch (Exception e) {
                logError(e);
            }
        }

        /**
         * Hands the queued events, with the device description, to the callback as
         * {"device": {...}, "events": [...]} and empties the queue. Without a callback or
         * events, nothing is sent and the queue is kept.
         */
        public static void flush() {
            StatsPinger.Callback target;
            JSONObject result = new JSONObject();
            synchronized (StatsLog.class) {
                target = callback;
                if (target == null || events.length() == 0) return;
                try {
                    result.put("device", DeviceHolder.getInstance().toJson());
                    result.put("events", events);
                } catch (Exception e) {
                    // On failure the queue is left as it was, so these events go out with the next
                    // flush.
                    logError(e);
                    return;
                }
                // The array is replaced instead of cleared because result still refers to the old
                // one, which the callback receives.
                events = new JSONArray();
            }
            // Events logged while the callback runs go into the new array, not into result.
            target.onResult(result);
        }
    }
}
