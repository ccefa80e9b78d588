/*
 * Provides the Config module's two calls, one for the general configuration and one for the
 * category-match configuration, through a lazily built Retrofit proxy; each posts its request as
 * JSON under "Config/" and emits the parsed response when subscribed.
 */
package ltd.deepblue.invoiceexamination.data.repository.api;

import io.reactivex.Observable;

import ltd.deepblue.invoiceexamination.data.model.bean.GetCategoryMatchConfigRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.GetCategoryMatchConfigResponse;
import ltd.deepblue.invoiceexamination.data.model.bean.GetConfigRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.GetConfigResponse;
import ltd.deepblue.invoiceexamination.data.repository.ApiBuild;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 配置模块
 */
public class ConfigAPi {
    /**
     * Private, so once built the proxy cannot be cleared from outside and stays bound to the
     * Retrofit that existed at that moment, even after ApiBuild.setApiUrl.
     */
    private static Service instance;

    public static Service getInstance() {
        if (instance == null) {
            instance = ApiBuild.createApi(Service.class);
        }

        return instance;
    }

    public interface Service {
        String ModuleName = "Config";

        /**
         * 获取配置
         */
        @POST(ModuleName + "/GetConfig")
        Observable<GetConfigResponse> GetConfig(@Body GetConfigRequest fm);

        /**
         * 获取类型匹配配置
         */
        @POST(ModuleName + "/GetCategoryMatchConfig")
        Observable<GetCategoryMatchConfigResponse> GetCategoryMatchConfig(@Body GetCategoryMatchConfigRequest fm);
    }
}
