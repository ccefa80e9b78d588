/*
 * Wraps one value; two Items are equal when Objects.equals holds for their values, including two
 * nulls.
 */
package model;

/** A plain element, holding one value. */
public class Item extends Value {

    public Item(Object value) {
        super(value);
    }
}
