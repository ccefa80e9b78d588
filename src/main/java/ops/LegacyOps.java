/*
 * Legacy-tier routines that each carry out one whole operation with no guard: they pick a Work
 * builder by target shape, Work.key for keys, Work.insert or Work.insertAll for node children,
 * tree nodes and bag members, Work.maybe for optional values and Work.union for sets, and pass its
 * result with a tier-and-method label to Work.done. Checked variants first run the incoming value
 * through Work.checked, and callback variants forward a nullable Callback to Work.done's
 * four-argument form. Since arguments evaluate left to right, any Work.checked or builder failure
 * happens before Work.done is reached.
 */
package ops;

import annotation.Nullable;
import callback.Callback;
import context.BagContext;
import context.Context;
import context.FlaggedContext;
import context.GlobalBagContext;
import context.HandleContext;
import context.SetContext;
import model.Bag;
import model.Handle;
import model.Item;
import model.Key;
import model.Maybe;
import model.Node;
import model.Set;
import model.Tree;
import pool.PoolItem;

/**
 * The legacy tier's generic routines: each does the whole operation on its own (see Work).
 */
public class LegacyOps {

    /**
     * Unlike KeyPairLegacy.legacyKeyPair, no empty-key test guards this call, so it returns
     * nothing and reaches Work.done whenever Work.key returns.
     */
    public static void legacyKeyPair(Context ctx, Key key1, Key key2) {
        Work.done(ctx, "legacy LegacyOps.legacyKeyPair", Work.key(key1, null, key2.value));
    }

    public static void legacyKeyPairIndexed(Context ctx, Key key1, Key key2, int idx) {
        Work.done(ctx, "legacy LegacyOps.legacyKeyPairIndexed", Work.key(key1, idx, key2.value));
    }

    /**
     * item2 is not passed directly: its value is wrapped in a fresh Node, which Work.insert
     * receives with node1.children and idx.
     */
    public static void legacyNodeIndexed(Context ctx, Node node1, Item item2, int idx) {
        Work.done(ctx, "legacy LegacyOps.legacyNodeIndexed", Work.insert(node1, node1.children, idx, new Node(item2.value)));
    }

    /**
     * Work.maybe takes the Item itself, not its value, with a null position.
     */
    public static void legacyOptPair(Context ctx, Maybe maybe1, Item item2) {
        Work.done(ctx, "legacy LegacyOps.legacyOptPair", Work.maybe(maybe1, null, item2));
    }

    public static void legacyOptIndexed(Context ctx, Maybe maybe1, Handle handle2, int idx) {
        Work.done(ctx, "legacy LegacyOps.legacyOptIndexed", Work.maybe(maybe1, idx, handle2));
    }

    /**
     * Key variant: the whole Key object goes to Work.maybe, where legacyKeyPair would pass
     * key2.value.
     */
    public static void legacyOptKey(Context ctx, Maybe maybe1, Key key2) {
        Work.done(ctx, "legacy LegacyOps.legacyOptKey", Work.maybe(maybe1, null, key2));
    }

    /**
     * Set union goes through Work.union under a SetContext; the flagged and handle forms below use
     * the same call.
     */
    public static void legacySetPair(SetContext ctx, Set set1, Set set2) {
        Work.done(ctx, "legacy LegacyOps.legacySetPair", Work.union(set1, set2));
    }

    /**
     * Bags merge by member lists: bag2.members is the source and bag1 with its members the target,
     * with no position.
     */
    public static void legacyBagPair(BagContext ctx, Bag bag1, Bag bag2) {
        Work.done(ctx, "legacy LegacyOps.legacyBagPair", Work.insertAll(bag1, bag1.members, null, bag2.members));
    }

    public static void legacyTreePair(Context ctx, Tree tree1, Item item2) {
        Work.done(ctx, "legacy LegacyOps.legacyTreePair", Work.insert(tree1, tree1.nodes, null, new Node(item2.value)));
    }

    public static void legacyTreeIndexed(Context ctx, Tree tree1, Item item2, int idx) {
        Work.done(ctx, "legacy LegacyOps.legacyTreeIndexed", Work.insert(tree1, tree1.nodes, idx, new Node(item2.value)));
    }

    /**
     * The key entry's value comes from item2.value rather than from a second Key.
     */
    public static void legacyKeyNodeIndexed(Context ctx, Key key1, Item item2, int idx) {
        Work.done(ctx, "legacy LegacyOps.legacyKeyNodeIndexed", Work.key(key1, idx, item2.value));
    }

    public static void legacyKeyPairChecked(Context ctx, Key key1, Key key2) {
        Work.done(ctx, "legacy LegacyOps.legacyKeyPairChecked", Work.key(key1, null, Work.checked(key2).value));
    }

    public static void legacyKeyPairCheckedIndexed(Context ctx, Key key1, Key key2, int idx) {
        Work.done(ctx, "legacy LegacyOps.legacyKeyPairCheckedIndexed", Work.key(key1, idx, Work.checked(key2).value));
    }

    /**
     * The Node is built from the value of what Work.checked returns, not from item2 directly.
     */
    public static void legacyNodePairChecked(Context ctx, Node node1, Item item2, int idx) {
        Work.done(ctx, "legacy LegacyOps.legacyNodePairChecked", Work.insert(node1, node1.children, idx, new Node(Work.checked(item2).value)));
    }

