// Stand-in for Aliyun number auth's TokenResultListener (vendor SDK, not served): the JSON result of a token request.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
