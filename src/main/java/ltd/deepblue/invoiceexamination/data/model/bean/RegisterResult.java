/*
 * Registration response adding a login token and a refresh token to ApiResponseBase, both public
 * strings with plain accessors and null until set.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

/**
 * 注册结果 返回数据
 */

public class RegisterResult extends ApiResponseBase {
    /**
     * 用户登陆TOKEN
     */
    public String Token;
    public String RefreshToken;

    public String getRefreshToken() {
        return RefreshToken;
    }

    public String getToken() {
        return Token;
    }


    public void setRefreshToken(String refreshToken) {
        RefreshToken = refreshToken;
    }

    public void setToken(String token) {
        Token = token;
    }

}
