/*
 * Keeps items in a final but mutable ArrayList, in the order given to the constructor.
 */
package model;

import java.util.ArrayList;
import java.util.Arrays;

/** A list of items, in order. */
public class List {

    public final java.util.List<Object> items = new ArrayList<>();

    public List(Object... items) {
        this.items.addAll(Arrays.asList(items));
    }
}
