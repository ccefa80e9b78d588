package ltd.deepblue.invoiceexamination.data.model.bean;

import java.io.Serializable;

/**
 * 重置密码 请求数据
 */
public class ResetPasswordRequest implements Serializable {

    /**
     * 手机号码
     */
    public String MobilePhone;
    /**
     * 密码
     */
    public String Password;
    /**
     * 重复密码
     */
    public String CfmPassword;
    /**
     * 手机验证码
     */
    public String ValidCode;
    /**
     * 重置类型
     */
    public int FlagType;
}
