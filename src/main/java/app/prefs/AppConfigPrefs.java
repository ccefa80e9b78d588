/*
 * Offers one shared instance over the "common_data" store, plus two more stores: app_config for
 * booleans and config for strings. Each extra store is opened on first use and cached in a static
 * field. setApplication must run before getInstance or any accessor, since all of them read the
 * static app. Writes to the extra stores block on commit, unlike the inherited setters.
 */
package app.prefs;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class AppConfigPrefs extends AbstractPrefs {
	public static final String APP_CONFIG_PREFERENCE = "app_config";
	public static SharedPreferences appConfigPrefs = null;

	public static final String CONFIG_PREFERENCE = "config";
	public static SharedPreferences configPrefs = null;

	public static AppConfigPrefs instance = null;

	public static AppConfigPrefs getInstance() {
		// The first check skips the lock once the instance exists; the second stops two threads
		// that both saw null from each building one.
		if (instance == null) {
			synchronized(AppConfigPrefs.class) {
				if (instance == null) {
					instance = new AppConfigPrefs();
				}
			}
		}

		return instance;
	}

	public static void setApplication(Application application) {
		app = application;
	}

	@Override
	public String getPreferenceName() {
		return "common_data";
	}

	public boolean getAppConfigBoolean(String key, boolean defaultValue) {
		if (null == appConfigPrefs) {
			appConfigPrefs = app.getSharedPreferences(APP_CONFIG_PREFERENCE, Context.MODE_PRIVATE);
		}
		return appConfigPrefs.getBoolean(key, defaultValue);
	}

	public String getConfigString(String key, String defaultValue) {
		if (null == configPrefs) {
			configPrefs = app.getSharedPreferences(CONFIG_PREFERENCE, Context.MODE_PRIVATE);
		}
		return configPrefs.getString(key, defaultValue);
	}

	public void setAppConfigBoolean(String key, boolean value) {
		if (null == appConfigPrefs) {
			appConfigPrefs = app.getSharedPreferences(APP_CONFIG_PREFERENCE, Context.MODE_PRIVATE);
		}

		appConfigPrefs.edit().putBoolean(key, value).commit();
	}

	public void setConfigString(String key, String value) {
		if (null == configPrefs) {
			configPrefs = app.getSharedPreferences(CONFIG_PREFERENCE, Context.MODE_PRIVATE);
		}

		configPrefs.edit().putString(key, value).commit();
	}

}
