/*
 * Defines the user account calls, from login, token refresh and registration to profile, password
 * and feedback changes, as one Retrofit interface whose proxy is created lazily from ApiBuild.
 * Unlike the module-based interfaces, each path is written out in full under "Ticket/" and
 * resolved against the current base URL. Most methods send a request bean serialized to JSON by
 * Gson. The two form-style calls take a ready-made RequestBody, so the caller must build that
 * body, for example as multipart, and set its content type.
 */
package ltd.deepblue.invoiceexamination.data.repository.api;

import io.reactivex.Observable;

import ltd.deepblue.invoiceexamination.data.model.bean.ApiResponseBase;
import ltd.deepblue.invoiceexamination.data.model.bean.BaseRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.ChangePasswordRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.GetUserInfoResult;
import ltd.deepblue.invoiceexamination.data.model.bean.LoginRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.LoginResult;
import ltd.deepblue.invoiceexamination.data.model.bean.MemberResult;
import ltd.deepblue.invoiceexamination.data.model.bean.RefreshTokenFm;
import ltd.deepblue.invoiceexamination.data.model.bean.RegisterFm;
import ltd.deepblue.invoiceexamination.data.model.bean.ResetPasswordRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.SaveUserInfoRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.SetPasswordRequest;
import ltd.deepblue.invoiceexamination.data.repository.ApiBuild;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class UserApi {
    /**
     * Public, so resetting it to null makes the next getInstance build a proxy from ApiBuild's
     * current Retrofit.
     */
    public static Service instance;

    public static Service getInstance() {
        if (instance == null) {
            instance = ApiBuild.createApi(Service.class);
        }
        return instance;
    }

    /**
     * Login, RefreshToken and Register all answer with LoginResult, while the password, head-image
     * and feedback calls decode only into ApiResponseBase.
     */
    public interface Service {
        /**
         * 登录
         */
        @POST("Ticket/Login")
        Observable<LoginResult> Login(@Body LoginRequest fm);

        /**
         * 刷新Token
         */
        @POST("Ticket/RefreshToken")
        Observable<LoginResult> RefreshToken(@Body RefreshTokenFm fm);

        /**
         * 注册
         */
        @POST("Ticket/Register")
        Observable<LoginResult> Register(@Body RegisterFm fm);

        /**
         * 获取用户个人信息
         */
        @POST("Ticket/GetMemberDetail")
        Observable<GetUserInfoResult> GetUserInfo(@Body BaseRequest fm);

        /**
         * 修改会员个人信息
         */
        @POST("Ticket/SaveMembers")
        Observable<MemberResult> SaveMembers(@Body SaveUserInfoRequest fm);

        /**
         * 修改会员个人头像
         */
        @POST("Ticket/SaveMembersByForm")
        Observable<ApiResponseBase> ChangeUserHead(@Body RequestBody fm);

        /**
         * 修改密码
         */
        @POST("Ticket/ChangePassword")
        Observable<ApiResponseBase> ChangePassword(@Body ChangePasswordRequest fm);

        /**
         * 重置密码
         */
        @POST("Ticket/ResetPassword")
        Observable<ApiResponseBase> ResetPassword(@Body ResetPasswordRequest fm);

        /**
         * 设置密码
         */
        @POST("Ticket/SetPassword")
        Observable<ApiResponseBase> SetPassword(@Body SetPasswordRequest fm);

        /**
         * 发布意见反馈
         */
        @POST("Ticket/SaveComplaintSuggestionByForm")
        Observable<ApiResponseBase> SaveComplaintSuggestionByForm(@Body RequestBody fm);
    }
}
