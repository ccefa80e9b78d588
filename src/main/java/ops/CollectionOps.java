/*
 * Each modern collection route builds one result and hands it to Work.done, with a label naming
 * the tier and method. Results come in four shapes: Work.put of a MapEntry into a Map, Work.insert
 * of one element into a List, Queue or Stack, Work.insertAll of another collection's items, or a
 * fresh Set or Bag of two items. Methods ending in Alt or Handle repeat a base route with another
 * context type or label. Unlike the BagPair handlers, these methods return nothing.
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
 * The modern tier's collection routines (see Work).
 */
public class CollectionOps {

    public static void runMapPair(Context ctx, Map map1, MapEntry e2) {
        // A route without a position passes null as the index; the Indexed routes pass idx
        // instead.
        Work.done(ctx, "modern CollectionOps.runMapPair", Work.put(map1, null, e2));
    }

    public static void runMapIndexed(Context ctx, Map map1, MapEntry e2, int idx) {
        // idx goes to Work.put unchanged, and nothing here checks its range.
        Work.done(ctx, "modern CollectionOps.runMapIndexed", Work.put(map1, idx, e2));
    }

    public static void runListPair(Context ctx, List list1, List list2) {
        // The target is given both as list1 and as its own items list; list2 contributes only its
        // items.
        Work.done(ctx, "modern CollectionOps.runListPair", Work.insertAll(list1, list1.items, null, list2.items));
    }

    public static void runListIndexed(Context ctx, List list1, List list2, int idx) {
        // Same as runListPair, with idx forwarded as the insertion index.
        Work.done(ctx, "modern CollectionOps.runListIndexed", Work.insertAll(list1, list1.items, idx, list2.items));
    }

    public static void runQueuePairIndexed(Context ctx, Queue q1, MapEntry e2, int idx) {
        // A single MapEntry goes into the queue's items at idx.
        Work.done(ctx, "modern CollectionOps.runQueuePairIndexed", Work.insert(q1, q1.items, idx, e2));
    }

    public static void runStackPair(Context ctx, Stack stack1, MapEntry e2) {
        // No index is passed; in Stack's own order the end of items is the top.
        Work.done(ctx, "modern CollectionOps.runStackPair", Work.insert(stack1, stack1.items, null, e2));
    }

    public static void runStackKeyIndexed(Context ctx, Stack stack1, StackKey key2, int idx) {
        // The element is a StackKey, not a MapEntry, and idx is forwarded.
        Work.done(ctx, "modern CollectionOps.runStackKeyIndexed", Work.insert(stack1, stack1.items, idx, key2));
    }

    public static void runStackListPair(Context ctx, Stack stack1, List list2) {
        // Every item of list2 goes into the stack's items, with no index.
        Work.done(ctx, "modern CollectionOps.runStackListPair", Work.insertAll(stack1, stack1.items, null, list2.items));
    }

    public static void runSetItemPair(SetContext ctx, SetItem s1, SetItem s2) {
        // new Set(s1, s2) holds one member when s1 equals s2 (same class, equal value), and two
        // otherwise.
        Work.done(ctx, "modern CollectionOps.runSetItemPair", new Set(s1, s2));
    }

    public static void runBagItemPair(BagContext ctx, BagItem b1, BagItem b2) {
        // new Bag(b1, b2) holds two members even when b1 equals b2.
        Work.done(ctx, "modern CollectionOps.runBagItemPair", new Bag(b1, b2));
    }

    public static void runSetItemPairFlagged(FlaggedContext ctx, SetItem s1, SetItem s2) {
        // Same result as runSetItemPair, reported through a FlaggedContext.
        Work.done(ctx, "modern CollectionOps.runSetItemPairFlagged", new Set(s1, s2));
    }

    public static void runMapPairAlt(Context ctx, Map map1, MapEntry e2) {
        // Same as runMapPair except for its label.
        Work.done(ctx, "modern CollectionOps.runMapPairAlt", Work.put(map1, null, e2));
    }

    public static void runBagItemPairGlobal(GlobalBagContext ctx, BagItem b1, BagItem b2) {
        // Same as runBagItemPair, reported through a GlobalBagContext.
        Work.done(ctx, "modern CollectionOps.runBagItemPairGlobal", new Bag(b1, b2));
    }

    public static void runMapIndexedAlt(Context ctx, Map map1, MapEntry e2, int idx) {
        Work.done(ctx, "modern CollectionOps.runMapIndexedAlt", Work.put(map1, idx, e2));
    }

