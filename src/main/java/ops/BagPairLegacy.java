/*
 * The legacy tier's BagPair handlers act only when bag1 has no members, handing Work the insertion
 * of bag2's members into bag1. Each returns the answer of Work.done, together with a label naming
 * the tier and method. The three methods differ only in context type and label.
 */
package ops;

import context.BagContext;
import context.GlobalBagContext;
import model.Bag;

/**
 * The legacy tier's specialised handler for the BagPair routes: it does the
 * operation where its target is empty and declines elsewhere (see Work).
 */
public class BagPairLegacy {

    public static boolean legacyBagPair(BagContext ctx, Bag bag1, Bag bag2) {
        // Because && short-circuits, a bag1 with members returns false without calling Work.
        return bag1.members.isEmpty() && Work.done(ctx, "legacy BagPairLegacy.legacyBagPair", Work.insertAll(bag1, bag1.members, null, bag2.members));
    }

    public static boolean legacyBagPairGlobal(GlobalBagContext ctx, Bag bag1, Bag bag2) {
        return bag1.members.isEmpty() && Work.done(ctx, "legacy BagPairLegacy.legacyBagPairGlobal", Work.insertAll(bag1, bag1.members, null, bag2.members));
    }

    public static boolean legacyBagPairHandle(BagContext ctx, Bag bag1, Bag bag2) {
        return bag1.members.isEmpty() && Work.done(ctx, "legacy BagPairLegacy.legacyBagPairHandle", Work.insertAll(bag1, bag1.members, null, bag2.members));
    }
}
