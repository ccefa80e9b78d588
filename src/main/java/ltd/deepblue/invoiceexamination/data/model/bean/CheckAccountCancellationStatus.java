/*
 * Integer constants for item status: 0 passed, 1 not passed, 2 not checked.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

/**
 * 事项状态
 */
public class CheckAccountCancellationStatus {
    public static final int Passed = 0;
    public static final int NoChecked = 2;
    public static final int NoPassed = 1;
}
