/*
 * Config response whose Data is a list of ConfigModel trees, next to the common result fields.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

import java.util.List;

public class GetConfigResponse extends ApiResponseBase {
    public List<ConfigModel> Data;

    public List<ConfigModel> getData() {
        return Data;
    }

    public void setData(List<ConfigModel> data) {
        this.Data = data;
    }
}
