/*
 * Request bean for changing the password, built only through its nested Builder because the
 * constructor is private.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

public class ChangePasswordRequest {
    /**
     * 新密码
     */
    public String NewPassword;

    /**
     * 原始密码
     */
    public String OldPassword;

    /**
     * Copies both values from the builder at build time, so later builder calls do not change a
     * request that is already built.
     */
    private ChangePasswordRequest(Builder builder) {
        NewPassword = builder.NewPassword;
        OldPassword = builder.OldPassword;
    }

    public static class Builder {
        private String NewPassword;
        private String OldPassword;

        public Builder NewPassword(String val) {
            NewPassword = val;
            return this;
        }

        public Builder OldPassword(String val) {
            OldPassword = val;
            return this;
        }

        public ChangePasswordRequest build() {
            return new ChangePasswordRequest(this);
        }
    }
}
