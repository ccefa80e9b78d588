/*
 * Keeps items in an ArrayList, so the last constructor argument is the top and index 0 is the
 * bottom.
 */
package model;

import java.util.ArrayList;
import java.util.Arrays;

/** A stack of pushed items, bottom first: a push adds at the end. */
public class Stack {

    public final java.util.List<Object> items = new ArrayList<>();

    public Stack(Object... items) {
        this.items.addAll(Arrays.asList(items));
    }
}
