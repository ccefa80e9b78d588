/*
 * Pulls incremental changes from a server into the local SQLite database. Each request is built
 * from the DBInfoName rows: the DBVersion row plus one last-update timestamp per table. The reply
 * is routed by ResCodeType to config parsing, row upserts and deletes, or running server-supplied
 * SQL. A true result means another round is needed. firstSyncThenDB repeats rounds reactively and
 * then switches to the caller's observable, while postSync and LoopPost repeat them blocking on a
 * background thread through the shared mIsLoop flag and observer. Class-level synchronization
 * keeps rounds from interleaving their writes.
 */
package ltd.deepblue.invoiceexamination.app.util.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonSyntaxException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.disposables.Disposable;

import ltd.deepblue.invoiceexamination.R;
import ltd.deepblue.invoiceexamination.app.App;
import ltd.deepblue.invoiceexamination.app.util.RxSchedulers;
import ltd.deepblue.invoiceexamination.app.util.ThreadUtils;
import ltd.deepblue.invoiceexamination.app.util.cache.CacheUtil;
import ltd.deepblue.invoiceexamination.data.model.bean.TicketOfflineRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.TicketOfflineRequestBuilder;
import ltd.deepblue.invoiceexamination.data.model.bean.TimespanDatas;
import ltd.deepblue.invoiceexamination.data.model.bean.UserInfoModel;
import ltd.deepblue.invoiceexamination.data.model.enums.TicketOfflineEnum;
import ltd.deepblue.invoiceexamination.data.repository.api.TicketOfflineAPi;
import ltd.deepblue.invoiceexamination.data.repository.dao.UserDao;
import ltd.deepblue.invoiceexamination.data.repository.exception.ReTrySyncException;
import ltd.deepblue.invoiceexamination.data.repository.exception.TokenErrorException;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class SyncDataUtils {
    /**
     * Upper bound on rounds in LoopPost; because the counter starts at 1, at most 29 requests are
     * made.
     */
    private static final long LoopMax = 30;
    /**
     * Delete filter whose placeholder is bound to the row id.
     */
    public static String SQLDelete = "Id = ?";
    /**
     * Filled in with String.format; getContentValues uses the resulting cursor only for its column
     * names.
     */
    public static String SQLSelectAll = "select * from %s ";
    /**
     * Overwritten with a freshly built request each time firstSyncThenDB's upstream is subscribed.
     */
    public static TicketOfflineRequest ticketOfflineRequest;
    /**
     * Reset and read by postSync and written by observer.onNext; volatile because the callback may
     * run on another thread.
     */
    public static volatile Boolean mIsLoop = false;

    /**
     * defer builds the request at subscribe time, so each retry carries the timestamps written by
     * the previous round. Example: a Data reply makes handleResponseBody return true, flatMap
     * throws ReTrySyncException, retryWhen re-emits it and the deferred source is subscribed again
     * with a new request. A Complete reply returns false and hands over to observableSource. Any
     * other error ends the chain, and results are scheduled through io_main.
     */
    public static <T> Observable firstSyncThenDB(Observable<T> observableSource) {
        return Observable.defer(new Callable<ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> call() {

                ticketOfflineRequest = getTicketOfflineRequest();
                return TicketOfflineAPi.getInstance().GetTimespanDatas(ticketOfflineRequest);
            }
        }).map(new Function<ResponseBody, Boolean>() {
            @Override
            public Boolean apply(ResponseBody respose) {
                //解析appserver返回的数据
                return handleResponseBody(respose);
            }
        }).flatMap(new Function<Boolean, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Boolean retry) throws Exception {
                //retry 标识是否重新请求数据
                if (retry) {
                    // Thrown only to drive the retryWhen below; it never reaches subscribers.
                    throw new ReTrySyncException();
                }
                return observableSource;
            }
        }).retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Observable<Throwable> observable) {
                return observable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Throwable throwable) {
                        if (throwable instanceof TokenErrorException) {
                            // Throwing inside the retry handler's flatMap errors the retry stream,
                            // which terminates the whole chain with this exception.
                            throw new TokenErrorException();
                        }
                        if (throwable instanceof ReTrySyncException) {
                            // Emitting an item resubscribes to the deferred source and starts a
                            // new round.
                            return Observable.just(throwable);
                        }
                        return Observable.error(throwable);
                    }
                });
            }
        }).compose(RxSchedulers.io_main());
    }

    //请求服务端同步数据，返回是否还需要继续请求
    public synchronized static Boolean postSync() {
        // mIsLoop is reset first so a round whose response fails or errors reports false. The
        // returned value is whatever onNext stored before subscribe returned.
        TicketOfflineRequest request = getTicketOfflineRequest();
        mIsLoop = false;
        TicketOfflineAPi.getInstance().GetTimespanDatas(request).subscribe(observer);
        return mIsLoop;
    }

    /**
     * Builds a full row for tableName, taking the column list from the table itself, so every
     * column is set and a CONFLICT_REPLACE insert leaves no stale values. Missing keys become
     * null. JSONObject.NULL is not Java null and matches no branch, so JSON nulls and nested
     * values are left out. Id is written last and overrides any Id inside the data. Example:
     * columns Id, Name, Amount with data {"Name":"a"} give Id=id, Name="a", Amount=null.
     */
    @NonNull
    private static ContentValues getContentValues(String tableName, JSONObject jsonObject, String Id) {

        SQLiteDatabase db = SQLiteImp.getInstance();
        ContentValues values = new ContentValues();
        Cursor cursor = db.rawQuery(String.format(SQLSelectAll, tableName), null);

        for (int i = 0; i < cursor.getColumnCount(); i++) {
            String filedName = cursor.getColumnName(i);
            if (jsonObject.has(filedName)) {
                Object value = jsonObject.opt(filedName);
                if (value == null) {
                    values.putNull(filedName);
                } else if (value instanceof Integer) {
                    values.put(filedName, jsonObject.optInt(filedName));
                } else if (value instanceof Long) {
                    values.put(filedName, jsonObject.optLong(filedName));
                } else if (value instanceof Double) {
                    values.put(filedName, jsonObject.optDouble(filedName));
                } else if (value instanceof String) {
                    values.put(filedName, jsonObject.optString(filedName));
                } else if (value instanceof Boolean) {
                    values.put(filedName, jsonObject.optBoolean(filedName));
                }
            } else {
                values.putNull(filedName);
            }
        }
        cursor.close();
        values.put("Id", Id);
        return values;
    }

    /**
     * Matches the server's table key to the real table name case-insensitively, so "user" resolves
     * to a stored "User". An absent table throws SQLException, which parseData catches and rolls
     * back.
     */
    private static String getTableName(SQLiteDatabase db, String tableName) {
        Cursor cursor = db.rawQuery("select name from sqlite_master where type = 'table' and name = ? COLLATE NOCASE", new String[]{tableName});
        try {
            if (!cursor.moveToFirst()) {
                throw new SQLException("no such table: " + tableName);
            }
            return cursor.getString(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Reads DBInfoName positionally: column 0 is the name and column 1 the value. The DBVersion
     * row supplies the version; every other row becomes a TimespanDatas with that table's last
     * UpdatedAt. An empty table yields version 0 and an empty list.
     */
    public static TicketOfflineRequest getTicketOfflineRequest() {
        SQLiteDatabase db = SQLiteImp.getInstance();
        int dbVersion = 0;
        List<TimespanDatas> tables = new ArrayList<>();
        Cursor cursor = db.query(SQLiteImp.DBInfoName, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            String name = cursor.getString(0);
            if (name.equals("DBVersion")) {
                dbVersion = cursor.getInt(1);
            } else {
                TimespanDatas timespanDatas = new TimespanDatas();
                timespanDatas.TableName = cursor.getString(0);
                timespanDatas.UpdatedAt = cursor.getString(1);
                tables.add(timespanDatas);
            }
        }
        cursor.close();
        return new TicketOfflineRequestBuilder().DbVersion(dbVersion).TimespanDatas(tables).build();
    }

    /**
     * 处理同步是数据
     *
     * @param res
     * @return true 标识需要重新同步最新数据
     */
    public synchronized static boolean handleResponseBody(ResponseBody res) {
        // A body that cannot be read counts as finished (false), so it never causes a retry.
        try {
            String json = res.string();
            return handleJSON(json);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Only a ResCode of 1000 is processed; any other code shows Msg as a toast and returns false.
     * Complete applies config and ends syncing. Data and Sql return true so the next round fetches
     * what follows. Unknown types and malformed JSON return false. A SQLException from executSQL
     * is not caught here and propagates to the caller.
     */
    private synchronized static boolean handleJSON(String json) {

        try {
            JSONObject res = new JSONObject(json);
            if (res.getInt("ResCode") == 1000) {
                int resCodeType = res.getInt(TicketOfflineEnum.FieldNameResCodeType);
                if (resCodeType == TicketOfflineEnum.ResCodeType.Complete) {
                    parseConfigData(res);
                } else if (resCodeType == TicketOfflineEnum.ResCodeType.Data) {
                    parseData(res);
                    return true;
                } else if (resCodeType == TicketOfflineEnum.ResCodeType.Sql) {
                    executSQL(res);
                    return true;
                }
                return false;
            } else {
                ToastUtils.showShort(res.getString("Msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 处理服务端返回的配置信息
     */
    private synchronized static void parseConfigData(JSONObject res) {
        // A reply without ConfigData leaves nothing to do; a malformed entry stops the loop there
        // through the caught JSONException.
        if (res.has(TicketOfflineEnum.FieldNameConfigData)) {
            try {
                JSONArray array = res.getJSONArray(TicketOfflineEnum.FieldNameConfigData);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    if (jsonObject != null) {
                        String key = jsonObject.getString("Key");
                        String value = jsonObject.getString("Value");
                        if (!TextUtils.isEmpty(key)) {
                            if (key.equals("EmailServerId")) {
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 执行服务端返回的SQL，并记录数据库版本
     */
    private synchronized static void executSQL(JSONObject jsonObject) throws JSONException {
        // Each array entry may hold several statements joined by ';', so it is split because
        // execSQL runs one statement per call. A failing statement is rethrown before the version
        // is written, so the next request still carries the old DbVersion.
        SQLiteDatabase db = SQLiteImp.getInstance();
        jsonObject = jsonObject.getJSONObject("DbDatas");
        JSONArray array = jsonObject.getJSONArray("Sqls");
        String dbVersion = jsonObject.getString("DbVersion");
        for (int i = 0; i < array.length(); i++) {
            String sqls[] = array.getString(i).split(";");
            for (String sql : sqls) {
                if (sql.trim().isEmpty()) {
                    continue; // the blank after a closing ';'
                }
                try {
                    db.execSQL(sql);
                } catch (SQLException e) {
                    e.printStackTrace();
                    throw e;
                }
            }
        }
        // Upserted with CONFLICT_REPLACE; getTicketOfflineRequest reads this row back as the
        // version for the next request.
        ContentValues values = new ContentValues();
        values.put("Name", "DBVersion");
        values.put("Value", dbVersion);
        db.insertWithOnConflict(SQLiteImp.DBInfoName, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * 按表写入服务端返回的增删改数据，并记录每张表的更新时间
     */
    private synchronized static void parseData(JSONObject root) {
        // The whole reply is applied in one transaction. Any exception, such as bad JSON or an
        // unknown table, is caught, and because setTransactionSuccessful is skipped every write in
        // this round rolls back, timestamps included. The method still returns normally, so
        // handleJSON reports true and the next round resends the old timestamps.
        SQLiteDatabase db = SQLiteImp.getInstance();
        db.beginTransaction();
        try {
            if (!root.has(TicketOfflineEnum.FieldNameDatas)) {
                return;
            }
            JSONObject jsonObject = root.getJSONObject(TicketOfflineEnum.FieldNameDatas);
            Iterator<String> sIterator = jsonObject.keys();
            while (sIterator.hasNext()) {
                // 获得key
                String table = sIterator.next();
                JSONObject tableJson = jsonObject.getJSONObject(table);
                String updatedAt = tableJson.getString(TicketOfflineEnum.FieldNameUpdatedAt);
                JSONArray tableDatas = tableJson.getJSONArray(TicketOfflineEnum.FieldNameDatas);
                for (int i = 0; i < tableDatas.length(); i++) {

                    JSONObject data = tableDatas.getJSONObject(i);
                    String id = data.getString(TicketOfflineEnum.FieldNameId);
                    // Unknown action types are ignored.
                    switch (data.getInt(TicketOfflineEnum.FieldNameActionType)) {
                        // Insert and update share one path: a full-row replace. Example: an update
                        // for id 7 with Data {"Name":"b"} leaves row 7 with Name b and its other
                        // columns null. Without Data the action is skipped.
                        case TicketOfflineEnum.ActionType.ActionInsert:
                        case TicketOfflineEnum.ActionType.ActionUpdate:
                            if (data.has(TicketOfflineEnum.FieldNameData)) {
                                String tableName = getTableName(db, table);
                                db.insertWithOnConflict(tableName, null, getContentValues(tableName, data.getJSONObject(TicketOfflineEnum.FieldNameData), id), SQLiteDatabase.CONFLICT_REPLACE);
                            }
                            break;
                        case TicketOfflineEnum.ActionType.ActionDelete:
                            // Deletes by Id; a missing row simply deletes nothing.
                            db.delete(getTableName(db, table), SQLDelete, new String[]{id});
                            break;
                        default:

                    }
                }
                // Written after the table's rows inside the same transaction, so the stored
                // timestamp only advances when the rows commit. The next request then asks only
                // for changes after updatedAt.
                ContentValues values = new ContentValues();
                values.put("Name", table);
                values.put("Value", updatedAt);
                db.insertWithOnConflict(SQLiteImp.DBInfoName, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                // Changes to User or Members reload the user from the database and refresh both
                // the cached login info and the LiveData. postValue is used because this runs off
                // the main thread.
                switch (table) {
                    case "User":
                    case "Members":
                        UserInfoModel user = UserDao.queryUser();
                        CacheUtil.INSTANCE.setLoginInfo(user);
                        App.getAppViewModel().getUserInfoLiveData().postValue(user);
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * One instance is shared by every postSync call, and its only output is mIsLoop.
     */
    public static Observer<ResponseBody> observer = new Observer<ResponseBody>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(ResponseBody body) {

            try {
                //同步完成后是否重新检测需要同步
                mIsLoop = handleResponseBody(body);
            } catch (Exception e) {

                e.printStackTrace();
                this.onError(new JsonSyntaxException(App.instance.getString(R.string.eip_data_fail)));
            }
        }

        @Override
        public void onError(Throwable e) {
            String msg = "";
            // && binds tighter than ||, so the last clause means "an IOException that is not an
            // EOFException". EOFException therefore falls to the data-failure branch.
            if (e instanceof HttpException || e instanceof ConnectException || e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof IOException && !(e instanceof EOFException)) {
                msg = App.instance.getString(R.string.eip_request_fail);
            } else if (e instanceof EOFException || e instanceof JsonSyntaxException) {
                msg = App.instance.getString(R.string.eip_data_fail);
            } else if (e instanceof SQLNotInitException) {

            }

            // Errors of other types leave msg empty and show nothing.
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showShort(msg);
            }
        }

        @Override
        public void onComplete() {
        }
    };

    @WorkerThread
    public static void WorkThreadLoopPost() {
        // Runs LoopPost on a new plain thread so its background-thread assertion holds. Every
        // exception, including the round-limit one, is only printed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    LoopPost();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 持续进行同步，表示有可能有很大量的数据，或者有很多等待更改的数据
     *
     * @throws Exception
     */
    @WorkerThread
    public synchronized static void LoopPost() throws Exception {
        // A background thread is required because postSync is used as a blocking call. postTimes
        // runs from 1 to 29 and stops at the first false. Example: three true rounds then false
        // breaks at postTimes 4 with no throw, while 29 true rounds leave postTimes at 30 and
        // throw.
        ThreadUtils.assertBackgroundThread();
        long postTimes = 1;
        boolean flag;
        for (; postTimes < LoopMax; postTimes++) {
            flag = SyncDataUtils.postSync();
            if (!flag) {
                break;
            }
        }
        if (postTimes >= LoopMax) {
            throw new IllegalAccessException("同步次数过多");
        }
    }

}
