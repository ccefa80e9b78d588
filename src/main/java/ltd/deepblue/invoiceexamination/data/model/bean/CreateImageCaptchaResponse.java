/*
 * Captcha response that adds one string field, Image, to the common result and warning fields.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

public class CreateImageCaptchaResponse extends ApiResponseBase {
    /**
     * 图片验证码
     */
    public String Image;

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        this.Image = image;
    }
}
