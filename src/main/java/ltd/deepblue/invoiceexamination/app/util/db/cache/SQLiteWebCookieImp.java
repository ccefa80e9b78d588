/*
 * Opens the WebView cookie store under the app's data directory as a SQLite database through one
 * shared helper. initializeInstance must run before getInstance, which otherwise throws
 * SQLNotInitException, and it closes any earlier connection first. The database file is used as
 * found, because onCreate delegates to an empty onUpgrade, so neither creation nor a version
 * change alters its tables.
 */
package ltd.deepblue.invoiceexamination.app.util.db.cache;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.io.File;

import ltd.deepblue.invoiceexamination.app.App;
import ltd.deepblue.invoiceexamination.app.util.db.SQLNotInitException;

public class SQLiteWebCookieImp extends SQLiteOpenHelper {

    private static SQLiteWebCookieImp instance;
    private static final int version = 2;
    private static final String DBName = "cookies";

    private SQLiteWebCookieImp() {
        super(App.instance, dbName(), null, version);
    }

    public static synchronized SQLiteDatabase getInstance() {
        if (instance == null) {
            throw new SQLNotInitException();
        }
        return instance.getReadableDatabase();
    }

    public static synchronized void initializeInstance() {
        if (instance != null) {
            instance.getWritableDatabase().close();
            instance = null;
        }
        instance = new SQLiteWebCookieImp();
    }

    /**
     * Builds the path from the data directory, the package name and app_webview/Cookies. If no
     * file exists there it returns null, and SQLiteOpenHelper treats a null name as an in-memory
     * database.
     */
    private static String dbName() {
        String dbPath = Environment.getDataDirectory().getAbsolutePath() + Environment.getDataDirectory().getPath() +
                File.separator + App.instance.getPackageName() + File.separator + "app_webview" + File.separator +
                "Cookies";
        File file =new File(dbPath);
        if (!file.exists()) {
            return null;
        }
        return file.getPath();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        onUpgrade(db, 0, version);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Foreign keys are switched on only for a writable connection.
        if (!db.isReadOnly()) {
            // Enable foreign key constraints FK约束
            db.execSQL("PRAGMA foreign_keys = ON;");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
