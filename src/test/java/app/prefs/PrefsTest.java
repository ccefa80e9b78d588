/*
 * Checks that each preference store keeps its own values, by type and by key space.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {

	@Test
	public void eachTypeReadsBackFromItsOwnStore() {
		// as App.onCreate does
		AppConfigPrefs prefs = AppConfigPrefs.getInstance();
		prefs.putBoolean("b", true);
		prefs.putInt("i", 7);
		// 1L << 40 does not fit in an int, so it only reads back if longs are stored whole.
		prefs.putLong("l", 1L << 40);
		prefs.putString("s", "发票");
		prefs.setAppConfigBoolean("flag", true);
		prefs.setConfigString("host", "127.0.0.1");
		// The same key "i" in another store; both 7 and 1 must read back.
		BasicDataPrefs.getInstance().putInt("i", 1);

		assertTrue(prefs.getBoolean("b", false));
		assertEquals(7, prefs.getInt("i", 0));
		assertEquals(1L << 40, prefs.getLong("l", 0));
		assertEquals("发票", prefs.getString("s"));
		assertTrue(prefs.getAppConfigBoolean("flag", false));
		assertEquals("127.0.0.1", prefs.getConfigString("host", null));
		// The app-config boolean is kept apart from the put* keys, so contains does not see it.
		assertFalse(prefs.contains("flag"));
		assertEquals(1, BasicDataPrefs.getInstance().getInt("i", 0));

		prefs.remove("s");
		// A missing string reads back as the empty string.
		assertEquals("", prefs.getString("s"));
		prefs.clear();
		assertTrue(prefs.getAll().isEmpty());
	}
}
