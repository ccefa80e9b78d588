/*
 * Modern-tier counterpart of the legacy generic routines, mirroring LegacyOps name for name: each
 * run method builds its result with the same Work builder and arguments and differs only in the
 * label given to Work.done. No route tests its input first, so every call reaches Work.done unless
 * an earlier builder or Work.checked call throws. Positions are either idx, boxed, or null for the
 * unindexed forms; callback routes pass their possibly-null Callback as a fourth argument.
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
 * The modern tier's generic routines: each does the whole operation on its own (see Work).
 */
public class NewOps {

    /**
     * The key2 value, not the Key, is handed to Work.key with no position; a null key2 throws
     * before Work.done runs.
     */
    public static void runKeyPair(Context ctx, Key key1, Key key2) {
        Work.done(ctx, "modern NewOps.runKeyPair", Work.key(key1, null, key2.value));
    }

    public static void runKeyPairIndexed(Context ctx, Key key1, Key key2, int idx) {
        Work.done(ctx, "modern NewOps.runKeyPairIndexed", Work.key(key1, idx, key2.value));
    }

    /**
     * A new Node is made from item2.value; item2 itself never reaches Work.insert.
     */
    public static void runNodeIndexed(Context ctx, Node node1, Item item2, int idx) {
        Work.done(ctx, "modern NewOps.runNodeIndexed", Work.insert(node1, node1.children, idx, new Node(item2.value)));
    }

    public static void runOptPair(Context ctx, Maybe maybe1, Item item2) {
        Work.done(ctx, "modern NewOps.runOptPair", Work.maybe(maybe1, null, item2));
    }

    /**
     * Indexed optional route: the Handle object is what Work.maybe gets at idx.
     */
    public static void runOptIndexed(Context ctx, Maybe maybe1, Handle handle2, int idx) {
        Work.done(ctx, "modern NewOps.runOptIndexed", Work.maybe(maybe1, idx, handle2));
    }

    public static void runOptKey(Context ctx, Maybe maybe1, Key key2) {
        Work.done(ctx, "modern NewOps.runOptKey", Work.maybe(maybe1, null, key2));
    }

    /**
     * Union of two sets through Work.union; only the context type separates this from
     * runSetPairFlagged and runSetPairHandle.
     */
    public static void runSetPair(SetContext ctx, Set set1, Set set2) {
        Work.done(ctx, "modern NewOps.runSetPair", Work.union(set1, set2));
    }

    /**
     * bag1 goes in both as owner and through its members list; bag2 supplies only its members,
     * with a null position.
     */
    public static void runBagPair(BagContext ctx, Bag bag1, Bag bag2) {
        Work.done(ctx, "modern NewOps.runBagPair", Work.insertAll(bag1, bag1.members, null, bag2.members));
    }

    public static void runTreePair(Context ctx, Tree tree1, Item item2) {
        Work.done(ctx, "modern NewOps.runTreePair", Work.insert(tree1, tree1.nodes, null, new Node(item2.value)));
    }

    /**
     * Indexed tree insertion: idx takes the position slot that runTreePair leaves null.
     */
    public static void runTreeIndexed(Context ctx, Tree tree1, Item item2, int idx) {
        Work.done(ctx, "modern NewOps.runTreeIndexed", Work.insert(tree1, tree1.nodes, idx, new Node(item2.value)));
    }

    /**
     * Mixed route: a Key target whose new value is item2.value, placed at idx.
     */
    public static void runKeyNodeIndexed(Context ctx, Key key1, Item item2, int idx) {
        Work.done(ctx, "modern NewOps.runKeyNodeIndexed", Work.key(key1, idx, item2.value));
    }

    /**
     * Work.checked runs on key2 before Work.key, so an exception from the check stops the route
     * before Work.done.
     */
    public static void runKeyPairChecked(Context ctx, Key key1, Key key2) {
        Work.done(ctx, "modern NewOps.runKeyPairChecked", Work.key(key1, null, Work.checked(key2).value));
    }

    public static void runKeyPairCheckedIndexed(Context ctx, Key key1, Key key2, int idx) {
        Work.done(ctx, "modern NewOps.runKeyPairCheckedIndexed", Work.key(key1, idx, Work.checked(key2).value));
    }

    public static void runNodePairChecked(Context ctx, Node node1, Item item2, int idx) {
        Work.done(ctx, "modern NewOps.runNodePairChecked", Work.insert(node1, node1.children, idx, new Node(Work.checked(item2).value)));
    }

    /**
     * The child Node's value comes from the Handle h2.
     */
    public static void runNodeHandleIndexed(Context ctx, Node node1, Handle h2, int idx) {
        Work.done(ctx, "modern NewOps.runNodeHandleIndexed", Work.insert(node1, node1.children, idx, new Node(h2.value)));
    }

