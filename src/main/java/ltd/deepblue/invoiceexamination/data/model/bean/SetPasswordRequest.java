/*
 * Holds one new-password value, set through the nested Builder and fixed at build(); it is null if
 * never set, and with no getter the private field is reached only by reflection.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

public class SetPasswordRequest {
    private final String NewPassword;

    private SetPasswordRequest(Builder builder) {
        NewPassword = builder.NewPassword;
    }


    public static final class Builder {
        private String NewPassword;

        public Builder() {
        }

        public Builder NewPassword(String val) {
            NewPassword = val;
            return this;
        }

        public SetPasswordRequest build() {
            return new SetPasswordRequest(this);
        }
    }
}
