/*
 * Keeps the common request parameters in one static HashMap owned by a single instance. getMap
 * refills platform, token, device id, API version and channel from constants and the cache, and
 * getUUID chooses the device id from the cached privacy status.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

import ltd.deepblue.invoiceexamination.app.util.ChannelUtils;
import ltd.deepblue.invoiceexamination.app.util.cache.CacheUtil;

public class CommonRequest {
    public static final String ApiVersion = "35";
    public static final String Platform = "Android";

    private static Map<String, String> map;

    /**
     * Holder idiom: the instance is created when Holder is first loaded on the first getInstance
     * call, and class loading makes that happen once.
     */
    public static class Holder {
        private static final CommonRequest Instance = new CommonRequest();

        private Holder() {
        }
    }

    public static CommonRequest getInstance() {
        return Holder.Instance;
    }


    private CommonRequest() {
        map = new HashMap<>();
    }

    /**
     * Returns the same map object on every call, with its values rewritten from the cache each
     * time. ClientAppCode is written only when the cached code is non-empty.
     */
    public Map<String, String> getMap() {
        map.put("Platform", Platform);
        map.put("Token", CacheUtil.INSTANCE.getToken());
        map.put("DeviceId", getUUID());
        map.put("ApiVersion", ApiVersion);
        map.put("AppChannel", ChannelUtils.getChannelName());
        if (!TextUtils.isEmpty(CacheUtil.INSTANCE.getClientAppCode())) {
            map.put("ClientAppCode", CacheUtil.INSTANCE.getClientAppCode());
        }
        return map;
    }

    /**
     * Returns the fixed id while the privacy policy status is null or true. Only false leads to
     * the DeviceUtils.getUniqueDeviceId() call.
     */
    public static String getUUID() {
        if (CacheUtil.INSTANCE.getPrivacyPolicyStatement() == null
                || CacheUtil.INSTANCE.getPrivacyPolicyStatement()) {
            return "userdefinedId";
        } else {
            return DeviceUtils.getUniqueDeviceId();
        }
    }
}
