/*
 * Request body for signing in through a third-party account. It carries the app id, the provider's
 * user id, name and image, the provider type, and the code or access token that the provider
 * returned. Public fields sit alongside getters and setters that read and write them unchanged.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

public class OAuthLoginRequest {
    public String AppId;
    public String OAuthId;
    public String UserImage;
    public String UserName;
    public int OAuthType;
    public String OAuthCode;
    public String OAuthAccessToken;
    public String RefAuthId;

    /**
     * Provider codes for OAuthType: Weixin is 0, QQ is 1 and Alipay is 2. An unset OAuthType is 0,
     * which is the Weixin value, so leaving it unset does not fail but picks that provider.
     */
    public static class OAuthTypeEnum{
        public static final int Weixin = 0;
        public static final int QQ = 1;
        public static final int Alipay = 2;
    }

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

    public String getRefAuthId() {
        return RefAuthId;
    }

    public String getUserImage() {
        return UserImage;
    }

    public String getUserName() {
        return UserName;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public void setOAuthAccessToken(String OAuthAccessToken) {
        this.OAuthAccessToken = OAuthAccessToken;
    }

    public void setOAuthCode(String OAuthCode) {
        this.OAuthCode = OAuthCode;
    }

    public void setOAuthId(String OAuthId) {
        this.OAuthId = OAuthId;
    }

    public void setOAuthType(int OAuthType) {
        this.OAuthType = OAuthType;
    }

    public void setRefAuthId(String refAuthId) {
        RefAuthId = refAuthId;
    }

    public void setUserImage(String userImage) {
        UserImage = userImage;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
