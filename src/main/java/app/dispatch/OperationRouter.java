/*
 * Static entry points that check an argument pair and then send each operation down a modern or a
 * legacy path, chosen by the global flag Features.modern. Every method first calls
 * Preconditions.checkPair on its two model arguments and then reads the flag once. Methods take
 * one of two shapes. In the probe-then-fallback shape, a specialised class returns a boolean, and
 * a false result sends the same arguments on to NewOps or LegacyOps. In the direct shape, the call
 * goes straight to NewOps/LegacyOps or CollectionOps/LegacyCollections. Arguments, including any
 * index and callback, are passed on unchanged, and the class holds no fields, so routing depends
 * only on the flag's value at call time.
 */
package app.dispatch;

import annotation.Nullable;
import callback.Callback;
import checks.Preconditions;
import config.Features;
import context.BagContext;
import context.Context;
import context.FlaggedContext;
import context.GlobalBagContext;
import context.HandleContext;
import context.SetContext;
import model.Bag;
import model.BagItem;
import model.Handle;
import model.Item;
import model.Key;
import model.List;
import model.Map;
import model.MapEntry;
import model.Maybe;
import model.Node;
import model.Queue;
import model.Set;
import model.SetItem;
import model.Stack;
import model.StackKey;
import model.Tree;
import ops.BagPairLegacy;
import ops.BagPairProbe;
import ops.CollectionOps;
import ops.KeyPairIndexedLegacy;
import ops.KeyPairIndexedProbe;
import ops.KeyPairLegacy;
import ops.KeyPairProbe;
import ops.LegacyCollections;
import ops.LegacyOps;
import ops.NewOps;
import ops.NodeIndexedLegacy;
import ops.NodeIndexedProbe;
import ops.OptIndexedLegacy;
import ops.OptIndexedProbe;
import ops.OptPairLegacy;
import ops.OptPairProbe;
import ops.SetPairLegacy;
import ops.SetPairProbe;
import ops.TreeIndexedLegacy;
import ops.TreeIndexedProbe;
import ops.TreePairLegacy;
import ops.TreePairProbe;
import pool.PoolItem;

/**
 * Routes each operation to the modern or legacy implementation; where a
 * specialised handler exists it is tried first and the generic one runs only
 * when it declines.
 */
public class OperationRouter {

    /**
     * Probe-then-fallback for two keys: the boolean returned by the specialised handler alone
     * decides whether the generic routine runs, and both receive the identical ctx, key1 and key2.
     */
    public static void dispatchKeyPair(Context ctx, Key key1, Key key2) {
        // The check runs before the flag is read, so whatever it enforces applies to the modern
        // and legacy paths alike; if it throws, neither path is reached.
        Preconditions.checkPair(key1, key2);
        // The flag is read on each call rather than stored, so changing Features.modern redirects
        // later calls with no reset needed in this class.
        if (Features.modern) {
            // The negation treats true as handled. For example, if tryKeyPair returns false,
            // NewOps.runKeyPair runs next; if it returns true, nothing more happens. An exception
            // from the probe propagates, and the fallback is skipped.
            if (!KeyPairProbe.tryKeyPair(ctx, key1, key2)) NewOps.runKeyPair(ctx, key1, key2);
        } else {
            // The legacy side mirrors the modern one: KeyPairLegacy is paired only with LegacyOps,
            // so a declining legacy handler never falls through to NewOps.
            if (!KeyPairLegacy.legacyKeyPair(ctx, key1, key2)) LegacyOps.legacyKeyPair(ctx, key1, key2);
        }
    }

    /**
     * Same routing as dispatchKeyPair with an extra idx. idx is passed unchanged to both handlers,
     * and no range or sign check happens here, so any bounds rule lives in the callees.
     */
    public static void dispatchKeyPairIndexed(Context ctx, Key key1, Key key2, int idx) {
        Preconditions.checkPair(key1, key2);
        if (Features.modern) {
            // KeyPairIndexedProbe also serves the Checked and Callback variants further down, each
            // through its own try method.
            if (!KeyPairIndexedProbe.tryKeyPairIndexed(ctx, key1, key2, idx)) NewOps.runKeyPairIndexed(ctx, key1, key2, idx);
        } else {
            if (!KeyPairIndexedLegacy.legacyKeyPairIndexed(ctx, key1, key2, idx)) LegacyOps.legacyKeyPairIndexed(ctx, key1, key2, idx);
        }
    }

