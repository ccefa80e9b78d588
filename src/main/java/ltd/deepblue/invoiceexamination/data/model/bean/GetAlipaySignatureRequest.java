package ltd.deepblue.invoiceexamination.data.model.bean;

import java.util.Map;

/**
 * 获取支付宝签名字符串
 */
public class GetAlipaySignatureRequest extends BaseRequest {
    /**
     * 需要签名的数据
     */
    public Map<String, String> Dictionary;
}
