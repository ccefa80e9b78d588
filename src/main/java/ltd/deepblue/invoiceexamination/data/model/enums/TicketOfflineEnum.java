/*
 * Collects the string field keys and the integer codes that go with them for offline ticket data;
 * the keys are plain strings such as "UpdatedAt", and each of the two nested groups numbers its
 * codes 0, 1 and 2.
 */
package ltd.deepblue.invoiceexamination.data.model.enums;

/**
 * The two code groups overlap, so a value of 1 means Data under the ResCodeType field but
 * ActionUpdate under the ActionType field; read a code only together with the key it came from.
 * The key fields are static but not final, so reassigning one changes it for every user of the
 * class.
 */
public class TicketOfflineEnum {
    /**
     * 主键 Id
     */
    public static String FieldNameId = "Id";

    /**
     * 修改的数据
     */
    public static String FieldNameData = "Data";

    /**
     * 修改的数据
     */
    public static String FieldNameDatas = "Datas";

    /**
     * 数据变更日期
     */
    public static String FieldNameUpdatedAt = "UpdatedAt";

    /**
     * 数据变更类型
     */
    public static String FieldNameActionType = "ActionType";

    /**
     * 返回码类型
     */
    public static String FieldNameResCodeType = "ResCodeType";

    /**
     * 配置项Json
     */
    public static String FieldNameConfigData = "ConfigData";

    /**
     * 返回码类型
     */
    public static class ResCodeType {
        /**
         * 接受完成
         */
        public static final int Complete = 0;

        /**
         * 数据类型码
         */
        public static final int Data = 1;

        /**
         * Sql语句码
         */
        public static final int Sql = 2;
    }

    /**
     * 数据变更类型
     */
    public static class ActionType {
        /**
         * 新增数据
         */
        public static final int ActionInsert = 0;

        /**
         * 更新数据
         */
        public static final int ActionUpdate = 1;

        /**
         * 删除数据
         */
        public static final int ActionDelete = 2;
    }
}
