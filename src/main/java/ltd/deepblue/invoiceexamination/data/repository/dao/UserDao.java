/*
 * Loads the current user's profile from the first row of a query whose SQL text is stored as a
 * resource. Each column is copied into a UserInfoModel. The token comes from CacheUtil, not from
 * the database.
 */
package ltd.deepblue.invoiceexamination.data.repository.dao;

import android.database.Cursor;

import ltd.deepblue.invoiceexamination.R;
import ltd.deepblue.invoiceexamination.app.App;
import ltd.deepblue.invoiceexamination.app.util.GsonUtils;
import ltd.deepblue.invoiceexamination.app.util.cache.CacheUtil;
import ltd.deepblue.invoiceexamination.app.util.db.SQLiteImp;
import ltd.deepblue.invoiceexamination.data.model.bean.UserAuthed;
import ltd.deepblue.invoiceexamination.data.model.bean.UserInfoModel;

public class UserDao {
    /**
     * The model is created before the query runs. When there is no row, an unfilled model is
     * returned, never null.
     */
    public static UserInfoModel queryUser() {
        Cursor cursor = SQLiteImp.getInstance().rawQuery(App.getInstance().getString(R.string.queryUser), null);
        UserInfoModel userInfoModel = new UserInfoModel();
        if (cursor.moveToFirst()) {
            userInfoModel.UserId = cursor.getString(0);
            userInfoModel.UserName = cursor.getString(1);
            userInfoModel.NickName = cursor.getString(2);
            userInfoModel.PictureIcon = cursor.getString(3);
            userInfoModel.MobilePhone = cursor.getString(4);
            userInfoModel.Email = cursor.getString(5);
            // Column 5 fills both Email and InvoiceEmail, so the two always start out with the
            // same value.
            userInfoModel.InvoiceEmail = cursor.getString(5);
            // Flag columns count as true only when they are exactly 1, so 0, 2 or any other value
            // gives false.
            userInfoModel.VerifiedPhone = (cursor.getShort(6) == 1);
            userInfoModel.HadSetPassword = (cursor.getShort(7) == 1);
            userInfoModel.CustomEmail = cursor.getString(8);
            userInfoModel.SafeEmail = cursor.getString(9);
            userInfoModel.VerifiedSafeEmail = (cursor.getShort(10) == 1);
            userInfoModel.LastDays = cursor.getString(11);
            userInfoModel.Token = CacheUtil.INSTANCE.getToken();
            userInfoModel.AuthsJson = cursor.getString(12);
            // Auths is parsed from the raw JSON in column 12, and the raw string is also kept in
            // AuthsJson.
            userInfoModel.Auths = GsonUtils.jsonToList(userInfoModel.AuthsJson, UserAuthed.class);
        }
        cursor.close();
        return userInfoModel;
    }
}
