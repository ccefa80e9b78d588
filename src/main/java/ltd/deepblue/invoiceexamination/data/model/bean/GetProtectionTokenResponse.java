/*
 * Protection token response holding the token and its timestamp, both as strings, with plain
 * accessors. The timestamp stays a string, and no parsing or comparison happens in this class.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

public class GetProtectionTokenResponse extends ApiResponseBase {
    /**
     * 保护令牌
     */
    public String ProtectionToken;

    /**
     * 时间戳
     */
    public String Timestamp;

    public String getProtectionToken() {
        return ProtectionToken;
    }

    public String getTimestamp() {
        return Timestamp;
    }

    public void setProtectionToken(String protectionToken) {
        this.ProtectionToken = protectionToken;
    }

    public void setTimestamp(String timestamp) {
        this.Timestamp = timestamp;
    }

}
