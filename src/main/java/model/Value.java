/*
 * Gives the one-value model types equals and hashCode based on the held value. Comparing exact
 * classes rather than using instanceof keeps equals symmetric, so Item(1) and Handle(1) are
 * unequal even though their hash codes match.
 */
package model;

import java.util.Objects;

/** Base of the one-value model types: equal to another of the same type with an equal value. */
public abstract class Value {

    public final Object value;

    protected Value(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && Objects.equals(((Value) o).value, value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
