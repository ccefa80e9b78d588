/*
 * Extends the common API response with CaptchaImage, a text value exposed both as a public field
 * and through a getter and setter.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

/***
 * 说明：接口数据实体
 ***/
public class SendSmsResponse extends ApiResponseBase{

    public String CaptchaImage;

    public String getCaptchaImage() {
        return CaptchaImage;
    }

    public void setCaptchaImage(String captchaImage) {
        CaptchaImage = captchaImage;
    }
}
