/*
 * One item in the account cancellation check, made of a status, a code, a title and a description.
 * CheckAccountCancellationStatus defines the item-status constants 0 passed, 1 not passed and 2
 * not checked.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

import java.io.Serializable;

public class CheckAccountCancellationItem implements Serializable {
    /**
     * 状态
     */
    public int Status;

    /**
     * 编码
     */
    public String Code;

    /**
     * 标题
     */
    public String Title;

    /**
     * 描述
     */
    public String Description;

    public String getCode() {
        return Code;
    }

    public String getDescription() {
        return Description;
    }

    /**
     * Plain int with no range check; any value set is returned as is.
     */
    public int getStatus() {
        return Status;
    }

    public String getTitle() {
        return Title;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public void setStatus(int status) {
        this.Status = status;
    }

    public void setTitle(String title) {
        this.Title = title;
    }
}
