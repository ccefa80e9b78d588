/*
 * Assembles Alipay SDK parameters. The two map builders fill the fixed fields of an auth or a pay
 * request, and buildOrderParam turns any such map into one sorted query string. The maps are
 * HashMaps, so the order of the pairs is set only by the sort in buildOrderParam.
 */
package ltd.deepblue.invoiceexamination.app.util.alipay;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import ltd.deepblue.invoiceexamination.app.util.UrlUtility;

/**
 * Builds the parameter strings the Alipay SDK takes. Signing is the server's (Alipay/GetSignature):
 * the map is sent there and its "sign=..." answer is appended to buildOrderParam's result.
 */
public class OrderInfoUtil2_0 {

    /**
     * Parameters of an app authorization request (AuthTask.authV2).
     */
    public static Map<String, String> buildAuthInfoMap(String pid, String appId, String targetId, boolean rsa2) {
        Map<String, String> map = new HashMap<>();
        map.put("apiname", "com.alipay.account.auth");
        map.put("method", "alipay.open.auth.sdk.code.get");
        map.put("app_id", appId);
        map.put("app_name", "mc");
        map.put("biz_type", "openservice");
        map.put("pid", pid);
        map.put("product_id", "APP_FAST_LOGIN");
        map.put("scope", "kuaijie");
        map.put("target_id", targetId);
        map.put("auth_type", "AUTHACCOUNT");
        map.put("sign_type", rsa2 ? "RSA2" : "RSA");
        return map;
    }

    /**
     * Parameters of an app payment request (PayTask.payV2).
     */
    public static Map<String, String> buildOrderParamMap(String appId, boolean rsa2) {
        // The fixed locale only governs the digits; the time zone is the device's default.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        Map<String, String> map = new HashMap<>();
        map.put("app_id", appId);
        // out_trade_no is the current time in milliseconds, written into hand-built biz_content
        // JSON.
        map.put("biz_content", "{\"product_code\":\"QUICK_MSECURITY_PAY\",\"out_trade_no\":\"" + System.currentTimeMillis() + "\"}");
        map.put("charset", "utf-8");
        map.put("method", "alipay.trade.app.pay");
        map.put("sign_type", rsa2 ? "RSA2" : "RSA");
        map.put("timestamp", now);
        map.put("version", "1.0");
        return map;
    }

    /**
     * key=value pairs in key order, values URL-encoded, joined by '&'.
     */
    public static String buildOrderParam(Map<String, String> map) {
        List<String> keys = new ArrayList<>(map.keySet());
        // Keys sort by UTF-16 code units, so the pay map comes out as app_id, biz_content,
        // charset, method, sign_type, timestamp, version.
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (sb.length() > 0) sb.append('&');
            String value = map.get(key);
            // A null value is written as empty, so key= still appears; an empty map gives an empty
            // string.
            sb.append(key).append('=').append(UrlUtility.valueEncoded(value == null ? "" : value));
        }
        return sb.toString();
    }
}
