/*
 * Keeps entries in a final but mutable ArrayList, in the order given to the constructor.
 */
package model;

import java.util.ArrayList;
import java.util.Arrays;

/** A map: entries in order, one per key. */
public class Map {

    public final java.util.List<MapEntry> entries = new ArrayList<>();

    public Map(MapEntry... entries) {
        this.entries.addAll(Arrays.asList(entries));
    }
}
