/*
 * Request for binding a mobile number, extending BaseRequest with the phone number, a native phone
 * token and a captcha code. All three are public strings with plain accessors, and nothing here
 * checks which of them are filled.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

/**
 * 手机号码绑定 请求模型
 */
public class PhoneBindRequest extends BaseRequest{
    public String MobilePhone;
    public String NativePhoneToken;
    public String CaptchaCode;

    public String getCaptchaCode() {
        return CaptchaCode;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getNativePhoneToken() {
        return NativePhoneToken;
    }

    public void setCaptchaCode(String captchaCode) {
        CaptchaCode = captchaCode;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public void setNativePhoneToken(String nativePhoneToken) {
        NativePhoneToken = nativePhoneToken;
    }
}
