/*
 * Invoice creation response whose Data payload is one CreateInvoiceItem, alongside the common
 * result fields.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

public class CreateInvoiceResponse extends ApiResponseBase {
    public CreateInvoiceItem Data;

    public CreateInvoiceItem getData() {
        return Data;
    }

    public void setData(CreateInvoiceItem data) {
        this.Data = data;
    }
}
