/*
 * Registration request body: phone number, password and verification code as documented below,
 * plus a promotion source, an openid and an int app id. Every field is public and has a plain
 * getter and setter, and nothing here validates or transforms them.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

import java.io.Serializable;

/**
 * 注册 请求数据
 */
public class RegisterFm implements Serializable {
    /**
     * 手机号
     */
    public String MobilePhone;
    /**
     * 密码
     */
    public String Password;
    /**
     * 验证码
     */
    public String ValidCode;
    public String PromoteSource;
    public String Openid;
    /**
     * AppId is an int here, while OAuthLoginRequest holds its AppId as a string. An unset value is
     * 0.
     */
    public int AppId;

    public int getAppId() {
        return AppId;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getOpenid() {
        return Openid;
    }

    public String getPassword() {
        return Password;
    }

    public String getPromoteSource() {
        return PromoteSource;
    }

    public String getValidCode() {
        return ValidCode;
    }

    public void setAppId(int appId) {
        AppId = appId;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public void setOpenid(String openid) {
        Openid = openid;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setPromoteSource(String promoteSource) {
        PromoteSource = promoteSource;
    }

    public void setValidCode(String validCode) {
        ValidCode = validCode;
    }
}
