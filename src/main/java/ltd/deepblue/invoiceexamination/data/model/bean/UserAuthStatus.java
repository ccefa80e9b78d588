/*
 * Named int codes, 1 and 2, for the Status field of UserAuthed.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

public class UserAuthStatus {
    public static final int Authorize = 1;  // 授权
    public static final int Revoke = 2; // 撤销
}
