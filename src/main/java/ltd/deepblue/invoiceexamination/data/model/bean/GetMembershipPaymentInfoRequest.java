package ltd.deepblue.invoiceexamination.data.model.bean;

/**
 * 获取用户正在支付的套餐信息（无参数）
 */
public class GetMembershipPaymentInfoRequest extends BaseRequest {
}
