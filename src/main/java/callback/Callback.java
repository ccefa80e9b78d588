/*
 * One abstract method, so a lambda or a method reference can implement it.
 */
package callback;

/** Receives the result of an operation once the operation is done. */
public interface Callback<T> {

    void onResult(T result);
}
