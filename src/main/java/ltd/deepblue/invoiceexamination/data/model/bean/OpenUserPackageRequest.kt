package ltd.deepblue.invoiceexamination.data.model.bean

/**
 * 采购一个会员套餐：PayType 1 = 支付宝，0 = 微信
 */
data class OpenUserPackageRequest(
    var AppId: String?,
    var PackageId: String?,
    var PayType: Int,
    var OutTradeNo: String?,
    var StoreId: String?,
    var Amount: Int,
    var PackageType: String?
) : BaseRequest()
