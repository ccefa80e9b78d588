/*
 * Gives a lazily created single instance whose store is the file named by PREFERENCE_NAME; reads
 * and writes come from the inherited methods, and the static app must be set first.
 */
package app.prefs;

public class BasicDataPrefs extends AbstractPrefs {
    public static final String PREFERENCE_NAME = "network_api_module_basic_data_preference";

    public static BasicDataPrefs instance = null;

    public static BasicDataPrefs getInstance() {
        if (instance == null) {
            synchronized (BasicDataPrefs.class) {
                if (instance == null) {
                    instance = new BasicDataPrefs();
                }
            }
        }

        return instance;
    }

    @Override
    public String getPreferenceName() {
        return PREFERENCE_NAME;
    }
}
