/*
 * Offers one call that posts a caller-built okhttp3 RequestBody to "Invoice/ValidateInvoice";
 * because the body is already a RequestBody, Retrofit sends it as given without Gson, and the
 * reply is decoded into CreateInvoiceResponse. The proxy is created once, on the first getInstance
 * call.
 */
package ltd.deepblue.invoiceexamination.data.repository.api;

import io.reactivex.Observable;

import ltd.deepblue.invoiceexamination.data.model.bean.CreateInvoiceResponse;
import ltd.deepblue.invoiceexamination.data.repository.ApiBuild;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 发票模块
 * */
public class InvoiceAPi {
    private static Service instance;

    public static Service getInstance() {
        if (instance == null) {
            instance = ApiBuild.createApi(Service.class);
        }

        return instance;
    }

    public interface Service {
        String ModuleName = "Invoice";

        /**
         * 验证发票
         * */
        @POST(ModuleName + "/ValidateInvoice")
        Observable<CreateInvoiceResponse> ValidateInvoice(@Body RequestBody body);
    }
}
