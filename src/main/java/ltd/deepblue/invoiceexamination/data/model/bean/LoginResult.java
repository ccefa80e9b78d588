/*
 * Login response built on ApiResponseBase, adding tokens, a user id, a new-user flag and the user
 * profile. Fields are public and most have accessors, but User has none and must be read directly.
 * IsNewUser is an int rather than a boolean, so callers compare it numerically, and it is 0 until
 * set.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

public class LoginResult extends ApiResponseBase {
    public String getRefreshToken() {
        return RefreshToken;
    }

    public int getIsNewUser() {
        return IsNewUser;
    }

    public String getToken() {
        return Token;
    }

    public String getUserId() {
        return UserId;
    }

    public void setIsNewUser(int isNewUser) {
        IsNewUser = isNewUser;
    }

    public void setRefreshToken(String refreshToken) {
        RefreshToken = refreshToken;
    }

    public void setToken(String token) {
        Token = token;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
    public String getUndoCancelAccountCode() {
        return UndoCancelAccountCode;
    }

    public void setUndoCancelAccountCode(String undoCancelAccountCode) {
        UndoCancelAccountCode = undoCancelAccountCode;
    }
    public int IsNewUser;
    public String Token;
    public String UserId;
    public String UndoCancelAccountCode;
    public String RefreshToken;
    public UserInfoModel User;
}
