/*
 * Carries one undo code string, exposed as a public field and through a plain getter and setter.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

/*** 
 * 说明：撤销注销账户请求对象
 ***/
public class UndoAccountCancellationRequest {
    public String UndoCancelAccountCode;

    public String getUndoCancelAccountCode() {
        return UndoCancelAccountCode;
    }

    public void setUndoCancelAccountCode(String undoCancelAccountCode) {
        UndoCancelAccountCode = undoCancelAccountCode;
    }
}
