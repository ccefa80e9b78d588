/*
 * The modern tier's BagPair handlers mirror BagPairLegacy: they act only on an empty bag1, insert
 * bag2's members through Work, and return the answer of Work.done. Only the context type and the
 * label naming tier and method differ between them.
 */
package ops;

import context.BagContext;
import context.GlobalBagContext;
import model.Bag;

/**
 * The modern tier's specialised handler for the BagPair routes: it does the
 * operation where its target is empty and declines elsewhere (see Work).
 */
public class BagPairProbe {

    public static boolean tryBagPair(BagContext ctx, Bag bag1, Bag bag2) {
        // Because && short-circuits, a bag1 with members returns false and Work is never called.
        return bag1.members.isEmpty() && Work.done(ctx, "modern BagPairProbe.tryBagPair", Work.insertAll(bag1, bag1.members, null, bag2.members));
    }

    public static boolean tryBagPairGlobal(GlobalBagContext ctx, Bag bag1, Bag bag2) {
        return bag1.members.isEmpty() && Work.done(ctx, "modern BagPairProbe.tryBagPairGlobal", Work.insertAll(bag1, bag1.members, null, bag2.members));
    }

    public static boolean tryBagPairHandle(BagContext ctx, Bag bag1, Bag bag2) {
        return bag1.members.isEmpty() && Work.done(ctx, "modern BagPairProbe.tryBagPairHandle", Work.insertAll(bag1, bag1.members, null, bag2.members));
    }
}
