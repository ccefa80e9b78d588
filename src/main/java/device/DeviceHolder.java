/*
 * A single eagerly created instance. init fills in the package, version, model and SDK level once,
 * and toJson writes them under the package, version, model and sdk keys. Both methods lock the
 * instance, so toJson never sees a half-filled state.
 */
package device;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the description of this device and app that goes with the stats reports.
 */
public class DeviceHolder {
    private static final DeviceHolder instance = new DeviceHolder();

    private String packageName;
    private String versionName;
    private String model;
    private int sdk;

    public static DeviceHolder getInstance() {
        return instance;
    }

    /**
     * Reads the description on the first call; later calls keep it.
     */
    public synchronized void init(Context context) throws Exception {
        if (packageName != null) return;
        versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        model = Build.MANUFACTURER + " " + Build.MODEL;
        sdk = Build.VERSION.SDK_INT;
        // Written last so that it marks success: if getPackageInfo throws above, packageName stays
        // null and the next init tries again.
        packageName = context.getPackageName();
    }

    /**
     * Empty until init has run.
     */
    public synchronized JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        if (packageName == null) return json;
        json.put("package", packageName);
        json.put("version", versionName);
        json.put("model", model);
        json.put("sdk", sdk);
        return json;
    }
}
