/*
 * Keeps one SQLite database per user id behind a single static helper that initializeInstance
 * replaces and getInstance hands out. After each switch, checkOfflineDbVersion compares the
 * DBVersion row in DBInfo with the offline-package config from XmlUtils. For a new or older
 * database, executSQL runs that config's SQL and then records its DBVersion.
 */
package ltd.deepblue.invoiceexamination.app.util.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.List;

import ltd.deepblue.invoiceexamination.app.App;
import ltd.deepblue.invoiceexamination.app.util.XmlUtils;
import ltd.deepblue.invoiceexamination.data.model.enums.DbVersionInfo;

/**
 * One database file per user id; only one helper instance is live at a time.
 */
public class SQLiteImp extends SQLiteOpenHelper {

    /**
     * Current helper; null until initializeInstance runs, so getInstance throws before then.
     */
    private static SQLiteImp instance;

    /**
     * Schema version given to SQLiteOpenHelper, separate from the DBVersion value kept in DBInfo.
     */
    private static final int version = 16;
    public static String DBInfoName = "DBInfo";

    private static int localDbVersion;

    private SQLiteImp(String name) {
        super(App.instance, name, null, version);
    }

    private static void checkOfflineDbVersion(String dbName) {
        String path = App.instance.getDatabasePath(dbName).getPath();
        File file = new File(path);
        // A missing file or version 0 is treated as a new database and gets the config for version
        // 0.
        if (!file.exists() || instance.getReadableDatabase().getVersion() == 0) {
            try {
                DbVersionInfo info = XmlUtils.GetOfflineDbVersionConfig(App.instance, 0);
                executSQL(instance.getReadableDatabase(), info);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Column 0 is read as the name and column 1 as the value, so the column order of
            // DBInfo matters here.
            Cursor cursor = instance.getReadableDatabase().query(DBInfoName, null, null, null, null, null, null);
            while(cursor.moveToNext()) {//判断是否还有下一行
                String name=cursor.getString(0);
                if (name.equals("DBVersion")) {
                    localDbVersion = cursor.getInt(1);//根据列索引获取值
                    try {
                        DbVersionInfo info = XmlUtils.GetOfflineDbVersionConfig(App.instance, localDbVersion);
                        // A config DbVersion of 0 means nothing to apply; e.g. stored 3 with
                        // config 5 runs the update, while stored 5 with config 5 skips it.
                        if (info.DbVersion != 0 && localDbVersion < info.DbVersion) {
                            executSQL(instance.getReadableDatabase(), info);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            cursor.close();
        }
    }
    //获取并执行离线包数据存储的sql语句
    private synchronized static void executSQL(SQLiteDatabase db, DbVersionInfo info) {
        List<String> list = info.Sqls;
        String dbVersion = String.valueOf(info.DbVersion);
        for (int i = 0; i < list.size(); i++) {
            // One entry may hold several statements; "A;B;" splits into "A", "B" and a blank
            // piece.
            String[] sqls =  list.get(i).split(";");
            for (String sql : sqls) {
                if (sql.trim().isEmpty()) {
                    continue; // the blank after a closing ';'
                }
                try {
                    db.execSQL(sql);//执行sql语句
                } catch (SQLException e) {
                    e.printStackTrace();
                    // A failing statement ends the update before DBVersion is recorded.
                    throw e;
                }
            }
        }
        ContentValues cv = new ContentValues();
        cv.put("Name", "DBVersion");
        cv.put("Value", dbVersion);
        // Records the applied version once every statement ran; REPLACE overwrites the earlier
        // DBVersion row.
        db.insertWithOnConflict(DBInfoName, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }
    //用来得到数据库实例
    public static synchronized SQLiteDatabase getInstance() {
        if (instance!=null){
            return instance.getReadableDatabase();
        }
        throw new SQLNotInitException();
    }

    /*
     * 用来初始化数据库实例
     */
    public static synchronized void initializeInstance(String userId) {
        if (userId==null)
            throw new RuntimeException("userId不能为空");
        if (instance!=null){
            // The previous user's database is closed before the helper is swapped, so only one
            // stays open.
            instance.getWritableDatabase().close();
            instance = null;
        }
        instance = new SQLiteImp(userId);
        checkOfflineDbVersion(userId);
    }

    /*
     * 创建数据库时调用
     */
    public void onCreate(SQLiteDatabase db) {
        // Creation is routed through onUpgrade starting from version 0.
        onUpgrade(db,0,version);
    }

    /*
     * 数据库打开时调用
     */
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Foreign key enforcement is per connection, so it is switched on at each writable open.
        if (!db.isReadOnly()) {
            // 启用外键约束
            db.execSQL("PRAGMA foreign_keys = ON;");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Steps oldVersion up to newVersion; from onCreate it counts 0 to 16.
        while (oldVersion < newVersion) {
            oldVersion++;
        }
    }
}
