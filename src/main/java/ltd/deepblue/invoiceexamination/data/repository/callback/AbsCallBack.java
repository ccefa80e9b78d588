/*
 * Callback with a start hook, a failure hook and a success hook carrying data.
 */
package ltd.deepblue.invoiceexamination.data.repository.callback;

public interface AbsCallBack<T> {
    void onStart();

    void onLogicFailure();

    void onLogicSuccess(T data);
}
