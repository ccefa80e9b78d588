/*
 * User info response with a private UserInfoModel in Data, reachable only through getData and
 * setData.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

public class GetUserInfoResult extends ApiResponseBase {
    /**
     * 用户信息
     */
    private UserInfoModel Data;

    public UserInfoModel getData() {
        return Data;
    }

    public void setData(UserInfoModel data) {
        Data = data;
    }

}
