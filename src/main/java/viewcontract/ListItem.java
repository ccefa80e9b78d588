package viewcontract;

/**
 * The data of one list row, shown by a DataView.
 */
public interface ListItem {
}
