/*
 * Keeps items in an ArrayList with the head at index 0, in constructor order.
 */
package model;

import java.util.ArrayList;
import java.util.Arrays;

/** A queue of items, head first. */
public class Queue {

    public final java.util.List<Object> items = new ArrayList<>();

    public Queue(Object... items) {
        this.items.addAll(Arrays.asList(items));
    }
}
