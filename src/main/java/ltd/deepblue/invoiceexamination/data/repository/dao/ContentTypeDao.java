/*
 * Reads lookup data from the app's SQLite database, which it gets from SQLiteImp.getInstance(),
 * and returns it as model objects. There are three kinds of lookup. The first returns code and
 * name pairs filtered by a numeric ContentTypeEnum value. The second builds a two-level tree of
 * cost types from rows that point to each other by ParentId. The third reads single string values,
 * each taken from the Name column of the ContentType row whose Coded matches a fixed key. Every
 * method is static and opens its own cursor, so calls can happen in any order. Each method closes
 * its cursor once it has read all rows.
 */
package ltd.deepblue.invoiceexamination.data.repository.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.invoiceexamination.R;
import ltd.deepblue.invoiceexamination.app.util.ResourcesUtils;
import ltd.deepblue.invoiceexamination.app.util.db.SQLiteImp;
import ltd.deepblue.invoiceexamination.data.model.bean.ChargeTypeModel;
import ltd.deepblue.invoiceexamination.data.model.bean.EnumTypeModel;
import ltd.deepblue.invoiceexamination.data.model.bean.NewInvoiceTypesModel;

public class ContentTypeDao {
     /**
      * Binds type as the only query argument. For each row it reads column 1 as an int Coded and
      * column 2 as Name, and skips column 0. It returns an empty list when no rows match. For
      * example, getEumType(ContentTypeEnum.GwFeeType) binds "4".
      */
     public static List<EnumTypeModel> getEumType(int type) {
        List<EnumTypeModel> list = new ArrayList<>();
        Cursor cursor = getEnumCursor(type);
        while (cursor.moveToNext()) {
            EnumTypeModel enumTypeModel = new EnumTypeModel();
            enumTypeModel.Coded = cursor.getInt(1);
            enumTypeModel.Name = cursor.getString(2);
            list.add(enumTypeModel);

        }
        cursor.close();
        return list;
    }
        /**
         * Numeric type codes used as the bind argument of the queries. They range from 1 to 17,
         * with 11 not assigned here. The class holds only constants, so callers use
         * ContentTypeEnum.X and never create an instance.
         */
        public class ContentTypeEnum {
           public static final int InvoiceType = 3;//发票类型
           public static final int Config = 16;
           public static final int Guide = 1;//引导页
           public static final int Html = 14;
           public static final int Knowledge = 2;//财务知识
           public static final int GwFeeType = 4;//公务费用类型
           public static final int InvoiceDateOptions = 5;//发票日期
           public static final int InvoiceHotWordOptions = 12;//发票关键字
           public static final int InvoicePropertyOptions = 10;
           public static final int InvoiceSourceOptions = 7;//发票来源
           public static final int InvoiceStatusOptions = 6;//发票状态
           public static final int InvoiceValidateOptions = 9;
           public static final int InvoiceCheckType = 8; //增值税选择验真项
           public static final int PageUrl = 17; //页面链接
           public static final int ThirdParty = 15; //第三方
           public static final int Url = 13; //网址
       }
                    /**
     * 查询费用类型，并按 ParentId 组装为两级树
     *
     * @return 费用类型集合
     */
     public static NewInvoiceTypesModel queryInvoiceCostType() {
        // Uses the cost-type query with type 3 (InvoiceType). Columns 0 to 6 map in order to Id,
        // Coded, Name, ParentId, Sort, ColorCode and Abbreviation.
        Cursor cursor = getCostEnumCursor(ContentTypeEnum.InvoiceType);
        List<ChargeTypeModel> firstLevel = new ArrayList<>();
        List<ChargeTypeModel> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            ChargeTypeModel chargeTypeModel = new ChargeTypeModel();
            chargeTypeModel.Id = cursor.getString(0);
            chargeTypeModel.Coded = cursor.getString(1);
            chargeTypeModel.Name = cursor.getString(2);
            chargeTypeModel.ParentId = cursor.getString(3);
            chargeTypeModel.Sort = cursor.getInt(4);
            chargeTypeModel.ColorCode = cursor.getString(5);
            chargeTypeModel.Abbreviation = cursor.getString(6);
            rows.add(chargeTypeModel);
        }
        // 第一项为根节点，其直接子项作为一级分类
        for (int i = 1; i < rows.size(); i++) {
            ChargeTypeModel firModel = rows.get(i);
            if (firModel.getParentId().equals(rows.get(0).getId())) {
                firModel.setChildren(new ArrayList<ChargeTypeModel>());
                firstLevel.add(firModel);

            }
        }
        // Second pass: each row whose ParentId matches a first-level Id is added to that node's
        // children. Only two levels are built. For example, with root R, A and B under R, A1 under
        // A, and A2 under A1, the result is Data = [A{children: [A1]}, B{children: []}], and A2 is
        // left out.
        for (int i = 0; i < firstLevel.size(); i++) {

            for (int j = 0; j < rows.size(); j++) {
                if (firstLevel.get(i).getId().equals(rows.get(j).getParentId())) {
                    firstLevel.get(i).getChildren().add(rows.get(j));
                }
            }
        }
        // The cursor is closed only after both passes, but every value has already been copied
        // into the models, so nothing reads from it after this point.
        cursor.close();
        NewInvoiceTypesModel newInvoiceTypesModel = new NewInvoiceTypesModel();
        newInvoiceTypesModel.Data = firstLevel;
        return newInvoiceTypesModel;
    }

          /**
           * Same as getEnumCursor, but runs the cost-type SQL. The caller owns the returned cursor
           * and must close it.
           */
          private static Cursor getCostEnumCursor(int type) {//费用类型
        SQLiteDatabase db = SQLiteImp.getInstance();
        return db.rawQuery(ResourcesUtils.getString(R.string.queryInvoiceCostEnumType), new String[]{String.valueOf(type)});
    }
          /**
           * The SQL text comes from a string resource. The int type is passed as its string form
           * for the single placeholder.
           */
          private static Cursor getEnumCursor(int type) {
        SQLiteDatabase db = SQLiteImp.getInstance();
        return db.rawQuery(ResourcesUtils.getString(R.string.queryInvoiceEnumType), new String[]{String.valueOf(type)});
    }
        /**
         * The loop keeps overwriting url, so the result is the Name of the last row with this
         * Coded. It returns null when no row has the key. The getters below follow the same
         * pattern, each with its own Coded key.
         */
        public static String getSafeInsuranceUrl() {//安全保险
        String url = null;
           SQLiteDatabase db = SQLiteImp.getInstance();
        Cursor cursor = db.rawQuery(" SELECT Name  FROM ContentType where Coded='INSURANCE_URL'", null);
        while (cursor.moveToNext()) {
            url = cursor.getString(0);
        }
           cursor.close();
           return url;
    }
        public static String getElectronicInvoideDescriptionUrl() {//电子发票说明
           String url = null;
           SQLiteDatabase db = SQLiteImp.getInstance();
           Cursor cursor = db.rawQuery(" SELECT Name  FROM ContentType where Coded='ELECTRONIC_INVOICE_DESCRIPTION_URL'", null);
           while (cursor.moveToNext()) {
               url = cursor.getString(0);
           }
           cursor.close();
           return url;
       }
        public static String getUIImageBaseUrl() {//获取UIImageBaseUrl
        String url = null;
           SQLiteDatabase db = SQLiteImp.getInstance();
        Cursor cursor = db.rawQuery(" SELECT Name  FROM ContentType where Coded='UIImageBaseUrl'", null);
        while (cursor.moveToNext()) {
            url = cursor.getString(0);

        }
           cursor.close();
           return url;
    }
        public static String getMyEnterpriseUrl() {//我的企业
        String url = null;
           SQLiteDatabase db = SQLiteImp.getInstance();
        Cursor cursor = db.rawQuery(" SELECT Name  FROM ContentType where Coded='MY_ENTERPRISE'", null);
        while (cursor.moveToNext()) {
            url = cursor.getString(0);

        }
        cursor.close();
        return url;
    }
    /**
     * Same last-row-wins lookup, here for the key MAIL_URL. It returns null when the key is
     * absent.
     */
    public static String getInvoiceMailUrl() {//账单邮箱设置
        String url = null;
        SQLiteDatabase db = SQLiteImp.getInstance();
        Cursor cursor = db.rawQuery(" SELECT Name  FROM ContentType where Coded='MAIL_URL'",null);
        while (cursor.moveToNext()) {
            url = cursor.getString(0);
        }
        cursor.close();
        return url;
    }
    public static String getInvoiceMailHelpUrl() {//账单邮箱帮助
        String url = null;
        SQLiteDatabase db = SQLiteImp.getInstance();
        Cursor cursor = db.rawQuery(" SELECT Name  FROM ContentType where Coded='MAIL_HELP_URL'",null);
        while (cursor.moveToNext()) {
            url = cursor.getString(0);
        }
        cursor.close();
        return url;
    }
    public static String getInvoiceBaseUrl() {//InvoiceBaseUrl
        String url = null;
        SQLiteDatabase db = SQLiteImp.getInstance();
        Cursor cursor = db.rawQuery(" SELECT Name  FROM ContentType where Coded='InvoiceBaseUrl'",null);
        while (cursor.moveToNext()) {
            url = cursor.getString(0);
        }
        cursor.close();
        return url;
    }
        public static String getInvoiceTitleBaseUrl() {//获取发票抬头InvoiceTitleBaseUrl
           String url = null;
           SQLiteDatabase db = SQLiteImp.getInstance();
           Cursor cursor = db.rawQuery(" SELECT Name  FROM ContentType where Coded='InvoiceTitleBaseUrl'", null);
           while (cursor.moveToNext()) {
               url = cursor.getString(0);

           }
           cursor.close();
           return url;
       }
        /**
         * Reads the EIPBaseUrl row. Because it uses the same pattern, duplicate rows resolve to
         * whichever one the cursor returns last.
         */
        public static String getEIPBaseUrl() {//EIPBaseUrl
        String url = null;
           SQLiteDatabase db = SQLiteImp.getInstance();
        Cursor cursor = db.rawQuery(" SELECT Name  FROM ContentType where Coded='EIPBaseUrl'", null);
        while (cursor.moveToNext()) {
            url = cursor.getString(0);
        }
        cursor.close();
        return url;
    }
        public static String getRigsterSuccessUrl() {//registerSuccessUrl
           String url = null;
           SQLiteDatabase db = SQLiteImp.getInstance();
           Cursor cursor = db.rawQuery(" SELECT Name  FROM ContentType where Coded='REGISTER_SUCCESS_URL'", null);
           while (cursor.moveToNext()) {
               url = cursor.getString(0);
           }
           cursor.close();
           return url;
       }
        public static String getAboutUrl() {//AboutUrl
           String url = null;
           SQLiteDatabase db = SQLiteImp.getInstance();
           Cursor cursor = db.rawQuery(" SELECT Name  FROM ContentType where Coded='ABOUT_URL'", null);
           while (cursor.moveToNext()) {
               url = cursor.getString(0);
           }
           cursor.close();
           return url;
       }

       public static String getGuideUrl() {//GuideUrl
           String url = null;
           SQLiteDatabase db = SQLiteImp.getInstance();
           Cursor cursor = db.rawQuery(" SELECT Name  FROM ContentType where Coded='GUIDE_URL'", null);
           while (cursor.moveToNext()) {
               url = cursor.getString(0);
           }
           cursor.close();
           return url;
       }
       public static String getKnowledgeUrl() {//KnowledgeUrl
           String url = null;
           SQLiteDatabase db = SQLiteImp.getInstance();
           Cursor cursor = db.rawQuery(" SELECT Name  FROM ContentType where Coded='KNOWLEDGE_URL'", null);
           while (cursor.moveToNext()) {
               url = cursor.getString(0);
           }
           cursor.close();
           return url;
       }

       public static String getUserUsageAgreementUrl() {//用户使用协议Url
           // If any exception is thrown, the bundled resource URL is returned instead. A query
           // that succeeds but finds no row still returns null, not the fallback.
           try {
               String url = null;
               SQLiteDatabase db = SQLiteImp.getInstance();
               Cursor cursor = db.rawQuery(" SELECT Name  FROM ContentType where Coded='USER_USE_AGREEMENT_URL'", null);
               while (cursor.moveToNext()) {
                   url = cursor.getString(0);
               }
               cursor.close();
               return url;
           } catch (Exception e) {
               return ResourcesUtils.getString(R.string.eip_use_agreement_url);
           }
       }

       /**
        * Same fallback rule as the agreement URL: only an exception switches to the resource
        * string eip_privacy_policy_url, and a missing row gives null.
        */
       public static String getPrivacyPolicyUrl() {//隐私策略Url
           try {
               String url = null;
               SQLiteDatabase db = SQLiteImp.getInstance();
               Cursor cursor = db.rawQuery(" SELECT Name  FROM ContentType where Coded='PRIVACY_POLICY_URL'", null);
               while (cursor.moveToNext()) {
                   url = cursor.getString(0);
               }
               cursor.close();
               return url;
           } catch (Exception e) {
               return ResourcesUtils.getString(R.string.eip_privacy_policy_url);
           }
       }
       /**
        * No try/catch here, so a database error reaches the caller instead of falling back to a
        * default.
        */
       public static String getEmailAgreementUrl() {//邮箱协议Url
           String url = null;
           SQLiteDatabase db = SQLiteImp.getInstance();
           Cursor cursor = db.rawQuery(" SELECT Name  FROM ContentType where Coded='EMAIL_AGREEMENT_URL'", null);
           while (cursor.moveToNext()) {
               url = cursor.getString(0);
           }
           cursor.close();
           return url;
       }
}
