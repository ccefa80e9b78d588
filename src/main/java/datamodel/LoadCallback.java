/*
 * loadStatuses is varargs, so implementations must handle an empty array.
 */
package datamodel;

public interface LoadCallback<T> {
    void onLoadSuccess(DataSource model, T data, LoadStatus... loadStatuses);

    void onLoadFailed(DataSource model, String error, LoadStatus... loadStatuses);
}
