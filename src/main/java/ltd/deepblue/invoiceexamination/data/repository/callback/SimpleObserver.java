/*
 * Minimal observer: every emitted item goes to onSuccess, while completion and errors are ignored
 * without any message or callback.
 */
package ltd.deepblue.invoiceexamination.data.repository.callback;

import io.reactivex.observers.DisposableObserver;

import io.reactivex.annotations.NonNull;

abstract public class SimpleObserver<E> extends DisposableObserver<E> {
    public abstract void onSuccess(E e);

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(@NonNull Throwable e) {
    }

    @Override
    public void onNext(@NonNull E e) {
        onSuccess(e);
    }
}