    /**
     * The pair check here covers mixed types, a Node and an Item, and idx again travels unchanged
     * to whichever handler runs.
     */
    public static void dispatchNodeIndexed(Context ctx, Node node1, Item item2, int idx) {
        Preconditions.checkPair(node1, item2);
        if (Features.modern) {
            if (!NodeIndexedProbe.tryNodeIndexed(ctx, node1, item2, idx)) NewOps.runNodeIndexed(ctx, node1, item2, idx);
        } else {
            if (!NodeIndexedLegacy.legacyNodeIndexed(ctx, node1, item2, idx)) LegacyOps.legacyNodeIndexed(ctx, node1, item2, idx);
        }
    }

    /**
     * Probe-then-fallback for a Maybe and an Item; OptPairProbe and OptPairLegacy also back the
     * Checked and Handle variants below.
     */
    public static void dispatchOptPair(Context ctx, Maybe maybe1, Item item2) {
        Preconditions.checkPair(maybe1, item2);
        if (Features.modern) {
            if (!OptPairProbe.tryOptPair(ctx, maybe1, item2)) NewOps.runOptPair(ctx, maybe1, item2);
        } else {
            if (!OptPairLegacy.legacyOptPair(ctx, maybe1, item2)) LegacyOps.legacyOptPair(ctx, maybe1, item2);
        }
    }

    /**
     * The second argument is a Handle rather than an Item; the routing order is the same as the
     * other indexed probes.
     */
    public static void dispatchOptIndexed(Context ctx, Maybe maybe1, Handle handle2, int idx) {
        Preconditions.checkPair(maybe1, handle2);
        if (Features.modern) {
            if (!OptIndexedProbe.tryOptIndexed(ctx, maybe1, handle2, idx)) NewOps.runOptIndexed(ctx, maybe1, handle2, idx);
        } else {
            if (!OptIndexedLegacy.legacyOptIndexed(ctx, maybe1, handle2, idx)) LegacyOps.legacyOptIndexed(ctx, maybe1, handle2, idx);
        }
    }

    /**
     * Direct shape: there is no specialised handler, so NewOps.runOptKey or LegacyOps.legacyOptKey
     * always runs. Adding a probe would mean converting this method to the try-then-fallback form
     * used above.
     */
    public static void dispatchOptKey(Context ctx, Maybe maybe1, Key key2) {
        Preconditions.checkPair(maybe1, key2);
        if (Features.modern) NewOps.runOptKey(ctx, maybe1, key2);
        else LegacyOps.legacyOptKey(ctx, maybe1, key2);
    }

    /**
     * Collection-style operations go to CollectionOps or LegacyCollections, not NewOps or
     * LegacyOps, and they have no probe step.
     */
    public static void dispatchMapPair(Context ctx, Map map1, MapEntry e2) {
        Preconditions.checkPair(map1, e2);
        if (Features.modern) CollectionOps.runMapPair(ctx, map1, e2);
        else LegacyCollections.legacyMapPair(ctx, map1, e2);
    }

    /**
     * Indexed map variant; idx is forwarded as given and is not checked against the map here.
     */
    public static void dispatchMapIndexed(Context ctx, Map map1, MapEntry e2, int idx) {
        Preconditions.checkPair(map1, e2);
        if (Features.modern) CollectionOps.runMapIndexed(ctx, map1, e2, idx);
        else LegacyCollections.legacyMapIndexed(ctx, map1, e2, idx);
    }

    /**
     * Both arguments share a type, and list1 and list2 keep their positions in the callee, so the
     * call order at the call site is what the operation sees.
     */
    public static void dispatchListPair(Context ctx, List list1, List list2) {
        Preconditions.checkPair(list1, list2);
        if (Features.modern) CollectionOps.runListPair(ctx, list1, list2);
        else LegacyCollections.legacyListPair(ctx, list1, list2);
    }

    /**
     * Indexed form of dispatchListPair; routing is identical apart from the forwarded idx.
     */
    public static void dispatchListIndexed(Context ctx, List list1, List list2, int idx) {
        Preconditions.checkPair(list1, list2);
        if (Features.modern) CollectionOps.runListIndexed(ctx, list1, list2, idx);
        else LegacyCollections.legacyListIndexed(ctx, list1, list2, idx);
    }

    /**
     * A Queue is paired with a MapEntry, and checkPair receives those two mixed types.
     */
    public static void dispatchQueuePairIndexed(Context ctx, Queue q1, MapEntry e2, int idx) {
        Preconditions.checkPair(q1, e2);
        if (Features.modern) CollectionOps.runQueuePairIndexed(ctx, q1, e2, idx);
        else LegacyCollections.legacyQueuePairIndexed(ctx, q1, e2, idx);
    }

    /**
     * A Stack paired with a MapEntry, routed directly with no specialised handler.
     */
    public static void dispatchStackPair(Context ctx, Stack stack1, MapEntry e2) {
        Preconditions.checkPair(stack1, e2);
        if (Features.modern) CollectionOps.runStackPair(ctx, stack1, e2);
        else LegacyCollections.legacyStackPair(ctx, stack1, e2);
    }

