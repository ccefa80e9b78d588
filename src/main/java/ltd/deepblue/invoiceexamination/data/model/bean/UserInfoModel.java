/*
 * Extends the shared user entity with login data such as the token, authorization list JSON, app
 * code, last update time and API version. It overrides two getters so empty values are replaced:
 * the invoice email becomes an empty string, and the nickname falls back to the login name.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

import android.text.TextUtils;

/***
 * 说明：用户登录数据实体
 ***/
public class UserInfoModel extends UserItem {
    public String Token;
    public String CardBarcode;
    public String QQRelation;
    public String AuthsJson;    // 授权列表信息
    public String ClientAppCode;    // 应用编码
    public String LastUpdatedDate;  // 最后更新时间
    public String ApiVersion;   // 接口版本

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getCardBarcode() {
        return CardBarcode;
    }

    public void setCardBarcode(String cardBarcode) {
        CardBarcode = cardBarcode;
    }

    public String getQQRelation() {
        return QQRelation;
    }

    public void setQQRelation(String QQRelation) {
        this.QQRelation = QQRelation;
    }

    public String getAuthsJson() {
        return AuthsJson;
    }

    public void setAuthsJson(String authsJson) {
        AuthsJson = authsJson;
    }

    public String getClientAppCode() {
        return ClientAppCode;
    }

    public void setClientAppCode(String clientAppCode) {
        ClientAppCode = clientAppCode;
    }

    public String getLastUpdatedDate() {
        return LastUpdatedDate;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        LastUpdatedDate = lastUpdatedDate;
    }

    public String getApiVersion() {
        return ApiVersion;
    }

    public void setApiVersion(String apiVersion) {
        ApiVersion = apiVersion;
    }

    @Override
    public String getInvoiceEmail() {
        // TextUtils.isEmpty is true for both null and "", so callers never get null here.
        if (TextUtils.isEmpty(InvoiceEmail)) {
            return "";
        }
        return InvoiceEmail;
    }

    /**
     * Code that reads the public NickName field directly skips this fallback.
     */
    @Override
    public String getNickName() {
        // Example: NickName "" with UserName "abc" gives "abc"; if UserName is also null, the
        // result is null.
        if (TextUtils.isEmpty(NickName)) {
            return UserName;
        }
        return NickName;
    }

    /**
     * Wraps the VerifiedPhone flag in a Boolean, so the result is never null.
     */
    public Boolean isOpenedEipMail() {
        return VerifiedPhone;
    }
}
