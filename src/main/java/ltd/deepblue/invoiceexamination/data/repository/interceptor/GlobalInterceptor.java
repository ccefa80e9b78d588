/*
 * Inspects every response body after the request is sent: HTML bodies pass through untouched, and
 * JSON bodies are parsed as ApiResponseBase so their result code decides the outcome. Code 1002
 * becomes a TokenErrorException, code 1007 preloads SMS verification and resends the request with
 * common parameters, and any other case returns the response with its body rebuilt. getNewToken
 * posts a token refresh to the Ticket/RefreshToken endpoint and throws TokenErrorException when
 * the reply's code is not 1000.
 */
package ltd.deepblue.invoiceexamination.data.repository.interceptor;

import android.text.TextUtils;

import com.google.gson.Gson;

import sms.SmsVerificationHelper;

import java.io.IOException;

import ltd.deepblue.invoiceexamination.app.util.GsonUtils;
import ltd.deepblue.invoiceexamination.data.model.bean.ApiResponseBase;
import ltd.deepblue.invoiceexamination.data.model.bean.LoginResult;
import ltd.deepblue.invoiceexamination.data.model.bean.RefreshTokenFm;
import ltd.deepblue.invoiceexamination.data.repository.ApiBuild;
import ltd.deepblue.invoiceexamination.data.repository.exception.TokenErrorException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import ltd.deepblue.invoiceexamination.app.util.cache.CacheUtil;

public class GlobalInterceptor implements Interceptor {
    // 重试次数
    private final int mRetryCountMax = 1;
    /** 刷新间隔毫秒 **/
    private final int RefreshInterval = 2000;
    private long lastRefreshTime;


    public GlobalInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);

        MediaType mediaType = response.body().contentType();

        // string() drains the one-shot body stream, so each later return must attach a new
        // ResponseBody built from this text; returning the original response would hand the caller
        // an already consumed body.
        String body = response.body().string();
        if (mediaType != null && "html".equals(mediaType.subtype())) {
            // 响应是Html，不解析，还原供外层使用
            ResponseBody respBody = ResponseBody.create(mediaType, body);
            return response.newBuilder().body(respBody).build();
        }

        // An empty body skips parsing and falls through to the rebuild below with the same empty
        // text.
        if (!TextUtils.isEmpty(body)) {
            ApiResponseBase base = GsonUtils.getInstance().fromJson(body, ApiResponseBase.class);
            if (base != null) {
                if (base.getResCode() == 1002) {
                    // 刷新Token 失败
                    throw new TokenErrorException();
                }
                if (base.getResCode() == 1007) {
                    SmsVerificationHelper.INSTANCE.preload();
                    // 重新请求
                    return chain.proceed(InterceptorUtils.commonParam(request));
                }
            }
        }

        // 需要重新组装一个response返回过去
        ResponseBody respBody = ResponseBody.create(mediaType, body);
        return response.newBuilder().body(respBody).build();
    }

    private static void getNewToken() throws IOException {
        Gson gson = GsonUtils.getInstance();
        RefreshTokenFm tokenFm = new RefreshTokenFm();
        String json = gson.toJson(tokenFm);

        OkHttpClient client = ApiBuild.getInstance().getOkHttpClient();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request request = new Request.Builder().url(CacheUtil.INSTANCE.getBaseUrl() + "Ticket/RefreshToken").post(requestBody).build();
        Response response = client.newCall(request).execute();

        String jsonData = response.body().string();
        LoginResult respBody = gson.fromJson(jsonData, LoginResult.class);

        // A null parse result, such as from an empty reply, passes without an exception; only a
        // parsed object whose code differs from 1000 throws.
        if (respBody != null) {
            if (respBody.getResCode() != 1000) {
                throw new TokenErrorException();
            }
        }
    }
}
