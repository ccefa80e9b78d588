/*
 * Protection token request; it sends only the BaseRequest fields.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

public class GetProtectionTokenRequest extends BaseRequest {
}
