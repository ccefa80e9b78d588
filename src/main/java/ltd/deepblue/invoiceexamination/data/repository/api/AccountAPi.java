/*
 * Declares the Account module's remote calls as a Retrofit interface and hands out one lazily
 * created proxy for it. Each method posts its request object as a JSON body, serialized by the
 * Gson converter that ApiBuild registers, to a path relative to the current base URL. Each returns
 * an RxJava Observable that performs the call only when subscribed and emits the decoded response.
 * The phone and OAuth login calls share LoginResult as their response type.
 */
package ltd.deepblue.invoiceexamination.data.repository.api;

import io.reactivex.Observable;

import ltd.deepblue.invoiceexamination.data.model.bean.ApiResponseBase;
import ltd.deepblue.invoiceexamination.data.model.bean.BaseRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.BindAuthRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.BindAuthResponse;
import ltd.deepblue.invoiceexamination.data.model.bean.CancelAccountRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.CancelAccountResponse;
import ltd.deepblue.invoiceexamination.data.model.bean.ChangePhoneRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.ChangePhoneResponse;
import ltd.deepblue.invoiceexamination.data.model.bean.CheckAccountCancellationRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.CheckAccountCancellationResponse;
import ltd.deepblue.invoiceexamination.data.model.bean.GetAuthsRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.GetAuthsResponse;
import ltd.deepblue.invoiceexamination.data.model.bean.LoginResult;
import ltd.deepblue.invoiceexamination.data.model.bean.OAuthLoginRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.PhoneBindRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.UnBindAuthRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.UnBindAuthResponse;
import ltd.deepblue.invoiceexamination.data.model.bean.UndoAccountCancellationRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.UndoAccountCancellationResponse;
import ltd.deepblue.invoiceexamination.data.repository.ApiBuild;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Holder for the shared Service proxy; it keeps no per-instance state.
 */
public class AccountAPi {
    /**
     * Public and non-final: setting it to null makes the next getInstance build a fresh proxy,
     * which then uses whatever Retrofit, and so whatever base URL, ApiBuild holds at that moment.
     */
    public static Service instance;

    public static Service getInstance() {
        // Created on first use rather than at class load, so ApiBuild's singleton is only touched
        // when an account call is first needed; later calls return the cached proxy.
        if (instance == null) {
            instance = ApiBuild.createApi(Service.class);
        }
        return instance;
    }

    public interface Service {
        String ModuleName = "Account";

        /**
         * 校验安全邮箱
         */
        @POST(ModuleName + "/VerifySafeEmail")
        Observable<ApiResponseBase> VerifySafeEmail(@Body BaseRequest fm);

        /**
         * 解绑授权
         */
        @POST(ModuleName + "/UnBindAuth")
        Observable<UnBindAuthResponse> UnBindAuth(@Body UnBindAuthRequest fm);

        /**
         * 绑定授权
         */
        @POST(ModuleName + "/BindAuth")
        Observable<BindAuthResponse> BindAuth(@Body BindAuthRequest fm);

        /**
         * 撤销注销账号
         */
        @POST(ModuleName + "/UndoAccountCancellation")
        Observable<UndoAccountCancellationResponse> UndoAccountCancellation(@Body UndoAccountCancellationRequest fm);

        /**
         * 获取授权信息列表
         */
        @POST(ModuleName + "/GetAuths")
        Observable<GetAuthsResponse> GetAuths(@Body GetAuthsRequest fm);

        /**
         * 更换手机号
         */
        @POST(ModuleName + "/ChangePhone")
        Observable<ChangePhoneResponse> ChangePhone(@Body ChangePhoneRequest fm);

        /**
         * 注销账号
         */
        @POST(ModuleName + "/CancelAccount")
        Observable<CancelAccountResponse> CancelAccount(@Body CancelAccountRequest fm);

        /**
         * 查询账号是否注销
         */
        @POST(ModuleName + "/CheckAccountCancellation")
        Observable<CheckAccountCancellationResponse> CheckAccountCancellation(@Body CheckAccountCancellationRequest fm);

        /**
         * 电话一键登录
         */
        @POST(ModuleName + "/PhoneBind")
        Observable<LoginResult> PhoneBind(@Body PhoneBindRequest fm);

        /**
         * 授权登录
         */
        @POST(ModuleName + "/OAuthLogin")
        Observable<LoginResult> OAuthLogin(@Body OAuthLoginRequest fm);
    }
}
