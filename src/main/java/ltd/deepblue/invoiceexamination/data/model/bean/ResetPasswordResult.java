/*
 * Password-reset response whose private Data string is reached only through getData and setData.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

/**
 * 重置密码返回结果
 */

public class ResetPasswordResult extends ApiResponseBase {
    private String Data;

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }
}
