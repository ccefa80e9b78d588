/*
 * Reads display settings from MMKV. Each read opens the SystemConfig store by id, so
 * MMKV.initialize in App.onCreate must have run first.
 */
package ltd.deepblue.invoiceexamination.app.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.tencent.mmkv.MMKV;

import ltd.deepblue.invoiceexamination.R;

/**
 * App settings kept with the other system settings in the "SystemConfig" store.
 */
public class SettingUtil {

    /**
     * The theme colour; the brand colour until one is stored under "color".
     */
    public static int getColor(Context context) {
        // The default needs a Context so the colour resource can be resolved against the theme.
        return MMKV.mmkvWithID("SystemConfig").decodeInt("color", ContextCompat.getColor(context, R.color.EipcolorPrimary));
    }

    /**
     * The list layout mode; 0 until one is stored under "listMode".
     */
    public static int getListMode() {
        return MMKV.mmkvWithID("SystemConfig").decodeInt("listMode", 0);
    }
}
