/*
 * Carries a payment order id, an int operation status and an Apple Pay secret string, each public
 * and also reachable through a getter and setter. OperationStatus is 0 until set, and no status
 * values are defined here.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

public class PaymentOperationInfo {
    public String OrderId;
    public int OperationStatus;

    public String getApplePaySecret() {
        return ApplePaySecret;
    }

    public void setApplePaySecret(String applePaySecret) {
        ApplePaySecret = applePaySecret;
    }

    public String ApplePaySecret;

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public int getOperationStatus() {
        return OperationStatus;
    }

    public void setOperationStatus(int operationStatus) {
        OperationStatus = operationStatus;
    }
}
