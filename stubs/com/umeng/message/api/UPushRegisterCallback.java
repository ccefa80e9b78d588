// Stand-in for UMeng push's UPushRegisterCallback (not served): result of the device registration.
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
