/*
 * Requests the category match configuration, sending an int Version that defaults to 0.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

public class GetCategoryMatchConfigRequest extends BaseRequest {
    /**
     * 版本
     */
    public int Version;

    public int getVersion() {
        return Version;
    }

    public void setVersion(int version) {
        this.Version = version;
    }
}
