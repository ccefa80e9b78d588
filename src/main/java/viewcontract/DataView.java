/*
 * Contract for a view that shows one ListItem, handed to it through setData.
 */
package viewcontract;

public interface DataView<D extends ListItem> {
    void setData(D data);
}
