/*
 * Response carrying a CategoryMatchConfig and a Version. The config has its own Version field as
 * well, and nothing here keeps the two equal.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

public class GetCategoryMatchConfigResponse extends ApiResponseBase {
    /**
     * 配置内容
     */
    public CategoryMatchConfig Config;

    /**
     * 版本
     */
    public int Version;

    public CategoryMatchConfig getConfig() {
        return Config;
    }

    public int getVersion() {
        return Version;
    }

    public void setConfig(CategoryMatchConfig config) {
        this.Config = config;
    }

    public void setVersion(int version) {
        this.Version = version;
    }
}
