/*
 * Holds one value in a non-final field, so it can be replaced later; null stands for none.
 */
package model;

/** A value or none (null). */
public class Maybe {

    public Object value;

    public Maybe(Object value) {
        this.value = value;
    }
}
