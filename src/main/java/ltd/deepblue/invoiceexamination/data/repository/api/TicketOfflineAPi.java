/*
 * Declares two offline-sync calls, one for a time span and one for all of a user's tables, both
 * posting JSON request bodies under "TicketOffline/". They return the raw ResponseBody instead of
 * a parsed bean, so the caller must read and close the stream and decide how to decode it. The
 * proxy is created once, on first use.
 */
package ltd.deepblue.invoiceexamination.data.repository.api;

import io.reactivex.Observable;

import ltd.deepblue.invoiceexamination.data.model.bean.BaseRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.TicketOfflineRequest;
import ltd.deepblue.invoiceexamination.data.repository.ApiBuild;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class TicketOfflineAPi {
    private static Service instance;

    public static Service getInstance() {
        if (instance == null) {
            instance = ApiBuild.createApi(Service.class);
        }

        return instance;
    }

    public interface Service {
        String ModuleName = "TicketOffline";

        /**
         * 根据时间段获取数据
         * */
        @POST(ModuleName + "/GetTimespanDatas")
        Observable<ResponseBody> GetTimespanDatas(@Body TicketOfflineRequest dto);

        /**
         * 获取用户所有表的数据
         * */
        @POST(ModuleName + "/GetAllTableDatasByUserId")
        Observable<ResponseBody> GetAllTableDatasByUserId(@Body BaseRequest dto);
    }
}
