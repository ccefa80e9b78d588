/*
 * Response to the open login, adding to ApiResponseBase a token, a re-login code with a
 * NeedReLogin flag, the user and an undo-cancel code. Unlike LoginResult, the user here is a
 * UserItem rather than a UserInfoModel, and every added field has a getter and setter.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

public class OpenOAuthLoginResponse extends ApiResponseBase {
    public String Token;
    public String ReLoginCode;
    public boolean NeedReLogin;
    public UserItem User;
    public String UndoCancelAccountCode;

    public boolean getNeedReLogin() {
        return NeedReLogin;
    }

    public String getReLoginCode() {
        return ReLoginCode;
    }

    public String getToken() {
        return Token;
    }

    public String getUndoCancelAccountCode() {
        return UndoCancelAccountCode;
    }

    public UserItem getUser() {
        return User;
    }

    public void setNeedReLogin(boolean needReLogin) {
        NeedReLogin = needReLogin;
    }

    public void setReLoginCode(String reLoginCode) {
        ReLoginCode = reLoginCode;
    }

    public void setToken(String token) {
        Token = token;
    }

    public void setUndoCancelAccountCode(String undoCancelAccountCode) {
        UndoCancelAccountCode = undoCancelAccountCode;
    }

    public void setUser(UserItem user) {
        User = user;
    }
}
