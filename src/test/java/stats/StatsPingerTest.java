/*
 * Checks StatsPinger under Robolectric. Driven by the shadow system clock, ping succeeds at the
 * start, is refused nine minutes later and is allowed again at ten. Logged events reach the
 * callback on flush as a JSON object with an "events" array, and a second flush with nothing new
 * logged must not deliver a new object.
 */
package stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class StatsPingerTest {

    @Test
    public void pingsAtMostOnceInTenMinutesStartingAtBoot() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(StatsPinger.ping(context));
        // Nine minutes after the first ping is still inside the window; one more minute reaches
        // ten.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(9));
        assertFalse(StatsPinger.ping(context));
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        assertTrue(StatsPinger.ping(context));
    }

    @Test
    public void flushHandsLoggedEventsToTheCallbackOnce() throws Exception {
        JSONObject[] results = new JSONObject[1];
        StatsPinger.setCallback(result -> results[0] = result);
        StatsPinger.log(true, "scan", 120);
        StatsPinger.log(false, "upload", 30);
        StatsPinger.flush();

        // Events keep the order they were logged in, so the "upload" call is at index 1.
        JSONArray events = results[0].getJSONArray("events");
        assertEquals(2, events.length());
        assertFalse(events.getJSONObject(1).getBoolean("state"));
        assertEquals("upload", events.getJSONObject(1).getString("message"));
        assertEquals(30, events.getJSONObject(1).getInt("duration"));

        results[0] = null;
        StatsPinger.flush();
        // The events were already handed over, so the second flush must leave results unset.
        assertNull(results[0]);
    }
}
