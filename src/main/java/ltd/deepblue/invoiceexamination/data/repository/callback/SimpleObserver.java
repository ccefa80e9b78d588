package ltd.deepblue.invoiceexamination.data.repository.callback;

import el.e_2;

import jk.f_2;

/**
 * Forwards every item to onSuccess; errors and completion are silently ignored.
 */
abstract public class SimpleObserver<E> extends e_2<E> {
    public abstract void onSuccess(E e);

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(@f_2 Throwable e) {
    }

    @Override
    public void onNext(@f_2 E e) {
        onSuccess(e);
    }
}
