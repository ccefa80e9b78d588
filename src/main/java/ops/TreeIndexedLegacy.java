/*
 * Legacy-tier handlers that put a new Node, made from item2's value, into tree1's node list, but
 * only while that list is empty; otherwise they return false with nothing done. The result
 * recorded, and passed to any callback, is tree1 itself, as returned by Work.insert.
 */
package ops;

import annotation.Nullable;
import callback.Callback;
import context.Context;
import context.HandleContext;
import model.Item;
import model.Node;
import model.Tree;
import pool.PoolItem;

/**
 * The legacy tier's specialised handler for the TreeIndexed routes: it does the
 * operation where its target is empty and declines elsewhere (see Work).
 */
public class TreeIndexedLegacy {

    public static boolean legacyTreeIndexed(Context ctx, Tree tree1, Item item2, int idx) {
        // Only index 0 is valid on the empty list; a larger idx throws IndexOutOfBoundsException
        // and nothing is recorded.
        return tree1.nodes.isEmpty() && Work.done(ctx, "legacy TreeIndexedLegacy.legacyTreeIndexed", Work.insert(tree1, tree1.nodes, idx, new Node(item2.value)));
    }

    public static boolean legacyTreeIndexedCallback(HandleContext ctx, Tree tree1, Item item2, int idx, @Nullable Callback<PoolItem> cb) {
        return tree1.nodes.isEmpty() && Work.done(ctx, "legacy TreeIndexedLegacy.legacyTreeIndexedCallback", Work.insert(tree1, tree1.nodes, idx, new Node(item2.value)), cb);
    }

    public static boolean legacyTreeIndexedChecked(Context ctx, Tree tree1, Item item2, int idx) {
        // The empty-list test comes before Work.checked, so a valueless item is refused only when
        // the tree is empty.
        return tree1.nodes.isEmpty() && Work.done(ctx, "legacy TreeIndexedLegacy.legacyTreeIndexedChecked", Work.insert(tree1, tree1.nodes, idx, new Node(Work.checked(item2).value)));
    }
}