    /**
     * The key here is a StackKey, a type distinct from Key, so this method does not overlap with
     * the key-pair dispatchers.
     */
    public static void dispatchStackKeyIndexed(Context ctx, Stack stack1, StackKey key2, int idx) {
        Preconditions.checkPair(stack1, key2);
        if (Features.modern) CollectionOps.runStackKeyIndexed(ctx, stack1, key2, idx);
        else LegacyCollections.legacyStackKeyIndexed(ctx, stack1, key2, idx);
    }

    /**
     * A Stack paired with a List; the direct shape is the same as the other collection routes.
     */
    public static void dispatchStackListPair(Context ctx, Stack stack1, List list2) {
        Preconditions.checkPair(stack1, list2);
        if (Features.modern) CollectionOps.runStackListPair(ctx, stack1, list2);
        else LegacyCollections.legacyStackListPair(ctx, stack1, list2);
    }

    /**
     * Takes a SetContext instead of the general Context, and both the probe and the fallback are
     * called with that narrower type.
     */
    public static void dispatchSetPair(SetContext ctx, Set set1, Set set2) {
        Preconditions.checkPair(set1, set2);
        if (Features.modern) {
            // trySetPair returning false hands the same SetContext and sets to NewOps.runSetPair.
            if (!SetPairProbe.trySetPair(ctx, set1, set2)) NewOps.runSetPair(ctx, set1, set2);
        } else {
            if (!SetPairLegacy.legacySetPair(ctx, set1, set2)) LegacyOps.legacySetPair(ctx, set1, set2);
        }
    }

    /**
     * Set items, unlike whole sets, have no probe and go straight to the collection
     * implementations.
     */
    public static void dispatchSetItemPair(SetContext ctx, SetItem s1, SetItem s2) {
        Preconditions.checkPair(s1, s2);
        if (Features.modern) CollectionOps.runSetItemPair(ctx, s1, s2);
        else LegacyCollections.legacySetItemPair(ctx, s1, s2);
    }

    /**
     * BagContext-typed counterpart of dispatchSetPair, using the same try-then-fallback order.
     */
    public static void dispatchBagPair(BagContext ctx, Bag bag1, Bag bag2) {
        Preconditions.checkPair(bag1, bag2);
        if (Features.modern) {
            if (!BagPairProbe.tryBagPair(ctx, bag1, bag2)) NewOps.runBagPair(ctx, bag1, bag2);
        } else {
            if (!BagPairLegacy.legacyBagPair(ctx, bag1, bag2)) LegacyOps.legacyBagPair(ctx, bag1, bag2);
        }
    }

    /**
     * Bag items go directly to CollectionOps or LegacyCollections, mirroring dispatchSetItemPair.
     */
    public static void dispatchBagItemPair(BagContext ctx, BagItem b1, BagItem b2) {
        Preconditions.checkPair(b1, b2);
        if (Features.modern) CollectionOps.runBagItemPair(ctx, b1, b2);
        else LegacyCollections.legacyBagItemPair(ctx, b1, b2);
    }

    /**
     * A Tree paired with an Item; TreePairProbe and TreePairLegacy are also reused by the Handle
     * and Checked tree variants.
     */
    public static void dispatchTreePair(Context ctx, Tree tree1, Item item2) {
        Preconditions.checkPair(tree1, item2);
        if (Features.modern) {
            if (!TreePairProbe.tryTreePair(ctx, tree1, item2)) NewOps.runTreePair(ctx, tree1, item2);
        } else {
            if (!TreePairLegacy.legacyTreePair(ctx, tree1, item2)) LegacyOps.legacyTreePair(ctx, tree1, item2);
        }
    }

    /**
     * Indexed tree routing goes through TreeIndexedProbe or TreeIndexedLegacy, which also serve
     * the Callback and Checked variants below.
     */
    public static void dispatchTreeIndexed(Context ctx, Tree tree1, Item item2, int idx) {
        Preconditions.checkPair(tree1, item2);
        if (Features.modern) {
            if (!TreeIndexedProbe.tryTreeIndexed(ctx, tree1, item2, idx)) NewOps.runTreeIndexed(ctx, tree1, item2, idx);
        } else {
            if (!TreeIndexedLegacy.legacyTreeIndexed(ctx, tree1, item2, idx)) LegacyOps.legacyTreeIndexed(ctx, tree1, item2, idx);
        }
    }

    /**
     * Although this routes to NewOps and LegacyOps, no probe is consulted, so the generic routine
     * always runs for a Key and an Item.
     */
    public static void dispatchKeyNodeIndexed(Context ctx, Key key1, Item item2, int idx) {
        Preconditions.checkPair(key1, item2);
        if (Features.modern) NewOps.runKeyNodeIndexed(ctx, key1, item2, idx);
        else LegacyOps.legacyKeyNodeIndexed(ctx, key1, item2, idx);
    }

