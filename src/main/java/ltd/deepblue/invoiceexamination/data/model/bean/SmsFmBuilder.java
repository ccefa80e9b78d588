/*
 * Chains Account and FlagType setters, then build() copies both into a fresh SmsFm.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

/***
 * 说明：短信参数封装创建类
 ***/
public final class SmsFmBuilder {

    private String Account;
    private int FlagType;

    public SmsFmBuilder() {
    }

    public SmsFmBuilder Account(String val) {
        Account = val;
        return this;
    }

    public SmsFmBuilder FlagType(int val) {
        FlagType = val;
        return this;
    }

    /**
     * CaptchaCode is not copied, so it stays null until setCaptchaCode is called; FlagType
     * defaults to 0.
     */
    public SmsFm build() {
        SmsFm smsFm = new SmsFm();
        smsFm.setFlagType(FlagType);
        smsFm.setAccount(Account);
        return smsFm;
    }
}
