/*
 * Runs Alipay authorization to bind an account or to log in, and requests a server signature for a
 * payment order map. Each public method builds a parameter map at call time and sends it to
 * AlipayAPi.GetSignature, then continues in a flatMap once the signature arrives. In the two auth
 * methods, the signed string goes to the Alipay SDK's AuthTask. Only a result with status "9000"
 * and code "200" leads to a call on AccountAPi. Any other outcome becomes an error whose message
 * is the SDK memo or the server's Msg.
 */
package ltd.deepblue.invoiceexamination.data.repository.apiimp;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.DeviceUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;

import java.util.Map;

import ltd.deepblue.invoiceexamination.app.util.alipay.OrderInfoUtil2_0;
import ltd.deepblue.invoiceexamination.data.model.bean.AliPayAuthResult;
import ltd.deepblue.invoiceexamination.data.model.bean.BindAuthRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.BindAuthResponse;
import ltd.deepblue.invoiceexamination.data.model.bean.GetAlipaySignatureRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.GetAlipaySignatureResponse;
import ltd.deepblue.invoiceexamination.data.model.bean.LoginResult;
import ltd.deepblue.invoiceexamination.data.model.bean.OAuthLoginRequest;
import ltd.deepblue.invoiceexamination.data.repository.api.AccountAPi;
import ltd.deepblue.invoiceexamination.data.repository.api.AlipayAPi;

import io.reactivex.functions.Function;

public class AliPayImp {