    /**
     * Checked variant: it uses the same probe classes as dispatchKeyPair but their separate
     * Checked entry points on both sides.
     */
    public static void dispatchKeyPairChecked(Context ctx, Key key1, Key key2) {
        Preconditions.checkPair(key1, key2);
        if (Features.modern) {
            if (!KeyPairProbe.tryKeyPairChecked(ctx, key1, key2)) NewOps.runKeyPairChecked(ctx, key1, key2);
        } else {
            if (!KeyPairLegacy.legacyKeyPairChecked(ctx, key1, key2)) LegacyOps.legacyKeyPairChecked(ctx, key1, key2);
        }
    }

    /**
     * Combines the Checked and Indexed forms; idx is passed to both the probe and the fallback.
     */
    public static void dispatchKeyPairCheckedIndexed(Context ctx, Key key1, Key key2, int idx) {
        Preconditions.checkPair(key1, key2);
        if (Features.modern) {
            if (!KeyPairIndexedProbe.tryKeyPairCheckedIndexed(ctx, key1, key2, idx)) NewOps.runKeyPairCheckedIndexed(ctx, key1, key2, idx);
        } else {
            if (!KeyPairIndexedLegacy.legacyKeyPairCheckedIndexed(ctx, key1, key2, idx)) LegacyOps.legacyKeyPairCheckedIndexed(ctx, key1, key2, idx);
        }
    }

    /**
     * Takes an idx and routes through NodeIndexedProbe or NodeIndexedLegacy, the same pair as
     * dispatchNodeIndexed, via their Checked methods.
     */
    public static void dispatchNodePairChecked(Context ctx, Node node1, Item item2, int idx) {
        Preconditions.checkPair(node1, item2);
        if (Features.modern) {
            if (!NodeIndexedProbe.tryNodePairChecked(ctx, node1, item2, idx)) NewOps.runNodePairChecked(ctx, node1, item2, idx);
        } else {
            if (!NodeIndexedLegacy.legacyNodePairChecked(ctx, node1, item2, idx)) LegacyOps.legacyNodePairChecked(ctx, node1, item2, idx);
        }
    }

    /**
     * A Node with a Handle has no probe, so the generic NewOps or LegacyOps routine handles every
     * call.
     */
    public static void dispatchNodeHandleIndexed(Context ctx, Node node1, Handle h2, int idx) {
        Preconditions.checkPair(node1, h2);
        if (Features.modern) NewOps.runNodeHandleIndexed(ctx, node1, h2, idx);
        else LegacyOps.legacyNodeHandleIndexed(ctx, node1, h2, idx);
    }

    /**
     * Checked form of dispatchOptPair; it keeps the same two-step order on each side.
     */
    public static void dispatchOptPairChecked(Context ctx, Maybe maybe1, Item item2) {
        Preconditions.checkPair(maybe1, item2);
        if (Features.modern) {
            if (!OptPairProbe.tryOptPairChecked(ctx, maybe1, item2)) NewOps.runOptPairChecked(ctx, maybe1, item2);
        } else {
            if (!OptPairLegacy.legacyOptPairChecked(ctx, maybe1, item2)) LegacyOps.legacyOptPairChecked(ctx, maybe1, item2);
        }
    }

    /**
     * Takes a FlaggedContext; the set probe and fallback each have a separate Flagged method
     * receiving that context.
     */
    public static void dispatchSetPairFlagged(FlaggedContext ctx, Set set1, Set set2) {
        Preconditions.checkPair(set1, set2);
        if (Features.modern) {
            if (!SetPairProbe.trySetPairFlagged(ctx, set1, set2)) NewOps.runSetPairFlagged(ctx, set1, set2);
        } else {
            if (!SetPairLegacy.legacySetPairFlagged(ctx, set1, set2)) LegacyOps.legacySetPairFlagged(ctx, set1, set2);
        }
    }

    /**
     * Checked indexed routing for a Maybe and a Handle, with idx forwarded unchanged.
     */
    public static void dispatchOptIndexedChecked(Context ctx, Maybe maybe1, Handle h2, int idx) {
        Preconditions.checkPair(maybe1, h2);
        if (Features.modern) {
            if (!OptIndexedProbe.tryOptIndexedChecked(ctx, maybe1, h2, idx)) NewOps.runOptIndexedChecked(ctx, maybe1, h2, idx);
        } else {
            if (!OptIndexedLegacy.legacyOptIndexedChecked(ctx, maybe1, h2, idx)) LegacyOps.legacyOptIndexedChecked(ctx, maybe1, h2, idx);
        }
    }

