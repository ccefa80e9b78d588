/*
 * Account cancellation response; it carries only the inherited result and warning fields.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

public class CancelAccountResponse extends ApiResponseBase {
}