    /**
     * The checked Item, rather than its value, becomes the Work.maybe argument.
     */
    public static void runOptPairChecked(Context ctx, Maybe maybe1, Item item2) {
        Work.done(ctx, "modern NewOps.runOptPairChecked", Work.maybe(maybe1, null, Work.checked(item2)));
    }

    public static void runSetPairFlagged(FlaggedContext ctx, Set set1, Set set2) {
        Work.done(ctx, "modern NewOps.runSetPairFlagged", Work.union(set1, set2));
    }

    public static void runOptIndexedChecked(Context ctx, Maybe maybe1, Handle h2, int idx) {
        Work.done(ctx, "modern NewOps.runOptIndexedChecked", Work.maybe(maybe1, idx, Work.checked(h2)));
    }

    /**
     * Same Work.maybe call as runOptKey, under its own label.
     */
    public static void runOptKeyAlt(Context ctx, Maybe maybe1, Key key2) {
        Work.done(ctx, "modern NewOps.runOptKeyAlt", Work.maybe(maybe1, null, key2));
    }

    /**
     * Bag merge under a GlobalBagContext, making the same Work.insertAll call as runBagPair.
     */
    public static void runBagPairGlobal(GlobalBagContext ctx, Bag bag1, Bag bag2) {
        Work.done(ctx, "modern NewOps.runBagPairGlobal", Work.insertAll(bag1, bag1.members, null, bag2.members));
    }

    public static void runTreePairHandle(HandleContext ctx, Tree tree1, Item item2) {
        Work.done(ctx, "modern NewOps.runTreePairHandle", Work.insert(tree1, tree1.nodes, null, new Node(item2.value)));
    }

    /**
     * cb is nullable and only forwarded; this method never calls it.
     */
    public static void runTreeIndexedCallback(HandleContext ctx, Tree tree1, Item item2, int idx, @Nullable Callback<PoolItem> cb) {
        Work.done(ctx, "modern NewOps.runTreeIndexedCallback", Work.insert(tree1, tree1.nodes, idx, new Node(item2.value)), cb);
    }

    public static void runKeyPairHandle(HandleContext ctx, Key key1, Key key2) {
        Work.done(ctx, "modern NewOps.runKeyPairHandle", Work.key(key1, null, key2.value));
    }

    /**
     * Unguarded form of KeyPairIndexedProbe.tryKeyPairIndexedCallback; it runs even when key1's
     * value is non-empty.
     */
    public static void runKeyPairIndexedCallback(HandleContext ctx, Key key1, Key key2, int idx, @Nullable Callback<PoolItem> cb) {
        Work.done(ctx, "modern NewOps.runKeyPairIndexedCallback", Work.key(key1, idx, key2.value), cb);
    }

    public static void runNodeIndexedCallback(HandleContext ctx, Node node1, Item item2, int idx, @Nullable Callback<PoolItem> cb) {
        Work.done(ctx, "modern NewOps.runNodeIndexedCallback", Work.insert(node1, node1.children, idx, new Node(item2.value)), cb);
    }

    public static void runOptPairHandle(HandleContext ctx, Maybe maybe1, Item item2) {
        Work.done(ctx, "modern NewOps.runOptPairHandle", Work.maybe(maybe1, null, item2));
    }

    /**
     * Handle passed as is at idx, followed by the nullable cb.
     */
    public static void runOptIndexedCallback(HandleContext ctx, Maybe maybe1, Handle handle2, int idx, @Nullable Callback<PoolItem> cb) {
        Work.done(ctx, "modern NewOps.runOptIndexedCallback", Work.maybe(maybe1, idx, handle2), cb);
    }

    /**
     * Whole-Key optional route in a HandleContext, Work.maybe with a null position.
     */
    public static void runOptKeyHandle(HandleContext ctx, Maybe maybe1, Key key2) {
        Work.done(ctx, "modern NewOps.runOptKeyHandle", Work.maybe(maybe1, null, key2));
    }

    public static void runSetPairHandle(SetContext ctx, Set set1, Set set2) {
        Work.done(ctx, "modern NewOps.runSetPairHandle", Work.union(set1, set2));
    }

    public static void runBagPairHandle(BagContext ctx, Bag bag1, Bag bag2) {
        Work.done(ctx, "modern NewOps.runBagPairHandle", Work.insertAll(bag1, bag1.members, null, bag2.members));
    }

    public static void runTreePairChecked(Context ctx, Tree tree1, Item item2) {
        Work.done(ctx, "modern NewOps.runTreePairChecked", Work.insert(tree1, tree1.nodes, null, new Node(Work.checked(item2).value)));
    }

    /**
     * Last checked route: the new tree Node takes the checked item's value and goes in at idx.
     */
    public static void runTreeIndexedChecked(Context ctx, Tree tree1, Item item2, int idx) {
        Work.done(ctx, "modern NewOps.runTreeIndexedChecked", Work.insert(tree1, tree1.nodes, idx, new Node(Work.checked(item2).value)));
    }
}
