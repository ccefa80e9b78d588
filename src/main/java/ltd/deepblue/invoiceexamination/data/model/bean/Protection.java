/*
 * Holds a versioned protection token with its timestamp and signature, built through the nested
 * Builder. The only constructor is private and copies each Builder field through the setters. A
 * chain such as new Protection.Builder().ProtectionToken(t).Timestamp(s).Signature(g).build()
 * therefore fills all four fields at once. The result can still change after build, because its
 * fields and setters are public.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

import java.io.Serializable;

public class Protection implements Serializable {
    public int Version;
    public String ProtectionToken;
    public String Timestamp;
    public String Signature;

    public String getProtectionToken() {
        return ProtectionToken;
    }

    public String getSignature() {
        return Signature;
    }

    public String getTimestamp() {
        return Timestamp;
    }

    public int getVersion() {
        return Version;
    }

    public void setProtectionToken(String protectionToken) {
        ProtectionToken = protectionToken;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }

    public void setTimestamp(String timestamp) {
        Timestamp = timestamp;
    }

    public void setVersion(int version) {
        Version = version;
    }

    /**
     * Renders all four fields, wrapping the string fields in single quotes; a null field prints as
     * null.
     */
    @Override
    public String toString() {
        return "Protection{" +
                "Version=" + Version +
                ", ProtectionToken='" + ProtectionToken + '\'' +
                ", Timestamp='" + Timestamp + '\'' +
                ", Signature='" + Signature + '\'' +
                '}';
    }

    private Protection(Builder builder) {
        setVersion(builder.Version);
        setProtectionToken(builder.ProtectionToken);
        setTimestamp(builder.Timestamp);
        setSignature(builder.Signature);
    }


    public static final class Builder {
        /**
         * Defaults to 1, so a Builder that never calls Version(...) still yields a Protection with
         * Version 1 instead of the int default 0.
         */
        private int Version=1;
        private String ProtectionToken;
        private String Timestamp;
        private String Signature;

        public Builder() {
        }

        public Builder Version(int val) {
            Version = val;
            return this;
        }

        public Builder ProtectionToken(String val) {
            ProtectionToken = val;
            return this;
        }

        public Builder Timestamp(String val) {
            Timestamp = val;
            return this;
        }

        public Builder Signature(String val) {
            Signature = val;
            return this;
        }

        public Protection build() {
            return new Protection(this);
        }
    }
}
