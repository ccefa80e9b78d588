/*
 * Invoice item for creation, adding a boxed recognition flag that starts as true.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

public class CreateInvoiceItem extends InvoiceItemModel {

    /**
     * 是否已识别
     */
    public Boolean HasRecognition = true;
}
