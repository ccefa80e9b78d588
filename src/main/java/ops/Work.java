/*
 * Shared helpers behind the handlers. A handler builds its result with insert, insertAll, key,
 * maybe, union or put, then hands it to done, which records it on the context and notifies any
 * callback. Java evaluates the result argument before done runs, so the change, and any exception
 * from bounds or checked, happens first; a failed operation records nothing and calls no callback.
 */
package ops;

import callback.Callback;
import context.Context;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.ListIterator;
import java.util.Objects;
import model.Key;
import model.Map;
import model.MapEntry;
import model.Maybe;
import model.Set;
import model.Value;
import pool.PoolItem;

/**
 * The work behind every handler in this package. Each operation puts its second operand into its
 * first, at idx for the indexed forms and at the end otherwise. Both tiers and both the specialised
 * and the generic paths share this code, so they give the same result and apply the same rules:
 * <ul>
 * <li>one bounds rule, that of java.util.List.add(int, E): an index outside 0..size throws
 * IndexOutOfBoundsException before anything changes;</li>
 * <li>the checked forms refuse an element without a value (IllegalArgumentException);</li>
 * <li>a callback may be null; otherwise it is called once with the result, after the work.</li>
 * </ul>
 * A specialised handler (a probe or a specialised legacy handler) applies where its target is
 * empty. Elsewhere it declines: it returns false having done nothing and called no callback.
 */
class Work {

    /** Records who did the operation and its result, hands the result to cb if given; true. */
    static boolean done(Context ctx, String by, Object result, Callback<PoolItem> cb) {
        // The record is made before the callback runs, and each call wraps the result in a fresh
        // PoolItem.
        ctx.record(by, result);
        if (cb != null) cb.onResult(new PoolItem(result));
        return true;
    }

    /**
     * Form for handlers without a callback: it passes null, so no callback is called.
     */
    static boolean done(Context ctx, String by, Object result) {
        return done(ctx, by, result, null);
    }

    /** The checked forms' rule: the element must carry a value. */
    static <T extends Value> T checked(T element) {
        // Only the value field is tested; a null element itself fails with NullPointerException
        // when its field is read.
        if (element.value == null) throw new IllegalArgumentException("checked operation: element has no value");
        return element;
    }

    /** Inserts e into to at idx (null: at the end); answers owner, the model object changed. */
    static <E> Object insert(Object owner, java.util.List<E> to, Integer idx, E e) {
        // A null idx becomes size, the append position; List.add checks the index, so 3 on a
        // two-element list throws before any change.
        to.add(idx == null ? to.size() : idx, e);
        return owner;
    }

    static <E> Object insertAll(Object owner, java.util.List<E> to, Integer idx, Collection<? extends E> all) {
        // Inserts all at idx in the collection's iteration order, shifting later elements right;
        // the bounds rule is the same as insert's.
        to.addAll(idx == null ? to.size() : idx, all);
        return owner;
    }

    /** A new key: part inserted among the dot-separated parts of key, at idx (null: at the end). */
    static Key key(Key key, Integer idx, Object part) {
        String name = String.valueOf(key.value);
        // Splitting with limit -1 keeps empty parts, so "a..b" gives three; an empty name gives no
        // parts. Example: key "a.b", idx 1, part "x" gives [a, x, b] and the key "a.x.b".
        java.util.List<String> parts = new ArrayList<>(name.isEmpty() ? Collections.emptyList() : Arrays.asList(name.split("\\.", -1)));
        // key is passed only as the owner insert needs; its return value is ignored, and the
        // original Key is not changed.
        insert(key, parts, idx, String.valueOf(part));
        return new Key(String.join(".", parts));
    }

    /** A Maybe is a sequence of at most one: e is inserted at idx (null: at the end) and the first kept. */
    static Maybe maybe(Maybe maybe, Integer idx, Object e) {
        // Builds a list of zero or one current values so the shared bounds rule applies: value A,
        // idx 0, e B gives [B, A] and keeps B, while idx null gives [A, B] and keeps A. With no
        // value, only idx 0 or null is accepted.
        java.util.List<Object> items = new ArrayList<>();
        if (maybe.value != null) items.add(maybe.value);
        insert(maybe, items, idx, e);
        // Assigned only after insert succeeds, so an out-of-range idx leaves the Maybe as it was.
        maybe.value = items.get(0);
        return maybe;
    }

    static Set union(Set set, Set other) {
        // Adds other's members to set in place and returns set; how duplicates fare depends on the
        // members collection's type.
        set.members.addAll(other.members);
        return set;
    }

    /**
     * Puts e into map. With no idx an entry with the same key is replaced in its place and a new
     * key goes at the end; with idx, e goes at idx among the entries of the other keys.
     */
    static Map put(Map map, Integer idx, MapEntry e) {
        // The in-place replacement happens only without idx; with an idx the rebuild below runs,
        // which moves an existing key to the new position.
        if (idx == null) {
            for (ListIterator<MapEntry> it = map.entries.listIterator(); it.hasNext(); ) {
                if (Objects.equals(it.next().key, e.key)) {
                    it.set(e);
                    return map;
                }
            }
        }
        // The index counts among the other keys' entries: with [k1, k2, k3] and e keyed k2 at idx
        // 0, others is [k1, k3] and the result is [e, k1, k3]. The limit is the size of others,
        // not of entries.
        java.util.List<MapEntry> others = new ArrayList<>(map.entries);
        others.removeIf(old -> Objects.equals(old.key, e.key));
        insert(map, others, idx, e);
        // Cleared only after insert has passed its bounds check, so a bad idx leaves map.entries
        // untouched; the same list object is refilled, not replaced.
        map.entries.clear();
        map.entries.addAll(others);
        return map;
    }
}
