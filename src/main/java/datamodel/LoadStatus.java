/*
 * Both flags are public and mutable; new LoadStatus(true, true) marks a first page that came back
 * empty.
 */
package datamodel;

/**
 * Which page a result belongs to, and whether it came back empty.
 */
public class LoadStatus {
    public boolean isFirstPage;
    public boolean isEmpty;

    public LoadStatus(boolean isFirstPage, boolean isEmpty) {
        this.isFirstPage = isFirstPage;
        this.isEmpty = isEmpty;
    }
}
