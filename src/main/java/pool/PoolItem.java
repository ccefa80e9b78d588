/*
 * Holds one result, set once in a final field; Work.done makes one for each callback call.
 */
package pool;

/** An item handed to a callback; it holds the result of the operation that produced it. */
public class PoolItem {

    public final Object value;

    public PoolItem(Object value) {
        this.value = value;
    }
}
