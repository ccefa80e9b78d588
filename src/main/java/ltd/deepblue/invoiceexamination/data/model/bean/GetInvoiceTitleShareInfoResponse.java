/*
 * Extends the common response with three public string fields, each null until filled.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

/**
 * 抬头共享信息：分享的标题、描述和链接
 */
public class GetInvoiceTitleShareInfoResponse extends ApiResponseBase {
    public String Title;
    public String Description;
    public String Url;
}
