/*
 * Declares one call that posts a GetInvoiceTitleShareInfoRequest as JSON to
 * "InvoiceTitle/GetInvoiceTitleShareInfo" and emits the decoded share information through an
 * Observable. The proxy comes from ApiBuild on the first getInstance call and is then reused; the
 * field is public, so setting it to null makes the next call rebuild it.
 */
package ltd.deepblue.invoiceexamination.data.repository.api;

import io.reactivex.Observable;

import ltd.deepblue.invoiceexamination.data.model.bean.GetInvoiceTitleShareInfoRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.GetInvoiceTitleShareInfoResponse;
import ltd.deepblue.invoiceexamination.data.repository.ApiBuild;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class InvoiceTitleAPi {
    public static Service instance;

    public static Service getInstance() {
        if (instance == null) {
            instance = ApiBuild.createApi(Service.class);
        }
        return instance;
    }

    public interface Service {
        String ModuleName = "InvoiceTitle";

        /**
         * 获取发票抬头分享信息
         */
        @POST(ModuleName + "/GetInvoiceTitleShareInfo")
        Observable<GetInvoiceTitleShareInfoResponse> GetInvoiceTitleShareInfo(@Body GetInvoiceTitleShareInfoRequest fm);
    }
}
