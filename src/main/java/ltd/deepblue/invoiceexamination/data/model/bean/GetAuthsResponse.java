/*
 * Response listing bound third-party accounts as OAuthItem entries in Data; the list is null until
 * set.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

import java.util.List;

public class GetAuthsResponse extends ApiResponseBase {
    /**
     * 第三方账号信息
     */
    public List<OAuthItem> Data;

    public List<OAuthItem> getData() {
        return Data;
    }

    public void setData(List<OAuthItem> data) {
        this.Data = data;
    }
}