    /**
     * FlaggedContext version of the set-item route, still direct with no probe.
     */
    public static void dispatchSetItemPairFlagged(FlaggedContext ctx, SetItem s1, SetItem s2) {
        Preconditions.checkPair(s1, s2);
        if (Features.modern) CollectionOps.runSetItemPairFlagged(ctx, s1, s2);
        else LegacyCollections.legacySetItemPairFlagged(ctx, s1, s2);
    }

    /**
     * The Alt variant of dispatchOptKey is also direct, so NewOps.runOptKeyAlt or
     * LegacyOps.legacyOptKeyAlt always runs.
     */
    public static void dispatchOptKeyAlt(Context ctx, Maybe maybe1, Key key2) {
        Preconditions.checkPair(maybe1, key2);
        if (Features.modern) NewOps.runOptKeyAlt(ctx, maybe1, key2);
        else LegacyOps.legacyOptKeyAlt(ctx, maybe1, key2);
    }

    /**
     * GlobalBagContext version of the bag-pair route; BagPairProbe.tryBagPairGlobal declining
     * leads to NewOps.runBagPairGlobal.
     */
    public static void dispatchBagPairGlobal(GlobalBagContext ctx, Bag bag1, Bag bag2) {
        Preconditions.checkPair(bag1, bag2);
        if (Features.modern) {
            if (!BagPairProbe.tryBagPairGlobal(ctx, bag1, bag2)) NewOps.runBagPairGlobal(ctx, bag1, bag2);
        } else {
            if (!BagPairLegacy.legacyBagPairGlobal(ctx, bag1, bag2)) LegacyOps.legacyBagPairGlobal(ctx, bag1, bag2);
        }
    }

    /**
     * Alt map route, called directly on the collection implementations.
     */
    public static void dispatchMapPairAlt(Context ctx, Map map1, MapEntry e2) {
        Preconditions.checkPair(map1, e2);
        if (Features.modern) CollectionOps.runMapPairAlt(ctx, map1, e2);
        else LegacyCollections.legacyMapPairAlt(ctx, map1, e2);
    }

    /**
     * GlobalBagContext is passed as-is to the direct bag-item handlers.
     */
    public static void dispatchBagItemPairGlobal(GlobalBagContext ctx, BagItem b1, BagItem b2) {
        Preconditions.checkPair(b1, b2);
        if (Features.modern) CollectionOps.runBagItemPairGlobal(ctx, b1, b2);
        else LegacyCollections.legacyBagItemPairGlobal(ctx, b1, b2);
    }

    /**
     * Alt indexed map route, with idx forwarded and no check here.
     */
    public static void dispatchMapIndexedAlt(Context ctx, Map map1, MapEntry e2, int idx) {
        Preconditions.checkPair(map1, e2);
        if (Features.modern) CollectionOps.runMapIndexedAlt(ctx, map1, e2, idx);
        else LegacyCollections.legacyMapIndexedAlt(ctx, map1, e2, idx);
    }

    /**
     * Takes a HandleContext. The Handle-suffixed tree methods on both sides receive that narrower
     * context.
     */
    public static void dispatchTreePairHandle(HandleContext ctx, Tree tree1, Item item2) {
        Preconditions.checkPair(tree1, item2);
        if (Features.modern) {
            if (!TreePairProbe.tryTreePairHandle(ctx, tree1, item2)) NewOps.runTreePairHandle(ctx, tree1, item2);
        } else {
            if (!TreePairLegacy.legacyTreePairHandle(ctx, tree1, item2)) LegacyOps.legacyTreePairHandle(ctx, tree1, item2);
        }
    }

    /**
     * A List paired with a MapEntry, indexed, routed directly.
     */
    public static void dispatchListJoinIndexed(Context ctx, List list1, MapEntry e2, int idx) {
        Preconditions.checkPair(list1, e2);
        if (Features.modern) CollectionOps.runListJoinIndexed(ctx, list1, e2, idx);
        else LegacyCollections.legacyListJoinIndexed(ctx, list1, e2, idx);
    }

    /**
     * cb may be null and is passed unchanged to the probe and, if the probe declines, to the
     * fallback. This class never invokes or inspects it, so null handling rests entirely with the
     * callees.
     */
    public static void dispatchTreeIndexedCallback(HandleContext ctx, Tree tree1, Item item2, int idx, @Nullable Callback<PoolItem> cb) {
        Preconditions.checkPair(tree1, item2);
        if (Features.modern) {
            if (!TreeIndexedProbe.tryTreeIndexedCallback(ctx, tree1, item2, idx, cb)) NewOps.runTreeIndexedCallback(ctx, tree1, item2, idx, cb);
        } else {
            if (!TreeIndexedLegacy.legacyTreeIndexedCallback(ctx, tree1, item2, idx, cb)) LegacyOps.legacyTreeIndexedCallback(ctx, tree1, item2, idx, cb);
        }
    }

