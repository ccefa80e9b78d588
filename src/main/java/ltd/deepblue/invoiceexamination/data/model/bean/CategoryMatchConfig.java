/*
 * Top-level category-match configuration: a list of general e-invoice type strings, the list of
 * CategoryMatch rules, and a version number. It is serializable and serves as the Config payload
 * of GetCategoryMatchConfigResponse.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

import java.io.Serializable;
import java.util.List;

public class CategoryMatchConfig implements Serializable {
    /**
     * 通用发票类型
     */
    public List<String> EInvoices;

    /**
     * Rule list with no comment of its own; each entry is one CategoryMatch.
     */
    public List<CategoryMatch> CategoryMatchs;

    /**
     * 版本
     */
    public int Version;

    public List<CategoryMatch> getCategoryMatchs() {
        return CategoryMatchs;
    }

    public List<String> getEInvoices() {
        return EInvoices;
    }

    public int getVersion() {
        return Version;
    }

    public void setCategoryMatchs(List<CategoryMatch> categoryMatchs) {
        this.CategoryMatchs = categoryMatchs;
    }

    public void setEInvoices(List<String> EInvoices) {
        this.EInvoices = EInvoices;
    }

    public void setVersion(int version) {
        this.Version = version;
    }
}
