/*
 * Legacy-tier collection routines that always perform their step, with no guard and no return
 * value: each builds the change with Work.put, Work.insert, Work.insertAll, or a new Set or Bag
 * from two items, and hands it to Work.done with a label naming the tier and method. Arguments are
 * evaluated left to right, so the builder call runs before Work.done sees anything. A null
 * position asks for the unindexed form; an int idx is boxed into the same slot. The Alt and Handle
 * variants repeat the base calls with their own label or context type.
 */
package ops;

import context.BagContext;
import context.Context;
import context.FlaggedContext;
import context.GlobalBagContext;
import context.HandleContext;
import context.SetContext;
import model.Bag;
import model.BagItem;
import model.List;
import model.Map;
import model.MapEntry;
import model.Queue;
import model.Set;
import model.SetItem;
import model.Stack;
import model.StackKey;

/**
 * The legacy tier's collection routines (see Work).
 */
public class LegacyCollections {

    /**
     * Work.put receives null for the position, which is what separates this from legacyMapIndexed.
     */
    public static void legacyMapPair(Context ctx, Map map1, MapEntry e2) {
        Work.done(ctx, "legacy LegacyCollections.legacyMapPair", Work.put(map1, null, e2));
    }

    public static void legacyMapIndexed(Context ctx, Map map1, MapEntry e2, int idx) {
        Work.done(ctx, "legacy LegacyCollections.legacyMapIndexed", Work.put(map1, idx, e2));
    }

    /**
     * Passes list1 alongside its own items so Work.insertAll has both the owner and the sequence;
     * list2 contributes only its items.
     */
    public static void legacyListPair(Context ctx, List list1, List list2) {
        Work.done(ctx, "legacy LegacyCollections.legacyListPair", Work.insertAll(list1, list1.items, null, list2.items));
    }

    /**
     * idx is boxed into the position slot that legacyListPair fills with null.
     */
    public static void legacyListIndexed(Context ctx, List list1, List list2, int idx) {
        Work.done(ctx, "legacy LegacyCollections.legacyListIndexed", Work.insertAll(list1, list1.items, idx, list2.items));
    }

    /**
     * Single-element form: e2 goes to Work.insert with q1, q1.items and idx.
     */
    public static void legacyQueuePairIndexed(Context ctx, Queue q1, MapEntry e2, int idx) {
        Work.done(ctx, "legacy LegacyCollections.legacyQueuePairIndexed", Work.insert(q1, q1.items, idx, e2));
    }

    public static void legacyStackPair(Context ctx, Stack stack1, MapEntry e2) {
        Work.done(ctx, "legacy LegacyCollections.legacyStackPair", Work.insert(stack1, stack1.items, null, e2));
    }

    /**
     * Passes a StackKey as the element, where legacyStackPair passes a MapEntry; idx selects the
     * position instead of null.
     */
    public static void legacyStackKeyIndexed(Context ctx, Stack stack1, StackKey key2, int idx) {
        Work.done(ctx, "legacy LegacyCollections.legacyStackKeyIndexed", Work.insert(stack1, stack1.items, idx, key2));
    }

    /**
     * Stack target filled from a list: list2.items is the source sequence and no position is
     * given.
     */
    public static void legacyStackListPair(Context ctx, Stack stack1, List list2) {
        Work.done(ctx, "legacy LegacyCollections.legacyStackListPair", Work.insertAll(stack1, stack1.items, null, list2.items));
    }

    /**
     * No Work builder is used; the two items are wrapped in a new Set, which is what Work.done
     * receives.
     */
    public static void legacySetItemPair(SetContext ctx, SetItem s1, SetItem s2) {
        Work.done(ctx, "legacy LegacyCollections.legacySetItemPair", new Set(s1, s2));
    }

    public static void legacyBagItemPair(BagContext ctx, BagItem b1, BagItem b2) {
        Work.done(ctx, "legacy LegacyCollections.legacyBagItemPair", new Bag(b1, b2));
    }

    /**
     * Same Set construction as legacySetItemPair, reached through a FlaggedContext.
     */
    public static void legacySetItemPairFlagged(FlaggedContext ctx, SetItem s1, SetItem s2) {
        Work.done(ctx, "legacy LegacyCollections.legacySetItemPairFlagged", new Set(s1, s2));
    }

    public static void legacyMapPairAlt(Context ctx, Map map1, MapEntry e2) {
        Work.done(ctx, "legacy LegacyCollections.legacyMapPairAlt", Work.put(map1, null, e2));
    }

    /**
     * A GlobalBagContext carries this route; the Bag is built from b1 and b2 exactly as in
     * legacyBagItemPair.
     */
    public static void legacyBagItemPairGlobal(GlobalBagContext ctx, BagItem b1, BagItem b2) {
        Work.done(ctx, "legacy LegacyCollections.legacyBagItemPairGlobal", new Bag(b1, b2));
    }

    public static void legacyMapIndexedAlt(Context ctx, Map map1, MapEntry e2, int idx) {
        Work.done(ctx, "legacy LegacyCollections.legacyMapIndexedAlt", Work.put(map1, idx, e2));
    }

