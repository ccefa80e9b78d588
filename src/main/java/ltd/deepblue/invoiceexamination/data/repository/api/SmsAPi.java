/*
 * Groups the SMS and captcha calls behind one lazily created Retrofit proxy. Sending an SMS posts
 * the form as JSON and adds a "Protection" header taken from the caller, which Retrofit leaves out
 * when the value is null. The captcha and preApi calls use full paths outside the Sms module.
 */
package ltd.deepblue.invoiceexamination.data.repository.api;

import io.reactivex.Observable;

import ltd.deepblue.invoiceexamination.data.model.bean.ApiResponseBase;
import ltd.deepblue.invoiceexamination.data.model.bean.BaseRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.CreateImageCaptchaResponse;
import ltd.deepblue.invoiceexamination.data.model.bean.SendSmsResponse;
import ltd.deepblue.invoiceexamination.data.model.bean.SmsFm;
import ltd.deepblue.invoiceexamination.data.repository.ApiBuild;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class SmsAPi {
    private static Service instance;

    public static Service getInstance() {
        if (instance == null) {
            instance = ApiBuild.createApi(Service.class);
        }

        return instance;
    }

    public interface Service {
        String ModuleName = "Sms";

        /**
         * 发送短信
         * */
        @POST(ModuleName + "/SendSms")
        Observable<SendSmsResponse> SendSms(@Body SmsFm fm, @Header("Protection")String protection);

        /**
         * 获取验证码
         * */
        @POST("Captcha/CreateImageCaptcha")
        Observable<CreateImageCaptchaResponse> CreateImageCaptcha(@Body BaseRequest fm);

        /**
         * The path is resolved against the base URL, so for a base ending in /api/ it posts to
         * .../api/Ticket/Invoice, and the reply is decoded as ApiResponseBase.
         */
        @POST("Ticket/Invoice")
        Observable<ApiResponseBase> preApi(@Body BaseRequest fm);
    }
}
