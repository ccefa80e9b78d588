/*
 * Keeps members in an ArrayList filled from the constructor's arguments, so Bag(a, a) holds two
 * members.
 */
package model;

import java.util.ArrayList;
import java.util.Arrays;

/** A bag: members in the order added, duplicates kept. */
public class Bag {

    public final java.util.List<Object> members = new ArrayList<>();

    public Bag(Object... members) {
        this.members.addAll(Arrays.asList(members));
    }
}
