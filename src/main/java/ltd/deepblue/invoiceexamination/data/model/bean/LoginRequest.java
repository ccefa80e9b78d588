/*
 * Login request body, with public fields only and no accessors or checks.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

public class LoginRequest {
    public String UserName;
    public int LoginType;
    public String ValidCode;
    public String NativePhoneToken;
    public String Password;
}
