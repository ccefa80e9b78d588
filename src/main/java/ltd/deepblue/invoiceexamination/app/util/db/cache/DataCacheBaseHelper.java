/*
 * Supplies the schema and seed steps for the cache database. Each upToDbVersionN method runs the
 * SQL that moves a database from version N-1 to N, and SQLiteCacheImp.onUpgrade calls them in
 * ascending order.
 */
package ltd.deepblue.invoiceexamination.app.util.db.cache;

import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import ltd.deepblue.invoiceexamination.R;
import ltd.deepblue.invoiceexamination.app.App;
import ltd.deepblue.invoiceexamination.app.util.ResourcesUtils;

public class DataCacheBaseHelper {

    /**
     * This is read once, when the class loads, so the string resource must be readable by then.
     * upToDbVersion1 runs it before any seed file.
     */
    public static String CreateDBQL = ResourcesUtils.getString(R.string.createCache);

    /**
     * Reads a whole asset as UTF-8 text. On IOException it prints the trace and returns null to
     * the caller.
     */
    private static String readAsset(String filePath) {
        AssetManager assetManager = App.instance.getAssets();
        String text = null;
        try {
            InputStream inputStream = assetManager.open(filePath);
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
           text = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return text;
    }

    public static void upToDbVersion1(SQLiteDatabase db) {
        db.execSQL(CreateDBQL);
        db.execSQL(readAsset("cache/noLogin/" + CacheName.HomeFragment + ".sql"));
        db.execSQL(readAsset("cache/noLogin/" + CacheName.ReceiveInvoiceFragment + ".sql"));
    }

    public static void upToDbVersion2(SQLiteDatabase db) {
        // Holds only the version-2 seed. On a fresh install it runs after upToDbVersion1 in the
        // same onUpgrade loop.
        db.execSQL(readAsset("cache/noLogin/" + CacheName.UIActionConfigs + ".sql"));
    }

}