    /**
     * Alt list-pair route, direct to the collection implementations.
     */
    public static void dispatchListPairAlt(Context ctx, List list1, List list2) {
        Preconditions.checkPair(list1, list2);
        if (Features.modern) CollectionOps.runListPairAlt(ctx, list1, list2);
        else LegacyCollections.legacyListPairAlt(ctx, list1, list2);
    }

    /**
     * HandleContext version of dispatchKeyPair, with the same try-then-fallback order.
     */
    public static void dispatchKeyPairHandle(HandleContext ctx, Key key1, Key key2) {
        Preconditions.checkPair(key1, key2);
        if (Features.modern) {
            if (!KeyPairProbe.tryKeyPairHandle(ctx, key1, key2)) NewOps.runKeyPairHandle(ctx, key1, key2);
        } else {
            if (!KeyPairLegacy.legacyKeyPairHandle(ctx, key1, key2)) LegacyOps.legacyKeyPairHandle(ctx, key1, key2);
        }
    }

    /**
     * Alt indexed list route, with list1, list2 and idx forwarded in order.
     */
    public static void dispatchListIndexedAlt(Context ctx, List list1, List list2, int idx) {
        Preconditions.checkPair(list1, list2);
        if (Features.modern) CollectionOps.runListIndexedAlt(ctx, list1, list2, idx);
        else LegacyCollections.legacyListIndexedAlt(ctx, list1, list2, idx);
    }

    /**
     * The nullable cb travels with key1, key2 and idx into both handlers; a declining probe means
     * the fallback sees the same callback reference.
     */
    public static void dispatchKeyPairIndexedCallback(HandleContext ctx, Key key1, Key key2, int idx, @Nullable Callback<PoolItem> cb) {
        Preconditions.checkPair(key1, key2);
        if (Features.modern) {
            if (!KeyPairIndexedProbe.tryKeyPairIndexedCallback(ctx, key1, key2, idx, cb)) NewOps.runKeyPairIndexedCallback(ctx, key1, key2, idx, cb);
        } else {
            if (!KeyPairIndexedLegacy.legacyKeyPairIndexedCallback(ctx, key1, key2, idx, cb)) LegacyOps.legacyKeyPairIndexedCallback(ctx, key1, key2, idx, cb);
        }
    }

    /**
     * Alt queue route, pairing a Queue with a MapEntry.
     */
    public static void dispatchQueueIndexedAlt(Context ctx, Queue q1, MapEntry e2, int idx) {
        Preconditions.checkPair(q1, e2);
        if (Features.modern) CollectionOps.runQueueIndexedAlt(ctx, q1, e2, idx);
        else LegacyCollections.legacyQueueIndexedAlt(ctx, q1, e2, idx);
    }

    /**
     * Node counterpart of the callback routes; cb goes unchanged to NodeIndexedProbe or
     * NodeIndexedLegacy and, on decline, to the fallback.
     */
    public static void dispatchNodeIndexedCallback(HandleContext ctx, Node node1, Item item2, int idx, @Nullable Callback<PoolItem> cb) {
        Preconditions.checkPair(node1, item2);
        if (Features.modern) {
            if (!NodeIndexedProbe.tryNodeIndexedCallback(ctx, node1, item2, idx, cb)) NewOps.runNodeIndexedCallback(ctx, node1, item2, idx, cb);
        } else {
            if (!NodeIndexedLegacy.legacyNodeIndexedCallback(ctx, node1, item2, idx, cb)) LegacyOps.legacyNodeIndexedCallback(ctx, node1, item2, idx, cb);
        }
    }

    /**
     * A Queue with a StackKey, routed directly and indexed.
     */
    public static void dispatchQueueKeyIndexed(Context ctx, Queue q1, StackKey key2, int idx) {
        Preconditions.checkPair(q1, key2);
        if (Features.modern) CollectionOps.runQueueKeyIndexed(ctx, q1, key2, idx);
        else LegacyCollections.legacyQueueKeyIndexed(ctx, q1, key2, idx);
    }

    /**
     * HandleContext form of the Maybe/Item probe route.
     */
    public static void dispatchOptPairHandle(HandleContext ctx, Maybe maybe1, Item item2) {
        Preconditions.checkPair(maybe1, item2);
        if (Features.modern) {
            if (!OptPairProbe.tryOptPairHandle(ctx, maybe1, item2)) NewOps.runOptPairHandle(ctx, maybe1, item2);
        } else {
            if (!OptPairLegacy.legacyOptPairHandle(ctx, maybe1, item2)) LegacyOps.legacyOptPairHandle(ctx, maybe1, item2);
        }
    }

