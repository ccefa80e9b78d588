/*
 * Wraps one SharedPreferences store behind typed getters and setters. Each subclass picks the
 * store by returning a name from getPreferenceName, and a null or empty name selects the default
 * store. Every write goes through PrefsCommitter.commitCompat. The constructor reads the static
 * app, so app has to be assigned before any subclass is built.
 */
package app.prefs;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.Map;

public abstract class AbstractPrefs {
    /**
     * Shared by every subclass; AppConfigPrefs.setApplication assigns it.
     */
    public static Application app = null;

    public SharedPreferences prefs;


    public AbstractPrefs() {
        // getPreferenceName is called from the constructor, before the subclass's own instance
        // fields are initialised, so an override must not read them.
        if(ValueUtils.isEmptyString(getPreferenceName())) {
            prefs = PreferenceManager.getDefaultSharedPreferences(app);
        } else {
            prefs = app.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE);
        }
    }

    public void clear() {
        // Removes every key in this store only; other stores are left alone.
        SharedPreferences.Editor editor = prefs.edit().clear();
        PrefsCommitter.commitCompat(editor);
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    public Boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    /**
     * A missing key yields an empty string rather than null; getStringWithDefault lets the caller
     * choose another fallback.
     */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public String getStringWithDefault(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void remove(String key) {
        // Null, empty or absent keys are skipped, so no editor is opened and nothing is written.
        if (!TextUtils.isEmpty(key) && prefs.contains(key)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove(key);
            PrefsCommitter.commitCompat(editor);
        }
    }

    public void putBoolean(String key, boolean bool) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, bool);
        PrefsCommitter.commitCompat(editor);
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        PrefsCommitter.commitCompat(editor);
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        PrefsCommitter.commitCompat(editor);
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        PrefsCommitter.commitCompat(editor);
    }




    public abstract String getPreferenceName();

}
