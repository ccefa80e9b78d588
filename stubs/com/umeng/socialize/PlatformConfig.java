// Stand-in for UMeng share's PlatformConfig (not served): app keys of the share platforms, unused while sharing is unavailable.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
