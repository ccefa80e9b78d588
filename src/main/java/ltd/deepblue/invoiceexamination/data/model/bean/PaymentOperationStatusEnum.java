/*
 * getCode gives each constant a fixed number that differs from ordinal(): PayComplete is 1 here
 * but has ordinal 0.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

/**
 * Payment outcome reported to the H5 page in PaymentOperationInfo.OperationStatus (0 = not set).
 */
public enum PaymentOperationStatusEnum {
    PayComplete(1),
    PayCancel(2),
    PayFailed(3);

    private final int code;

    PaymentOperationStatusEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
