/*
 * Declares the ApiProtection module's two POST calls, one fetching a protection token and one
 * fetching strategy settings. Each sends its request as a Gson JSON body and returns an Observable
 * of the decoded response. getInstance builds the proxy from ApiBuild on first use and reuses it
 * afterwards.
 */
package ltd.deepblue.invoiceexamination.data.repository.api;

import io.reactivex.Observable;

import ltd.deepblue.invoiceexamination.data.model.bean.GetProtectionTokenRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.GetProtectionTokenResponse;
import ltd.deepblue.invoiceexamination.data.model.bean.GetStrategySettingRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.GetStrategySettingResponse;
import ltd.deepblue.invoiceexamination.data.repository.ApiBuild;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class ApiProtectionAPi {
    /**
     * Public, so clearing it forces the next getInstance to build a new proxy from ApiBuild's
     * current Retrofit.
     */
    public static Service instance;

    public static Service getInstance() {
        if (instance == null) {
            instance = ApiBuild.createApi(Service.class);
        }
        return instance;
    }

    public interface Service {
        String ModuleName = "ApiProtection";

        /**
         * 获取Api策略生成的Token
         */
        @POST(ModuleName + "/GetProtectionToken")
        Observable<GetProtectionTokenResponse> GetProtectionToken(@Body GetProtectionTokenRequest fm);

        /**
         * 获取Api策略配置
         */
        @POST(ModuleName + "/GetStrategySetting")
        Observable<GetStrategySettingResponse> GetStrategySetting(@Body GetStrategySettingRequest fm);
    }
}
