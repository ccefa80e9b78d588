/*
 * Cancellation-check result: the inherited result fields, a CanCancel flag and a list of
 * CheckAccountCancellationItem entries. CanCancel is stored as its own boolean and is not computed
 * from the items here.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

import java.util.List;

public class CheckAccountCancellationResponse extends ApiResponseBase {

    /**
     * 是否能注销
     */
    public boolean CanCancel;

    /**
     * 关于注销账户的所有事项
     */
    public List<CheckAccountCancellationItem> Data;

    public boolean getCanCancel() {
        return CanCancel;
    }

    public List<CheckAccountCancellationItem> getData() {
        return Data;
    }

    public void setCanCancel(boolean canCancel) {
        CanCancel = canCancel;
    }

    public void setData(List<CheckAccountCancellationItem> data) {
        Data = data;
    }
}
