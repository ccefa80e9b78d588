/*
 * Carries the fields of a user-profile update in one request object built through the nested
 * Builder. A caller creates a Builder, sets only the fields it needs with chained calls, and calls
 * build(), which copies every Builder field into the request once. Text fields left unset stay
 * null, OperationType stays 0 and NoviceBoot stays false. UserOperationType holds int codes 1 to 6
 * named like several of the request's fields.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

import java.io.Serializable;

public class SaveUserInfoRequest implements Serializable{

    /**
     * No getters exist, so these private fields are reachable only through serialization or
     * reflection.
     */
    private final String Account;

    private final String CardBarcode;

    private final String NickName;

    private final int OperationType;

    private final String PictureIcon;

    private final String QQRelation;

    private final String ValidCode;

    private final String SafeEmail;

    /**
     * Unlike the other fields, LastDays and NoviceBoot are public and not final, so they can still
     * be changed after build().
     */
    public String LastDays;
    public boolean NoviceBoot;

    /**
     * Private, so build() is the only way to create an instance; values are read from the Builder
     * once, so later Builder calls do not change this request.
     */
    private SaveUserInfoRequest(Builder builder) {
        Account = builder.Account;
        CardBarcode = builder.CardBarcode;
        NickName = builder.NickName;
        OperationType = builder.OperationType;
        PictureIcon = builder.PictureIcon;
        QQRelation = builder.QQRelation;
        ValidCode = builder.ValidCode;
        SafeEmail = builder.SafeEmail;
        LastDays = builder.LastDays;
        NoviceBoot = builder.NoviceBoot;
    }


    public static final class Builder {
        private String Account;
        private String CardBarcode;
        private String NickName;
        /**
         * Defaults to 0 when never set, which matches none of the UserOperationType codes.
         */
        private int OperationType;
        private String PictureIcon;
        private String QQRelation;
        private String ValidCode;
        private String SafeEmail;
        private String LastDays;
        private boolean NoviceBoot;

        public Builder() {
        }

        public Builder Account(String val) {
            Account = val;
            return this;
        }

        public Builder CardBarcode(String val) {
            CardBarcode = val;
            return this;
        }

        public Builder LastDays(String val) {
            LastDays = val;
            return this;
        }

        public Builder NickName(String val) {
            NickName = val;
            return this;
        }

        public Builder NoviceBoot(boolean val) {
            NoviceBoot = val;
            return this;
        }

        public Builder OperationType(int val) {
            OperationType = val;
            return this;
        }

        public Builder PictureIcon(String val) {
            PictureIcon = val;
            return this;
        }

        public Builder QQRelation(String val) {
            QQRelation = val;
            return this;
        }

        public Builder SafeEmail(String val) {
            SafeEmail = val;
            return this;
        }

        public Builder ValidCode(String val) {
            ValidCode = val;
            return this;
        }

        /**
         * Each call returns a new request, so one Builder can produce several requests that share
         * settings.
         */
        public SaveUserInfoRequest build() {
            return new SaveUserInfoRequest(this);
        }
    }

    // 用户信息操作类型
    public static class UserOperationType {
        public static final int PictureIcon = 1;    // 头像
        public static final int NickName = 2;   // 昵称
        public static final int MobiePhone = 3;    // 手机
        public static final int SafeEmail = 4;    // 邮箱
        public static final int LastDays = 5;    // 常用日期
        public static final int NoviceBoot = 6;    // 新手引导
    }
}
