/*
 * Turns a GetProtectionTokenResponse into a header value. Secret is the entry point and sha256 is
 * its hashing helper, and the JSON comes from the shared GsonUtils, so the bean's keys follow its
 * field names.
 */
package ltd.deepblue.invoiceexamination.app.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import ltd.deepblue.invoiceexamination.data.model.bean.GetProtectionTokenResponse;
import ltd.deepblue.invoiceexamination.data.model.bean.Protection;

public class ApiProtectionUtils {

    /**
     * The value of the "Protection" header: the Protection bean as JSON, Base64-encoded, signed with
     * the SHA-256 hex of the token followed by the timestamp.
     */
    public static String Secret(GetProtectionTokenResponse response) {
        Protection protection = new Protection.Builder()
                .ProtectionToken(response.getProtectionToken())
                .Timestamp(response.getTimestamp())
                .Signature(sha256(response.getProtectionToken() + response.getTimestamp()))
                .build();
        byte[] json = GsonUtils.GsonString(protection).getBytes(StandardCharsets.UTF_8);
        // NO_WRAP keeps the result on one line; a line break inside a header value would break the
        // request.
        return Base64.encodeToString(json, Base64.NO_WRAP);
    }

    private static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            // Each of the 32 digest bytes becomes two lowercase hex digits, so the signature is
            // always 64 characters long.
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
