/*
 * Cancellation-check request that adds one boolean Check flag, false by default, to the
 * BaseRequest fields.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

public class CheckAccountCancellationRequest extends BaseRequest {
    /**
     * 是否检查
     */
    public boolean Check;

    public boolean getCheck() {
        return Check;
    }

    public void setCheck(boolean check) {
        this.Check = check;
    }

}
