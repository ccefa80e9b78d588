/*
 * Common base for API response beans. It holds a result code, an error message, a warning code and
 * a warning message, each with a getter and setter, and subclasses add their own payload fields.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

import java.io.Serializable;

public class ApiResponseBase implements Serializable {
    /**
     * 结果代码，1000=正常
     */
    public int ResCode = 1000;

    /**
     * 如果有出错，这里是出错的具体信息
     */
    public String Msg;

    /**
     * 警告代码
     * <p>
     * -1 = 无警告
     */
    public int WarnCode = -1;

    /**
     * 警告消息
     */
    public String WarnMessage;

    public String getMsg()
    {
        return Msg;
    }

    public int getResCode()
    {
        return ResCode;
    }

    public int getWarnCode() {
        return WarnCode;
    }

    public String getWarnMessage() {
        return WarnMessage;
    }

    /**
     * Success depends only on ResCode being 1000, which is also its default; warnings do not
     * affect it. A response with WarnCode 3 and ResCode 1000 still returns a boxed true.
     */
    public Boolean isSuccess()
    {
        return this.ResCode == 1000;
    }

    public void setMsg(String msg) {
        this.Msg = msg;
    }

    public void setResCode(int resCode) {
        this.ResCode = resCode;
    }

    public void setWarnCode(int warnCode) {
        this.WarnCode = warnCode;
    }

    public void setWarnMessage(String warnMessage) {
        this.WarnMessage = warnMessage;
    }
}
