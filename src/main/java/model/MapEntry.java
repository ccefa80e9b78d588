/*
 * Pairs a final key and value; with no equals of its own, two entries compare by identity.
 */
package model;

/** A key and its value, as held by a Map. */
public class MapEntry {

    public final Object key;
    public final Object value;

    public MapEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
