/*
 * Response wrapper whose Data field carries the member's UserInfoModel profile.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

public class MemberResult extends ApiResponseBase {
    public UserInfoModel Data;
}
