/*
 * The states a list screen can be in: loading, content, empty, end of paging, or a failed load or
 * refresh.
 */
package viewstatus;

public enum ViewState {
    LOADING,
    SHOW_CONTENT,
    EMPTY,
    NO_MORE_DATA,
    LOAD_MORE_FAILED,
    REFRESH_ERROR
}
