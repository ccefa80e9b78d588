/*
 * Config request that lists the wanted configuration types as strings in Types, added to the
 * BaseRequest fields.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

import java.util.List;

public class GetConfigRequest extends BaseRequest {

    public List<String> Types;

    public List<String> getTypes() {
        return Types;
    }

    public void setTypes(List<String> types) {
        this.Types = types;
    }
}
