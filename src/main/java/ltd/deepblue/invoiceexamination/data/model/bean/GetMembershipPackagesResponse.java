/*
 * The package list lives in Data, which stays null until filled.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

import java.util.List;

/**
 * 会员套餐列表
 */
public class GetMembershipPackagesResponse extends ApiResponseBase {
    public List<OrderPackageBean> Data;
}
