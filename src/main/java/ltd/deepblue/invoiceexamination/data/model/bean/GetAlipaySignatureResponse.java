package ltd.deepblue.invoiceexamination.data.model.bean;

/**
 * 获取支付宝签名字符串
 */
public class GetAlipaySignatureResponse extends ApiResponseBase {

    /**
     * 签名结果
     */
    public String Data;
}
