/*
 * Membership payment response: a single MembershipPaymentInfo payload in Data, plus the inherited
 * result and warning fields.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

public class GetMembershipPaymentInfoResponse extends ApiResponseBase {
    /**
     * 支付信息
     */
    public MembershipPaymentInfo Data;

    public MembershipPaymentInfo getData() {
        return Data;
    }

    public void setData(MembershipPaymentInfo data) {
        Data = data;
    }
}
