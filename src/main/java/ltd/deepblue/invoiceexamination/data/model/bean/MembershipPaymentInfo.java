/*
 * Groups the values needed to start one payment: the top-level fields serve both channels, and the
 * nested WechatPayInfo carries the extra signing values used only for WeChat.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

/**
 * 套餐支付信息：TradeNo is the Alipay order string, or the WeChat prepay id together with
 * PartnerId and WechatPayInfo.
 */
public class MembershipPaymentInfo {
    public String Id;
    public String TradeNo;
    public String PartnerId;
    /**
     * This field shares its type's name; inside this class an expression such as
     * WechatPayInfo.AppId resolves to the field, not the type, because Java prefers a variable
     * when both fit.
     */
    public WechatPayInfo WechatPayInfo;

    public String getId() {
        return Id;
    }

    public String getTradeNo() {
        return TradeNo;
    }

    public String getPartnerId() {
        return PartnerId;
    }

    public WechatPayInfo getWechatPayInfo() {
        return WechatPayInfo;
    }

    /**
     * 微信支付参数（PayReq 所需）
     */
    public static class WechatPayInfo {
        public String AppId;
        public String NonceStr;
        public String TimeStamp;
        public String Package;
        public String PaySign;

        public String getAppId() {
            return AppId;
        }

        public String getNonceStr() {
            return NonceStr;
        }

        public String getTimeStamp() {
            return TimeStamp;
        }

        public String getPackage() {
            return Package;
        }

        public String getPaySign() {
            return PaySign;
        }
    }
}
