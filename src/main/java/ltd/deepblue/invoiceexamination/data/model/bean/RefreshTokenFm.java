/*
 * Wraps a single refresh token string, kept in a public field that the getter and setter also
 * expose.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

import java.io.Serializable;

public class RefreshTokenFm implements Serializable {
    public void setRefreshToken(String refreshToken) {
        RefreshToken = refreshToken;
    }

    public String getRefreshToken() {
        return RefreshToken;
    }

    public String RefreshToken;
}
