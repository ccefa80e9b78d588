/*
 * registerListener takes a raw LoadCallback, so the data type an implementation delivers is not
 * checked at compile time.
 */
package datamodel;

/**
 * A source of list data, loaded page by page when isPaging; results go to the registered
 * LoadCallback.
 */
public interface DataSource {
    void load();

    void refresh();

    void loadMore();

    void cancel();

    void registerListener(LoadCallback listener);

    boolean isPaging();
}
