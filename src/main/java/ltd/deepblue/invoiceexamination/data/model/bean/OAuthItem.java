/*
 * Records one third-party account link for a user: its id, the provider's account id, display name
 * and image, the provider type as both a number and a name, and whether it is bound. Fields are
 * public and each has a matching getter and setter, with getIsBind in place of the usual isBind
 * name. OAuthType and OAuthTypeName are stored independently, so nothing keeps the number and the
 * name in step.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

import java.io.Serializable;

public class OAuthItem implements Serializable {
    public String Id;
    public String OAuthId;
    public String UserImage;
    public String UserName;
    public int OAuthType;
    public String OAuthTypeName;
    public boolean IsBind;
    public String UserId;

    public String getId() {
        return Id;
    }

    public boolean getIsBind() {
        return IsBind;
    }

    public String getOAuthId() {
        return OAuthId;
    }

    public int getOAuthType() {
        return OAuthType;
    }

    public String getOAuthTypeName() {
        return OAuthTypeName;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserImage() {
        return UserImage;
    }

    public String getUserName() {
        return UserName;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIsBind(boolean isBind) {
        IsBind = isBind;
    }

    public void setOAuthId(String OAuthId) {
        this.OAuthId = OAuthId;
    }

    public void setOAuthType(int OAuthType) {
        this.OAuthType = OAuthType;
    }

    public void setOAuthTypeName(String OAuthTypeName) {
        this.OAuthTypeName = OAuthTypeName;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setUserImage(String userImage) {
        UserImage = userImage;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
