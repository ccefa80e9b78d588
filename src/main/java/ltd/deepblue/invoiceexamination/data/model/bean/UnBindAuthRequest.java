/*
 * Request naming one OAuth binding by id and type, added on top of BaseRequest; OAuthType is 0
 * when unset.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

public class UnBindAuthRequest extends BaseRequest {
    public String OAuthId;
    public int OAuthType;

    public String getOAuthId() {
        return OAuthId;
    }

    public int getOAuthType() {
        return OAuthType;
    }

    public void setOAuthId(String OAuthId) {
        this.OAuthId = OAuthId;
    }

    public void setOAuthType(int OAuthType) {
        this.OAuthType = OAuthType;
    }
}
