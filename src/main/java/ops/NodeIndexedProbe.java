/*
 * Modern-tier handlers that add a new Node, built from item2's value, to node1's children, but
 * only while node1 has no children; otherwise they return false and change nothing. Because the
 * list is empty when the insert runs, idx 0 is the only index accepted, and any other throws
 * IndexOutOfBoundsException before anything is recorded.
 */
package ops;

import annotation.Nullable;
import callback.Callback;
import context.Context;
import context.HandleContext;
import model.Item;
import model.Node;
import pool.PoolItem;

/**
 * The modern tier's specialised handler for the NodeIndexed routes: it does the
 * operation where its target is empty and declines elsewhere (see Work).
 */
public class NodeIndexedProbe {

    public static boolean tryNodeIndexed(Context ctx, Node node1, Item item2, int idx) {
        return node1.children.isEmpty() && Work.done(ctx, "modern NodeIndexedProbe.tryNodeIndexed", Work.insert(node1, node1.children, idx, new Node(item2.value)));
    }

    public static boolean tryNodePairChecked(Context ctx, Node node1, Item item2, int idx) {
        // The emptiness test comes first, so on a node that already has children a valueless item
        // is declined with false rather than refused with IllegalArgumentException.
        return node1.children.isEmpty() && Work.done(ctx, "modern NodeIndexedProbe.tryNodePairChecked", Work.insert(node1, node1.children, idx, new Node(Work.checked(item2).value)));
    }

    public static boolean tryNodeIndexedCallback(HandleContext ctx, Node node1, Item item2, int idx, @Nullable Callback<PoolItem> cb) {
        // The callback receives a PoolItem holding node1 itself, because Work.insert returns the
        // owner it was given.
        return node1.children.isEmpty() && Work.done(ctx, "modern NodeIndexedProbe.tryNodeIndexedCallback", Work.insert(node1, node1.children, idx, new Node(item2.value)), cb);
    }
}
