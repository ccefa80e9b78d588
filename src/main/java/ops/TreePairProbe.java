/*
 * Modern-tier handlers that append a new Node made from item2's value to tree1, only while tree1
 * has no nodes, then record tree1 under a modern label. When nodes are already present the result
 * is false and the tree is untouched.
 */
package ops;

import context.Context;
import context.HandleContext;
import model.Item;
import model.Node;
import model.Tree;

/**
 * The modern tier's specialised handler for the TreePair routes: it does the
 * operation where its target is empty and declines elsewhere (see Work).
 */
public class TreePairProbe {

    public static boolean tryTreePair(Context ctx, Tree tree1, Item item2) {
        return tree1.nodes.isEmpty() && Work.done(ctx, "modern TreePairProbe.tryTreePair", Work.insert(tree1, tree1.nodes, null, new Node(item2.value)));
    }

    public static boolean tryTreePairHandle(HandleContext ctx, Tree tree1, Item item2) {
        return tree1.nodes.isEmpty() && Work.done(ctx, "modern TreePairProbe.tryTreePairHandle", Work.insert(tree1, tree1.nodes, null, new Node(item2.value)));
    }

    public static boolean tryTreePairChecked(Context ctx, Tree tree1, Item item2) {
        // Work.checked runs only after the emptiness test passes, and before the Node is
        // constructed.
        return tree1.nodes.isEmpty() && Work.done(ctx, "modern TreePairProbe.tryTreePairChecked", Work.insert(tree1, tree1.nodes, null, new Node(Work.checked(item2).value)));
    }
}
