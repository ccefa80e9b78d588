/*
 * Owns the single helper for the local cache database and hands out its connection.
 * initializeInstance must run before getInstance; it closes any earlier database and builds a
 * fresh helper. The first getInstance then opens the file, which creates or upgrades it through
 * onUpgrade, and creation replays every step from version 0.
 */
package ltd.deepblue.invoiceexamination.app.util.db.cache;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ltd.deepblue.invoiceexamination.app.App;
import ltd.deepblue.invoiceexamination.app.util.db.SQLNotInitException;

public class SQLiteCacheImp extends SQLiteOpenHelper {

    private static SQLiteCacheImp instance;
    /**
     * Raising this needs a matching case in onUpgrade, because the loop runs each step from the
     * stored version up to this one.
     */
    private static final int version = 2;
    private static final String DBName = "Eip-DB-Cache";

    private SQLiteCacheImp(String DBName) {
        super(App.instance, DBName, null, version);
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
        instance = new SQLiteCacheImp(DBName);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        onUpgrade(db, 0, version);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        if (!db.isReadOnly()) {
            // Enable foreign key constraints FK约束
            db.execSQL("PRAGMA foreign_keys = ON;");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each pass applies one step. A new database goes 0→1→2 and runs both helpers, while a
        // version-1 database runs only case 1.
        for (int i = oldVersion; i < newVersion; i++)
            switch (i) {
                case 0: {
                    DataCacheBaseHelper.upToDbVersion1(db);
                    break;
                }
                case 1: {
                    DataCacheBaseHelper.upToDbVersion2(db);
                    break;
                }
            }
    }

}
