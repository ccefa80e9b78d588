// Stand-in for UMeng share's UMShareConfig (not served): sign-in options, moot while sign-in is unavailable.
package com.umeng.socialize;

public class UMShareConfig {
    /**
     * Ignores need; UMeng's config stores it.
     */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