    /**
     * A Handle's value supplies the new child Node here.
     */
    public static void legacyNodeHandleIndexed(Context ctx, Node node1, Handle h2, int idx) {
        Work.done(ctx, "legacy LegacyOps.legacyNodeHandleIndexed", Work.insert(node1, node1.children, idx, new Node(h2.value)));
    }

    public static void legacyOptPairChecked(Context ctx, Maybe maybe1, Item item2) {
        Work.done(ctx, "legacy LegacyOps.legacyOptPairChecked", Work.maybe(maybe1, null, Work.checked(item2)));
    }

    public static void legacySetPairFlagged(FlaggedContext ctx, Set set1, Set set2) {
        Work.done(ctx, "legacy LegacyOps.legacySetPairFlagged", Work.union(set1, set2));
    }

    /**
     * The checked Handle itself, not its value, is what Work.maybe receives at idx.
     */
    public static void legacyOptIndexedChecked(Context ctx, Maybe maybe1, Handle h2, int idx) {
        Work.done(ctx, "legacy LegacyOps.legacyOptIndexedChecked", Work.maybe(maybe1, idx, Work.checked(h2)));
    }

    public static void legacyOptKeyAlt(Context ctx, Maybe maybe1, Key key2) {
        Work.done(ctx, "legacy LegacyOps.legacyOptKeyAlt", Work.maybe(maybe1, null, key2));
    }

    public static void legacyBagPairGlobal(GlobalBagContext ctx, Bag bag1, Bag bag2) {
        Work.done(ctx, "legacy LegacyOps.legacyBagPairGlobal", Work.insertAll(bag1, bag1.members, null, bag2.members));
    }

    public static void legacyTreePairHandle(HandleContext ctx, Tree tree1, Item item2) {
        Work.done(ctx, "legacy LegacyOps.legacyTreePairHandle", Work.insert(tree1, tree1.nodes, null, new Node(item2.value)));
    }

    /**
     * cb may be null and is forwarded unchanged to Work.done alongside the tree insertion.
     */
    public static void legacyTreeIndexedCallback(HandleContext ctx, Tree tree1, Item item2, int idx, @Nullable Callback<PoolItem> cb) {
        Work.done(ctx, "legacy LegacyOps.legacyTreeIndexedCallback", Work.insert(tree1, tree1.nodes, idx, new Node(item2.value)), cb);
    }

    public static void legacyKeyPairHandle(HandleContext ctx, Key key1, Key key2) {
        Work.done(ctx, "legacy LegacyOps.legacyKeyPairHandle", Work.key(key1, null, key2.value));
    }

    /**
     * Unguarded counterpart of KeyPairIndexedLegacy.legacyKeyPairIndexedCallback: Work.done's
     * result is discarded.
     */
    public static void legacyKeyPairIndexedCallback(HandleContext ctx, Key key1, Key key2, int idx, @Nullable Callback<PoolItem> cb) {
        Work.done(ctx, "legacy LegacyOps.legacyKeyPairIndexedCallback", Work.key(key1, idx, key2.value), cb);
    }

    public static void legacyNodeIndexedCallback(HandleContext ctx, Node node1, Item item2, int idx, @Nullable Callback<PoolItem> cb) {
        Work.done(ctx, "legacy LegacyOps.legacyNodeIndexedCallback", Work.insert(node1, node1.children, idx, new Node(item2.value)), cb);
    }

    public static void legacyOptPairHandle(HandleContext ctx, Maybe maybe1, Item item2) {
        Work.done(ctx, "legacy LegacyOps.legacyOptPairHandle", Work.maybe(maybe1, null, item2));
    }

    /**
     * The nullable callback follows the Work.maybe result into Work.done; handle2 goes in
     * unchanged.
     */
    public static void legacyOptIndexedCallback(HandleContext ctx, Maybe maybe1, Handle handle2, int idx, @Nullable Callback<PoolItem> cb) {
        Work.done(ctx, "legacy LegacyOps.legacyOptIndexedCallback", Work.maybe(maybe1, idx, handle2), cb);
    }

    public static void legacyOptKeyHandle(HandleContext ctx, Maybe maybe1, Key key2) {
        Work.done(ctx, "legacy LegacyOps.legacyOptKeyHandle", Work.maybe(maybe1, null, key2));
    }

    public static void legacySetPairHandle(SetContext ctx, Set set1, Set set2) {
        Work.done(ctx, "legacy LegacyOps.legacySetPairHandle", Work.union(set1, set2));
    }

    public static void legacyBagPairHandle(BagContext ctx, Bag bag1, Bag bag2) {
        Work.done(ctx, "legacy LegacyOps.legacyBagPairHandle", Work.insertAll(bag1, bag1.members, null, bag2.members));
    }

    /**
     * Tree insertion with a null position, built from the checked item's value.
     */
    public static void legacyTreePairChecked(Context ctx, Tree tree1, Item item2) {
        Work.done(ctx, "legacy LegacyOps.legacyTreePairChecked", Work.insert(tree1, tree1.nodes, null, new Node(Work.checked(item2).value)));
    }

    public static void legacyTreeIndexedChecked(Context ctx, Tree tree1, Item item2, int idx) {
        Work.done(ctx, "legacy LegacyOps.legacyTreeIndexedChecked", Work.insert(tree1, tree1.nodes, idx, new Node(Work.checked(item2).value)));
    }
}