    /**
     * Despite the list target, this inserts the one MapEntry e2 at idx rather than a whole list.
     */
    public static void legacyListJoinIndexed(Context ctx, List list1, MapEntry e2, int idx) {
        Work.done(ctx, "legacy LegacyCollections.legacyListJoinIndexed", Work.insert(list1, list1.items, idx, e2));
    }

    public static void legacyListPairAlt(Context ctx, List list1, List list2) {
        Work.done(ctx, "legacy LegacyCollections.legacyListPairAlt", Work.insertAll(list1, list1.items, null, list2.items));
    }

    public static void legacyListIndexedAlt(Context ctx, List list1, List list2, int idx) {
        Work.done(ctx, "legacy LegacyCollections.legacyListIndexedAlt", Work.insertAll(list1, list1.items, idx, list2.items));
    }

    public static void legacyQueueIndexedAlt(Context ctx, Queue q1, MapEntry e2, int idx) {
        Work.done(ctx, "legacy LegacyCollections.legacyQueueIndexedAlt", Work.insert(q1, q1.items, idx, e2));
    }

    /**
     * Inserts a StackKey into the queue's items at idx.
     */
    public static void legacyQueueKeyIndexed(Context ctx, Queue q1, StackKey key2, int idx) {
        Work.done(ctx, "legacy LegacyCollections.legacyQueueKeyIndexed", Work.insert(q1, q1.items, idx, key2));
    }

    public static void legacyStackPairAlt(Context ctx, Stack stack1, MapEntry e2) {
        Work.done(ctx, "legacy LegacyCollections.legacyStackPairAlt", Work.insert(stack1, stack1.items, null, e2));
    }

    /**
     * Indexed StackKey insertion, the same call as legacyStackKeyIndexed under its own label.
     */
    public static void legacyStackKeyIndexedAlt(Context ctx, Stack stack1, StackKey key2, int idx) {
        Work.done(ctx, "legacy LegacyCollections.legacyStackKeyIndexedAlt", Work.insert(stack1, stack1.items, idx, key2));
    }

    public static void legacyStackListPairAlt(Context ctx, Stack stack1, List list2) {
        Work.done(ctx, "legacy LegacyCollections.legacyStackListPairAlt", Work.insertAll(stack1, stack1.items, null, list2.items));
    }

    /**
     * The Handle variants from here on repeat the base routes with a HandleContext in place of
     * Context; the set and bag ones keep their SetContext and BagContext.
     */
    public static void legacyMapPairHandle(HandleContext ctx, Map map1, MapEntry e2) {
        Work.done(ctx, "legacy LegacyCollections.legacyMapPairHandle", Work.put(map1, null, e2));
    }

    public static void legacyMapIndexedHandle(HandleContext ctx, Map map1, MapEntry e2, int idx) {
        Work.done(ctx, "legacy LegacyCollections.legacyMapIndexedHandle", Work.put(map1, idx, e2));
    }

    public static void legacyListPairHandle(HandleContext ctx, List list1, List list2) {
        Work.done(ctx, "legacy LegacyCollections.legacyListPairHandle", Work.insertAll(list1, list1.items, null, list2.items));
    }

    public static void legacyListIndexedHandle(HandleContext ctx, List list1, List list2, int idx) {
        Work.done(ctx, "legacy LegacyCollections.legacyListIndexedHandle", Work.insertAll(list1, list1.items, idx, list2.items));
    }

    public static void legacyQueueIndexedHandle(HandleContext ctx, Queue q1, MapEntry e2, int idx) {
        Work.done(ctx, "legacy LegacyCollections.legacyQueueIndexedHandle", Work.insert(q1, q1.items, idx, e2));
    }

    public static void legacyStackPairHandle(HandleContext ctx, Stack stack1, MapEntry e2) {
        Work.done(ctx, "legacy LegacyCollections.legacyStackPairHandle", Work.insert(stack1, stack1.items, null, e2));
    }

    public static void legacyStackKeyIndexedHandle(HandleContext ctx, Stack stack1, StackKey key2, int idx) {
        Work.done(ctx, "legacy LegacyCollections.legacyStackKeyIndexedHandle", Work.insert(stack1, stack1.items, idx, key2));
    }

    /**
     * Last list-to-stack route: no position, so Work.insertAll receives null for it.
     */
    public static void legacyStackListPairHandle(HandleContext ctx, Stack stack1, List list2) {
        Work.done(ctx, "legacy LegacyCollections.legacyStackListPairHandle", Work.insertAll(stack1, stack1.items, null, list2.items));
    }

    public static void legacySetItemPairHandle(SetContext ctx, SetItem s1, SetItem s2) {
        Work.done(ctx, "legacy LegacyCollections.legacySetItemPairHandle", new Set(s1, s2));
    }

    public static void legacyBagItemPairHandle(BagContext ctx, BagItem b1, BagItem b2) {
        Work.done(ctx, "legacy LegacyCollections.legacyBagItemPairHandle", new Bag(b1, b2));
    }
}
