/*
 * Serializable holder of an account, captcha code and flag type for an SMS request, with plain
 * accessors; FlagTypeEnum lists named int codes for FlagType.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

import java.io.Serializable;

/***
 * 说明：短信发送对象
 ***/
public class SmsFm implements Serializable {

    public String Account;
    public String CaptchaCode;
    /**
     * Left unset it is 0, the same value as FlagTypeEnum.AuthCodeLogin.
     */
    public int FlagType;

    public String getAccount() {
        return Account;
    }

    public String getCaptchaCode() {
        return CaptchaCode;
    }

    public int getFlagType() {
        return FlagType;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public void setCaptchaCode(String captchaCode) {
        CaptchaCode = captchaCode;
    }

    public void setFlagType(int flagType) {
        FlagType = flagType;
    }


    /**
     * The codes run 0 to 5 and then skip to 7; being plain ints, nothing here rejects other
     * values.
     */
    public static class FlagTypeEnum {
        public static final int AuthCodeLogin = 0;  // 验证码登录
        public static final int Register = 1;   // 注册
        public static final int PasswordRetrieval = 2;  // 找回密码
        public static final int Account = 3;    // 验证原手机号码
        public static final int EnterpriseRegister = 4; // 企业注册
        public static final int PhoneBind = 5;  // 绑定手机
        public static final int ChangePhone = 7;    // 更换绑定手机号码
    }

}
