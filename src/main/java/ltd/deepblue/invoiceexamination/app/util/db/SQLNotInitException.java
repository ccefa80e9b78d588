/*
 * SQLException signalling that the per-user database helper is not yet initialized.
 */
package ltd.deepblue.invoiceexamination.app.util.db;

import android.database.SQLException;

public class SQLNotInitException extends SQLException {
    public SQLNotInitException(){
        super("数据库没有初始化");
    }
}
