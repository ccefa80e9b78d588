/*
 * Wraps one value; by Value's rules it equals only another BagItem with an equal value.
 */
package model;

/** An element meant for a bag. */
public class BagItem extends Value {

    public BagItem(Object value) {
        super(value);
    }
}
