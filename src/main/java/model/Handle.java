/*
 * Wraps one value; because Value compares exact classes, it never equals an Item holding the same
 * value.
 */
package model;

/** A handle: a value that refers to something else. */
public class Handle extends Value {

    public Handle(Object value) {
        super(value);
    }
}
