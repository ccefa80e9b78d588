/*
 * Parses the Alipay auth answer once, in the constructor, into three string fields that the
 * getters return; any part that is missing leaves its field null.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * The answer of the Alipay SDK's AuthTask.authV2: resultStatus (9000 = done) and result, a
 * "k=v&k=v" string holding result_code (200 = granted) and auth_code.
 */
public class AliPayAuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets values in result come wrapped as "\"value\"": drop the quotes
     */
    public AliPayAuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) return;
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        // An empty or absent result still keeps resultStatus, with both codes left null.
        if (TextUtils.isEmpty(result)) return;
        for (String pair : result.split("&")) {
            // The first '=' splits the pair, so a value may itself hold '=': auth_code=a=b gives
            // key auth_code and value a=b.
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            // The length check stops a lone quote from reaching substring(1, 0), which would
            // throw; a value of "200" with its quotes becomes 200.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // Other keys are ignored, and a key that appears twice keeps its last value.
            if ("result_code".equals(key)) resultCode = value;
            else if ("auth_code".equals(key)) authCode = value;
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
