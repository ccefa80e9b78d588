/*
 * Legacy-tier handlers that append a new Node, made from item2's value, to an empty tree1, using a
 * null index so no bounds error is possible. A tree that already has nodes is declined with false.
 * The Handle form differs only in context type and label.
 */
package ops;

import context.Context;
import context.HandleContext;
import model.Item;
import model.Node;
import model.Tree;

/**
 * The legacy tier's specialised handler for the TreePair routes: it does the
 * operation where its target is empty and declines elsewhere (see Work).
 */
public class TreePairLegacy {

    public static boolean legacyTreePair(Context ctx, Tree tree1, Item item2) {
        return tree1.nodes.isEmpty() && Work.done(ctx, "legacy TreePairLegacy.legacyTreePair", Work.insert(tree1, tree1.nodes, null, new Node(item2.value)));
    }

    public static boolean legacyTreePairHandle(HandleContext ctx, Tree tree1, Item item2) {
        return tree1.nodes.isEmpty() && Work.done(ctx, "legacy TreePairLegacy.legacyTreePairHandle", Work.insert(tree1, tree1.nodes, null, new Node(item2.value)));
    }

    public static boolean legacyTreePairChecked(Context ctx, Tree tree1, Item item2) {
        // The check applies only when tree1 is empty: a valueless item on an empty tree throws
        // IllegalArgumentException, and on a non-empty one the call returns false.
        return tree1.nodes.isEmpty() && Work.done(ctx, "legacy TreePairLegacy.legacyTreePairChecked", Work.insert(tree1, tree1.nodes, null, new Node(Work.checked(item2).value)));
    }
}