    public static void runListJoinIndexed(Context ctx, List list1, MapEntry e2, int idx) {
        // Inserts one MapEntry at idx, not another list's items.
        Work.done(ctx, "modern CollectionOps.runListJoinIndexed", Work.insert(list1, list1.items, idx, e2));
    }

    public static void runListPairAlt(Context ctx, List list1, List list2) {
        Work.done(ctx, "modern CollectionOps.runListPairAlt", Work.insertAll(list1, list1.items, null, list2.items));
    }

    public static void runListIndexedAlt(Context ctx, List list1, List list2, int idx) {
        Work.done(ctx, "modern CollectionOps.runListIndexedAlt", Work.insertAll(list1, list1.items, idx, list2.items));
    }

    public static void runQueueIndexedAlt(Context ctx, Queue q1, MapEntry e2, int idx) {
        Work.done(ctx, "modern CollectionOps.runQueueIndexedAlt", Work.insert(q1, q1.items, idx, e2));
    }

    public static void runQueueKeyIndexed(Context ctx, Queue q1, StackKey key2, int idx) {
        // Like runQueueIndexedAlt, but the element is a StackKey.
        Work.done(ctx, "modern CollectionOps.runQueueKeyIndexed", Work.insert(q1, q1.items, idx, key2));
    }

    public static void runStackPairAlt(Context ctx, Stack stack1, MapEntry e2) {
        Work.done(ctx, "modern CollectionOps.runStackPairAlt", Work.insert(stack1, stack1.items, null, e2));
    }

    public static void runStackKeyIndexedAlt(Context ctx, Stack stack1, StackKey key2, int idx) {
        Work.done(ctx, "modern CollectionOps.runStackKeyIndexedAlt", Work.insert(stack1, stack1.items, idx, key2));
    }

    public static void runStackListPairAlt(Context ctx, Stack stack1, List list2) {
        Work.done(ctx, "modern CollectionOps.runStackListPairAlt", Work.insertAll(stack1, stack1.items, null, list2.items));
    }

    public static void runMapPairHandle(HandleContext ctx, Map map1, MapEntry e2) {
        // The Handle routes repeat the base routes through a HandleContext.
        Work.done(ctx, "modern CollectionOps.runMapPairHandle", Work.put(map1, null, e2));
    }

    public static void runMapIndexedHandle(HandleContext ctx, Map map1, MapEntry e2, int idx) {
        Work.done(ctx, "modern CollectionOps.runMapIndexedHandle", Work.put(map1, idx, e2));
    }

    public static void runListPairHandle(HandleContext ctx, List list1, List list2) {
        Work.done(ctx, "modern CollectionOps.runListPairHandle", Work.insertAll(list1, list1.items, null, list2.items));
    }

    public static void runListIndexedHandle(HandleContext ctx, List list1, List list2, int idx) {
        Work.done(ctx, "modern CollectionOps.runListIndexedHandle", Work.insertAll(list1, list1.items, idx, list2.items));
    }

    public static void runQueueIndexedHandle(HandleContext ctx, Queue q1, MapEntry e2, int idx) {
        Work.done(ctx, "modern CollectionOps.runQueueIndexedHandle", Work.insert(q1, q1.items, idx, e2));
    }

    public static void runStackPairHandle(HandleContext ctx, Stack stack1, MapEntry e2) {
        Work.done(ctx, "modern CollectionOps.runStackPairHandle", Work.insert(stack1, stack1.items, null, e2));
    }

    public static void runStackKeyIndexedHandle(HandleContext ctx, Stack stack1, StackKey key2, int idx) {
        Work.done(ctx, "modern CollectionOps.runStackKeyIndexedHandle", Work.insert(stack1, stack1.items, idx, key2));
    }

    public static void runStackListPairHandle(HandleContext ctx, Stack stack1, List list2) {
        Work.done(ctx, "modern CollectionOps.runStackListPairHandle", Work.insertAll(stack1, stack1.items, null, list2.items));
    }

    public static void runSetItemPairHandle(SetContext ctx, SetItem s1, SetItem s2) {
        // Despite its name, this takes a SetContext, as runSetItemPair does.
        Work.done(ctx, "modern CollectionOps.runSetItemPairHandle", new Set(s1, s2));
    }

    public static void runBagItemPairHandle(BagContext ctx, BagItem b1, BagItem b2) {
        // Despite its name, this takes a BagContext, as runBagItemPair does.
        Work.done(ctx, "modern CollectionOps.runBagItemPairHandle", new Bag(b1, b2));
    }
}
