/*
 * Request to change the bound mobile number. It adds the new number and its verification code to
 * the BaseRequest fields, with plain getters and setters that store values unchecked.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

public class ChangePhoneRequest extends BaseRequest {
    /**
     * 验证码
     */
    public String CaptchaCode;

    /**
     * 手机号码
     */
    public String MobilePhone;

    public String getCaptchaCode() {
        return CaptchaCode;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setCaptchaCode(String captchaCode) {
        this.CaptchaCode = captchaCode;
    }

    public void setMobilePhone(String mobilePhone) {
        this.MobilePhone = mobilePhone;
    }
}