    /**
     * Binds an Alipay account by signing the auth map on the server, running the SDK auth prompt,
     * then sending the returned auth code to AccountAPi.BindAuth. The emitted BindAuthResponse
     * comes from that server call, and any earlier failure arrives as onError instead.
     */
    public static Observable<BindAuthResponse> AliAuthBind(final Activity activity) {
        // Final so the flatMap callback can reuse the very map that was sent for signing, which
        // keeps the encoded string consistent with what the server signed.
        final Map authInfomap;
        // Built when the method is called, before anyone subscribes; the device's unique id from
        // DeviceUtils is one of the inputs, and AliAuthLogin passes the same arguments.
        authInfomap = OrderInfoUtil2_0.buildAuthInfoMap("YOUR_ALIPAY_PID", "YOUR_ALIPAY_APP_ID", DeviceUtils.getUniqueDeviceId(), true);
        GetAlipaySignatureRequest data = new GetAlipaySignatureRequest();
        // The whole map goes to the server as Dictionary, and the response's Data is later
        // appended to this same map's encoding.
        data.Dictionary = authInfomap;
        return
                AlipayAPi.getInstance()
                        .GetSignature(data)
                        .flatMap(new Function<GetAlipaySignatureResponse, ObservableSource<BindAuthResponse>>() {
                            @Override
                            public ObservableSource<BindAuthResponse> apply(final GetAlipaySignatureResponse getAlipaySignatureResponse) throws Exception {
                                // A failed signature response skips the auth prompt entirely and
                                // goes to the error branch below, which carries the server's Msg.
                                if (getAlipaySignatureResponse.isSuccess()) {
                                    String sign = getAlipaySignatureResponse.Data;
                                    // Appends the server's signature to the encoded map. For
                                    // example, params encoding to "a=1&b=2" with Data "S" give
                                    // "a=1&b=2&S", and the SDK receives that whole string.
                                    final String info = OrderInfoUtil2_0.buildOrderParam(authInfomap) + "&" + sign;

                                    AuthTask authTask = new AuthTask(activity);
                                    // authV2 returns its result map directly, so the thread
                                    // delivering the signature response waits here until the
                                    // Alipay prompt finishes.
                                    Map<String, String> authresult = authTask.authV2(info, true);
                                    AliPayAuthResult aliPayAuthResult = new AliPayAuthResult(authresult, true);
                                    String resultStatus = aliPayAuthResult.getResultStatus();
                                    String resultCode = aliPayAuthResult.getResultCode();
                                    // TextUtils.equals is null-safe, so a missing status or code
                                    // fails the test and leads to the memo error. Both values must
                                    // match; status "9000" with code "201" still fails.
                                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(resultCode, "200")) {
                                        BindAuthRequest bindRequest = new BindAuthRequest();
                                        // The SDK's auth code is what the server receives.
                                        // OAuthType marks it as Alipay, and AppId repeats the app
                                        // id used in the signed map.
                                        bindRequest.OAuthCode = aliPayAuthResult.getAuthCode();
                                        bindRequest.OAuthType = OAuthLoginRequest.OAuthTypeEnum.Alipay;
                                        bindRequest.AppId = "YOUR_ALIPAY_APP_ID";
                                        // Switches the stream to the server's bind call, whose
                                        // response becomes this Observable's result.
                                        return AccountAPi.getInstance().BindAuth(bindRequest);
                                    } else {
                                        // Wraps the SDK's memo in an error. If memo is absent the
                                        // message is null, and a BaseObserver consuming this
                                        // stream shows no toast, since onDataFailure skips empty
                                        // text.
                                        return Observable.create(new ObservableOnSubscribe<BindAuthResponse>() {
                                            @Override
                                            public void subscribe(ObservableEmitter<BindAuthResponse> emitter) {
                                                emitter.onError(new Throwable(authresult.get("memo")));
                                            }
                                        });
                                    }
                                } else {
                                    // The signature request reported failure, so the server's Msg
                                    // becomes the error.
                                    return Observable.create(new ObservableOnSubscribe<BindAuthResponse>() {
                                        @Override
                                        public void subscribe(ObservableEmitter<BindAuthResponse> emitter) {
                                            emitter.onError(new Throwable(getAlipaySignatureResponse.Msg));
                                        }
                                    });
                                }
                            }
                        });
    }

    /**
     * Same flow as AliAuthBind, except the final step sends an OAuthLoginRequest to
     * AccountAPi.OAuthLogin and emits its LoginResult.
     */
    public static Observable<LoginResult> AliAuthLogin(final Activity activity) {
        final Map authInfomap;
        authInfomap = OrderInfoUtil2_0.buildAuthInfoMap("YOUR_ALIPAY_PID", "YOUR_ALIPAY_APP_ID", DeviceUtils.getUniqueDeviceId(), true);
        GetAlipaySignatureRequest data = new GetAlipaySignatureRequest();
        data.Dictionary = authInfomap;
        return
                AlipayAPi.getInstance().GetSignature(data)
                        .flatMap(new Function<GetAlipaySignatureResponse, ObservableSource<LoginResult>>() {
                            @Override
                            public ObservableSource<LoginResult> apply(final GetAlipaySignatureResponse getAlipaySignatureResponse) throws Exception {
                                if (getAlipaySignatureResponse.isSuccess()) {
                                    String sign = getAlipaySignatureResponse.Data;
                                    final String info = OrderInfoUtil2_0.buildOrderParam(authInfomap) + "&" + sign;

                                    AuthTask authTask = new AuthTask(activity);
                                    Map<String, String> authresult = authTask.authV2(info, true);
                                    AliPayAuthResult aliPayAuthResult = new AliPayAuthResult(authresult, true);
                                    String resultStatus = aliPayAuthResult.getResultStatus();
                                    String resultCode = aliPayAuthResult.getResultCode();
                                    // Same gate as the bind flow: both status and code must match
                                    // exactly, or the SDK memo is raised as the error.
                                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(resultCode, "200")) {
                                        OAuthLoginRequest loginRequest = new OAuthLoginRequest();
                                        loginRequest.OAuthCode = aliPayAuthResult.getAuthCode();
                                        loginRequest.OAuthType = OAuthLoginRequest.OAuthTypeEnum.Alipay;
                                        loginRequest.AppId = "YOUR_ALIPAY_APP_ID";
                                        return AccountAPi.getInstance().OAuthLogin(loginRequest);
                                    } else {
                                        return Observable.create(new ObservableOnSubscribe<LoginResult>() {
                                            @Override
                                            public void subscribe(ObservableEmitter<LoginResult> emitter) {
                                                emitter.onError(new Throwable(authresult.get("memo")));
                                            }
                                        });
                                    }
                                } else {
                                    return Observable.create(new ObservableOnSubscribe<LoginResult>() {
                                        @Override
                                        public void subscribe(ObservableEmitter<LoginResult> emitter) {
                                            emitter.onError(new Throwable(getAlipaySignatureResponse.Msg));
                                        }
                                    });
                                }
                            }
                        });
    }
    /**
     * Builds an order map under a separate payment app id and sends it to GetSignature as
     * Dictionary, in the same way as the auth flows.
     */
    public static Observable<BindAuthResponse> Alipay(final Activity activity) {
        GetAlipaySignatureRequest data = new GetAlipaySignatureRequest();
        final String APPID = "YOUR_ALIPAY_PAY_APP_ID";
        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(APPID, true);
        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);
        data.Dictionary = params;

        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
        return
                AlipayAPi.getInstance().GetSignature(data)
                        .flatMap(new Function<GetAlipaySignatureResponse, ObservableSource<BindAuthResponse>>() {
                            @Override
                            public ObservableSource<BindAuthResponse> apply(final GetAlipaySignatureResponse getAlipaySignatureResponse) throws Exception {
                                if (getAlipaySignatureResponse.isSuccess()) {
                                    PayTask alipay = new PayTask(activity);
                                }
                                return Observable.create(new ObservableOnSubscribe<BindAuthResponse>() {
                                    @Override
                                    public void subscribe(ObservableEmitter<BindAuthResponse> emitter) {
                                        emitter.onError(new Throwable(getAlipaySignatureResponse.Msg));
                                    }
                                });
                            }
                        });
    }
}
