/*
 * Bind response that adds a single OAuthItem payload, Data, to the common result and warning
 * fields.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

public class BindAuthResponse extends ApiResponseBase {
    public OAuthItem Data;

    public OAuthItem getData() {
        return Data;
    }

    public void setData(OAuthItem data) {
        this.Data = data;
    }
}