    /**
     * Alt stack route, direct to the collection implementations.
     */
    public static void dispatchStackPairAlt(Context ctx, Stack stack1, MapEntry e2) {
        Preconditions.checkPair(stack1, e2);
        if (Features.modern) CollectionOps.runStackPairAlt(ctx, stack1, e2);
        else LegacyCollections.legacyStackPairAlt(ctx, stack1, e2);
    }

    /**
     * Callback route for a Maybe and a Handle; the null callback case is passed through as-is.
     */
    public static void dispatchOptIndexedCallback(HandleContext ctx, Maybe maybe1, Handle handle2, int idx, @Nullable Callback<PoolItem> cb) {
        Preconditions.checkPair(maybe1, handle2);
        if (Features.modern) {
            if (!OptIndexedProbe.tryOptIndexedCallback(ctx, maybe1, handle2, idx, cb)) NewOps.runOptIndexedCallback(ctx, maybe1, handle2, idx, cb);
        } else {
            if (!OptIndexedLegacy.legacyOptIndexedCallback(ctx, maybe1, handle2, idx, cb)) LegacyOps.legacyOptIndexedCallback(ctx, maybe1, handle2, idx, cb);
        }
    }

    /**
     * Alt indexed route for a Stack and a StackKey.
     */
    public static void dispatchStackKeyIndexedAlt(Context ctx, Stack stack1, StackKey key2, int idx) {
        Preconditions.checkPair(stack1, key2);
        if (Features.modern) CollectionOps.runStackKeyIndexedAlt(ctx, stack1, key2, idx);
        else LegacyCollections.legacyStackKeyIndexedAlt(ctx, stack1, key2, idx);
    }

    /**
     * Direct HandleContext route for a Maybe and a Key; there is no probe on either side.
     */
    public static void dispatchOptKeyHandle(HandleContext ctx, Maybe maybe1, Key key2) {
        Preconditions.checkPair(maybe1, key2);
        if (Features.modern) NewOps.runOptKeyHandle(ctx, maybe1, key2);
        else LegacyOps.legacyOptKeyHandle(ctx, maybe1, key2);
    }

    /**
     * Alt route for a Stack and a List.
     */
    public static void dispatchStackListPairAlt(Context ctx, Stack stack1, List list2) {
        Preconditions.checkPair(stack1, list2);
        if (Features.modern) CollectionOps.runStackListPairAlt(ctx, stack1, list2);
        else LegacyCollections.legacyStackListPairAlt(ctx, stack1, list2);
    }

    /**
     * HandleContext versions of the collection routes, starting here, keep the direct shape of
     * their Context counterparts.
     */
    public static void dispatchMapPairHandle(HandleContext ctx, Map map1, MapEntry e2) {
        Preconditions.checkPair(map1, e2);
        if (Features.modern) CollectionOps.runMapPairHandle(ctx, map1, e2);
        else LegacyCollections.legacyMapPairHandle(ctx, map1, e2);
    }

    /**
     * Indexed map route taking a HandleContext, with idx forwarded unchanged.
     */
    public static void dispatchMapIndexedHandle(HandleContext ctx, Map map1, MapEntry e2, int idx) {
        Preconditions.checkPair(map1, e2);
        if (Features.modern) CollectionOps.runMapIndexedHandle(ctx, map1, e2, idx);
        else LegacyCollections.legacyMapIndexedHandle(ctx, map1, e2, idx);
    }

    /**
     * HandleContext list pair; argument order is preserved into the callee.
     */
    public static void dispatchListPairHandle(HandleContext ctx, List list1, List list2) {
        Preconditions.checkPair(list1, list2);
        if (Features.modern) CollectionOps.runListPairHandle(ctx, list1, list2);
        else LegacyCollections.legacyListPairHandle(ctx, list1, list2);
    }

    /**
     * Indexed list route with a HandleContext.
     */
    public static void dispatchListIndexedHandle(HandleContext ctx, List list1, List list2, int idx) {
        Preconditions.checkPair(list1, list2);
        if (Features.modern) CollectionOps.runListIndexedHandle(ctx, list1, list2, idx);
        else LegacyCollections.legacyListIndexedHandle(ctx, list1, list2, idx);
    }

    /**
     * Queue and MapEntry with a HandleContext, indexed.
     */
    public static void dispatchQueueIndexedHandle(HandleContext ctx, Queue q1, MapEntry e2, int idx) {
        Preconditions.checkPair(q1, e2);
        if (Features.modern) CollectionOps.runQueueIndexedHandle(ctx, q1, e2, idx);
        else LegacyCollections.legacyQueueIndexedHandle(ctx, q1, e2, idx);
    }

