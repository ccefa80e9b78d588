/*
 * Checks that OperationRouter sends each operation to exactly one routine, chosen by the static
 * Features.modern flag, and that both tiers give the same result. Every test loops over both flag
 * values and runs the dispatch on a fresh context. It then reads the context's log, which holds
 * one entry per routine reached, naming the tier and the routine. Bad input must be rejected
 * before either tier is reached, so the log stays empty.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import callback.Callback;
import config.Features;
import context.Context;
import context.HandleContext;
import context.SetContext;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import model.Item;
import model.Key;
import model.Map;
import model.MapEntry;
import model.Maybe;
import model.Node;
import model.Set;
import model.SetItem;
import model.Tree;
import org.junit.After;
import org.junit.Test;
import pool.PoolItem;

public class OperationRouterTest {

    /**
     * Both flag values; each test runs once with each.
     */
    private static final boolean[] TIERS = {true, false};

    @After
    public void restoreFlag() {
        // The flag is static and shared by all tests, so it goes back to its default after each
        // one.
        Features.modern = true;
    }

    @Test
    public void handlerThatAppliesDoesTheWholeOperation() {
        for (boolean modern : TIERS) {
            Features.modern = modern;
            SetContext ctx = new SetContext();
            Set set = new Set();
            OperationRouter.dispatchSetPair(ctx, set, new Set(1, 2));
            // Exactly one log entry: the tier's own set-pair handler did the whole operation, so
            // no generic routine follows. The set then holds 1 and 2, in that order.
            assertEquals(Collections.singletonList(modern ? "modern SetPairProbe.trySetPair" : "legacy SetPairLegacy.legacySetPair"), ctx.log);
            assertEquals(Arrays.asList(1, 2), new ArrayList<>(set.members));
        }
    }

    @Test
    public void decliningHandlerLeavesTheOperationAndCallbackToTheGenericRoutine() {
        for (boolean modern : TIERS) {
            Features.modern = modern;
            HandleContext ctx = new HandleContext();
            Tree tree = new Tree(new Node("a"));
            java.util.List<PoolItem> calls = new ArrayList<>();
            // The handler declines here, so the generic routine does both the update and the
            // callback. Node 0 ends up holding "b", and the callback runs once with an item whose
            // value is the tree.
            OperationRouter.dispatchTreeIndexedCallback(ctx, tree, new Item("b"), 0, calls::add);
            assertEquals(Collections.singletonList(modern ? "modern NewOps.runTreeIndexedCallback" : "legacy LegacyOps.legacyTreeIndexedCallback"), ctx.log);
            assertEquals("b", tree.nodes.get(0).value);
            assertEquals(1, calls.size());
            assertEquals(tree, calls.get(0).value);
        }
    }

    @Test
    public void flagOnlyRouteGoesStraightToTheGenericRoutine() {
        for (boolean modern : TIERS) {
            Features.modern = modern;
            Context ctx = new Context();
            Maybe maybe = new Maybe(null);
            Key key = new Key("k");
            // This route has no handler, so the flag alone picks the generic routine, which stores
            // the key in the empty Maybe.
            OperationRouter.dispatchOptKey(ctx, maybe, key);
            assertEquals(Collections.singletonList(modern ? "modern NewOps.runOptKey" : "legacy LegacyOps.legacyOptKey"), ctx.log);
            assertEquals(key, maybe.value);
        }
    }

    @Test
    public void collectionRouteGoesStraightToTheCollectionRoutine() {
        for (boolean modern : TIERS) {
            Features.modern = modern;
            Context ctx = new Context();
            Map map = new Map(new MapEntry("a", 1), new MapEntry("b", 2));
            // Map [a=1, b=2] with entry b=3 at index 0: the size stays 2, index 0 holds value 3,
            // and key a is now at index 1. So the existing key is updated and moved, not added a
            // second time.
            OperationRouter.dispatchMapIndexed(ctx, map, new MapEntry("b", 3), 0);
            assertEquals(Collections.singletonList(modern ? "modern CollectionOps.runMapIndexed" : "legacy LegacyCollections.legacyMapIndexed"), ctx.log);
            assertEquals(2, map.entries.size());
            assertEquals(3, map.entries.get(0).value);
            assertEquals("a", map.entries.get(1).key);
        }
    }

    @Test
    public void failingPairCheckReachesNeitherTier() {
        for (boolean modern : TIERS) {
            Features.modern = modern;
            SetContext ctx = new SetContext();
            // A null second argument throws NullPointerException before any tier runs, as the
            // empty log shows.
            assertThrows(NullPointerException.class, () -> OperationRouter.dispatchSetItemPair(ctx, new SetItem(1), null));
            assertTrue(ctx.log.isEmpty());
        }
    }

    @Test
    public void nullCallbackPassesOnBothPaths() {
        for (boolean modern : TIERS) {
            Features.modern = modern;
            HandleContext ctx = new HandleContext();
            // Both tiers accept a null callback. Key "" with "a" at index 0 gives "a", and key
            // "x.z" with "y" at index 1 gives "x.y.z": the new segment goes between the
            // dot-separated parts.
            OperationRouter.dispatchKeyPairIndexedCallback(ctx, new Key(""), new Key("a"), 0, null);
            assertEquals(new Key("a"), ctx.result);
            OperationRouter.dispatchKeyPairIndexedCallback(ctx, new Key("x.z"), new Key("y"), 1, null);
            assertEquals(new Key("x.y.z"), ctx.result);
            // One log entry per call, even with no callback.
            assertEquals(2, ctx.log.size());
        }
    }

    @Test
    public void indexAndCheckedRulesAreTheSameOnEveryPath() {
        for (boolean modern : TIERS) {
            Features.modern = modern;
            Context ctx = new Context();
            Node empty = new Node("root");
            Node full = new Node("root", new Node("a"));
            // An index past the child count throws on both tiers: 1 with no children, 2 with one
            // child.
            assertThrows(IndexOutOfBoundsException.class, () -> OperationRouter.dispatchNodeIndexed(ctx, empty, new Item("b"), 1));
            assertThrows(IndexOutOfBoundsException.class, () -> OperationRouter.dispatchNodeIndexed(ctx, full, new Item("b"), 2));
            // An item with a null value is refused with IllegalArgumentException, whether or not
            // the tree is empty.
            assertThrows(IllegalArgumentException.class, () -> OperationRouter.dispatchTreePairChecked(ctx, new Tree(), new Item(null)));
            assertThrows(IllegalArgumentException.class, () -> OperationRouter.dispatchTreePairChecked(ctx, new Tree(new Node("a")), new Item(null)));
            // Rejected calls reach no routine and leave the node's single child in place.
            assertTrue(ctx.log.isEmpty());
            assertEquals(1, full.children.size());
        }
    }
}
