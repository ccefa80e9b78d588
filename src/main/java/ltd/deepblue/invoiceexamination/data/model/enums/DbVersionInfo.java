/*
 * Pairs one database version number with the SQL scripts that belong to it; the script list starts
 * empty rather than null, and setSqls stores the given list itself, so later changes to that list
 * show here.
 */
package ltd.deepblue.invoiceexamination.data.model.enums;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库版本信息模型
 */

public class DbVersionInfo {
    /**
     * 版本号
     */
    public int DbVersion;

    /**
     * 此版本号包含哪些数据库脚本
     */
    public List<String> Sqls = new ArrayList<>();

    public int getDbVersion() {
        return DbVersion;
    }

    public List<String> getSqls() {
        return Sqls;
    }

    public void setDbVersion(int dbVersion) {
        DbVersion = dbVersion;
    }

    public void setSqls(List<String> sqls) {
        Sqls = sqls;
    }

    @Override
    public String toString() {
        // Throws NullPointerException if setSqls was given null; for version 3 with one script "a"
        // this yields "DbVersion = 3 and Sqls = [a]".
        return String.format("DbVersion = %s and Sqls = %s", DbVersion, Sqls.toString());
    }
}
