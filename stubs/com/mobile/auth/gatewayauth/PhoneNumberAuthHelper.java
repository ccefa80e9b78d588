// Stand-in for Aliyun number auth's PhoneNumberAuthHelper (vendor SDK, not served): one-tap sign-in unavailable, every token request fails.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;

public class PhoneNumberAuthHelper {
    public static final String CODE_START_AUTHPAGE_FAIL = "600002";

    private final TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        // Each call builds a new helper holding this listener, where the SDK hands out one shared
        // instance.
        return new PhoneNumberAuthHelper(listener);
    }

    public void setAuthSDKInfo(String info) {
    }

    public void setLoggerEnable(boolean enable) {
    }

    /** The auth page never opens here, so its look and added views are not kept. */
    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void addAuthRegistViewConfig(String viewId, AuthRegisterViewConfig config) {
    }

    /** No carrier gateway here: the auth page can't open, reported as the SDK reports it. */
    public void getLoginToken(Context context, int timeout) {
        JSONObject ret = new JSONObject();
        ret.put("code", CODE_START_AUTHPAGE_FAIL);
        ret.put("msg", "本机号码认证不可用");
        String json = ret.toJSONString();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onTokenFailed(json);
            }
        });
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    public void onDestroy() {
    }
}
