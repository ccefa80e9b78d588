package ltd.deepblue.invoiceexamination.data.model.bean;

/**
 * 获取会员套餐（无参数）
 */
public class GetMembershipPackagesRequest extends BaseRequest {
}
