/*
 * Keeps members in a LinkedHashSet using equals and hashCode, so Set(a, b, a) holds a then b.
 */
package model;

import java.util.Arrays;
import java.util.LinkedHashSet;

/** A set: members in the order first added, each once. */
public class Set {

    public final java.util.Set<Object> members = new LinkedHashSet<>();

    public Set(Object... members) {
        this.members.addAll(Arrays.asList(members));
    }
}