    /**
     * Stack and MapEntry with a HandleContext.
     */
    public static void dispatchStackPairHandle(HandleContext ctx, Stack stack1, MapEntry e2) {
        Preconditions.checkPair(stack1, e2);
        if (Features.modern) CollectionOps.runStackPairHandle(ctx, stack1, e2);
        else LegacyCollections.legacyStackPairHandle(ctx, stack1, e2);
    }

    /**
     * Stack and StackKey with a HandleContext and an index.
     */
    public static void dispatchStackKeyIndexedHandle(HandleContext ctx, Stack stack1, StackKey key2, int idx) {
        Preconditions.checkPair(stack1, key2);
        if (Features.modern) CollectionOps.runStackKeyIndexedHandle(ctx, stack1, key2, idx);
        else LegacyCollections.legacyStackKeyIndexedHandle(ctx, stack1, key2, idx);
    }

    /**
     * Stack and List with a HandleContext.
     */
    public static void dispatchStackListPairHandle(HandleContext ctx, Stack stack1, List list2) {
        Preconditions.checkPair(stack1, list2);
        if (Features.modern) CollectionOps.runStackListPairHandle(ctx, stack1, list2);
        else LegacyCollections.legacyStackListPairHandle(ctx, stack1, list2);
    }

    /**
     * Takes a SetContext despite the Handle suffix, and routes through the Handle entry points of
     * the set probe classes.
     */
    public static void dispatchSetPairHandle(SetContext ctx, Set set1, Set set2) {
        Preconditions.checkPair(set1, set2);
        if (Features.modern) {
            if (!SetPairProbe.trySetPairHandle(ctx, set1, set2)) NewOps.runSetPairHandle(ctx, set1, set2);
        } else {
            if (!SetPairLegacy.legacySetPairHandle(ctx, set1, set2)) LegacyOps.legacySetPairHandle(ctx, set1, set2);
        }
    }

    /**
     * Set-item Handle route, typed on SetContext and direct.
     */
    public static void dispatchSetItemPairHandle(SetContext ctx, SetItem s1, SetItem s2) {
        Preconditions.checkPair(s1, s2);
        if (Features.modern) CollectionOps.runSetItemPairHandle(ctx, s1, s2);
        else LegacyCollections.legacySetItemPairHandle(ctx, s1, s2);
    }

    /**
     * Bag pair Handle route, typed on BagContext, with the probe tried before NewOps or LegacyOps.
     */
    public static void dispatchBagPairHandle(BagContext ctx, Bag bag1, Bag bag2) {
        Preconditions.checkPair(bag1, bag2);
        if (Features.modern) {
            if (!BagPairProbe.tryBagPairHandle(ctx, bag1, bag2)) NewOps.runBagPairHandle(ctx, bag1, bag2);
        } else {
            if (!BagPairLegacy.legacyBagPairHandle(ctx, bag1, bag2)) LegacyOps.legacyBagPairHandle(ctx, bag1, bag2);
        }
    }

    /**
     * Bag-item Handle route, typed on BagContext and direct.
     */
    public static void dispatchBagItemPairHandle(BagContext ctx, BagItem b1, BagItem b2) {
        Preconditions.checkPair(b1, b2);
        if (Features.modern) CollectionOps.runBagItemPairHandle(ctx, b1, b2);
        else LegacyCollections.legacyBagItemPairHandle(ctx, b1, b2);
    }

    /**
     * Checked tree pair: tryTreePairChecked declining hands the same tree and item to
     * NewOps.runTreePairChecked.
     */
    public static void dispatchTreePairChecked(Context ctx, Tree tree1, Item item2) {
        Preconditions.checkPair(tree1, item2);
        if (Features.modern) {
            if (!TreePairProbe.tryTreePairChecked(ctx, tree1, item2)) NewOps.runTreePairChecked(ctx, tree1, item2);
        } else {
            if (!TreePairLegacy.legacyTreePairChecked(ctx, tree1, item2)) LegacyOps.legacyTreePairChecked(ctx, tree1, item2);
        }
    }

    /**
     * Checked indexed tree route; it shares TreeIndexedProbe and TreeIndexedLegacy with the other
     * indexed tree dispatchers.
     */
    public static void dispatchTreeIndexedChecked(Context ctx, Tree tree1, Item item2, int idx) {
        Preconditions.checkPair(tree1, item2);
        if (Features.modern) {
            if (!TreeIndexedProbe.tryTreeIndexedChecked(ctx, tree1, item2, idx)) NewOps.runTreeIndexedChecked(ctx, tree1, item2, idx);
        } else {
            if (!TreeIndexedLegacy.legacyTreeIndexedChecked(ctx, tree1, item2, idx)) LegacyOps.legacyTreeIndexedChecked(ctx, tree1, item2, idx);
        }
    }
}
