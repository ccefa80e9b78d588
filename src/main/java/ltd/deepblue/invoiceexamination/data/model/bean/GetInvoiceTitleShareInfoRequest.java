/*
 * Request naming one invoice title by Id. It is built either empty, which leaves Id null, or with
 * the id passed in.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

/**
 * 获取抬头共享信息
 */
public class GetInvoiceTitleShareInfoRequest  extends BaseRequest{

    public GetInvoiceTitleShareInfoRequest() {
    }

    /**
     * 抬头编号
     */
    public String Id;

    public GetInvoiceTitleShareInfoRequest(String id) {
        Id = id;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
