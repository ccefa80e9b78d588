/*
 * Wraps one value; two SetItems with equal values collapse into one member of a Set.
 */
package model;

/** An element meant for a set. */
public class SetItem extends Value {

    public SetItem(Object value) {
        super(value);
    }
}
