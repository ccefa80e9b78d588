/*
 * Request bean for binding a third-party OAuth account. On top of the fields inherited from
 * BaseRequest, it carries the OAuth type, app id, authorization code, third-party id, access
 * token, and the user's name and avatar.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

/**
 * Every field is public and also has a plain getter and setter. None of the setters checks or
 * trims its value, so null or empty strings are stored as given.
 */
public class BindAuthRequest extends BaseRequest {
    /**
     * 类型
     */
    public int OAuthType;

    /**
     * 应用编号
     */
    public String AppId;

    /**
     * 授权码
     */
    public String OAuthCode;

    /**
     * 第三方标识
     */
    public String OAuthId;

    /**
     * 凭据
     */
    public String OAuthAccessToken;

    /**
     * 用户名
     */
    public String UserName;

    /**
     * 用户头像
     */
    public String UserImage;

    public String getAppId() {
        return AppId;
    }

    public String getOAuthAccessToken() {
        return OAuthAccessToken;
    }

    public String getOAuthCode() {
        return OAuthCode;
    }

    public String getOAuthId() {
        return OAuthId;
    }

    public int getOAuthType() {
        return OAuthType;
    }

    public String getUserImage() {
        return UserImage;
    }

    public String getUserName() {
        return UserName;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public void setOAuthAccessToken(String oAuthAccessToken) {
        this.OAuthAccessToken = oAuthAccessToken;
    }

    public void setOAuthCode(String oAuthCode) {
        this.OAuthCode = oAuthCode;
    }

    public void setOAuthId(String oAuthId) {
        this.OAuthId = oAuthId;
    }

    public void setOAuthType(int OAuthType) {
        this.OAuthType = OAuthType;
    }

    public void setUserImage(String userImage) {
        this.UserImage = userImage;
    }

    public void setUserName(String userName) {
        this.UserName = userName;
    }
}
