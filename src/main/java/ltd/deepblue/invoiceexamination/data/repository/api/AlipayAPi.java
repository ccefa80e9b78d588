/*
 * Exposes the Alipay module's single call, which posts a signature request as JSON to
 * "Alipay/GetSignature" and emits the decoded response through an Observable; the proxy is built
 * lazily from ApiBuild and cached in the public instance field.
 */
package ltd.deepblue.invoiceexamination.data.repository.api;

import io.reactivex.Observable;

import ltd.deepblue.invoiceexamination.data.model.bean.GetAlipaySignatureRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.GetAlipaySignatureResponse;
import ltd.deepblue.invoiceexamination.data.repository.ApiBuild;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 支付宝支付模块
 * */
public class AlipayAPi {
    public static Service instance;

    public static Service getInstance() {
        if (instance == null) {
            instance = ApiBuild.createApi(Service.class);
        }
        return instance;
    }


    public interface Service {
        String ModuleName = "Alipay";

        /**
         * 获取签名信息
         * */
        @POST(ModuleName + "/GetSignature")
        Observable<GetAlipaySignatureResponse> GetSignature(@Body GetAlipaySignatureRequest fm);
    }
}
