// Stand-in for Aliyun number auth's ReflectionUtils (vendor SDK, not served): the activity in front, from utilcode.
package com.mobile.auth.gatewayauth.utils;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

public class ReflectionUtils {
    public static Activity getActivity() {
        return ActivityUtils.getTopActivity();
    }
}
