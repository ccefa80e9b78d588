/*
 * Modern-tier handlers that merge set2 into set1 through Work.union only when set1 is empty, then
 * record set1 under a modern label. Otherwise they return false with no change. The forms differ
 * only in context type and label.
 */
package ops;

import context.FlaggedContext;
import context.SetContext;
import model.Set;

/**
 * The modern tier's specialised handler for the SetPair routes: it does the
 * operation where its target is empty and declines elsewhere (see Work).
 */
public class SetPairProbe {

    public static boolean trySetPair(SetContext ctx, Set set1, Set set2) {
        return set1.members.isEmpty() && Work.done(ctx, "modern SetPairProbe.trySetPair", Work.union(set1, set2));
    }

    public static boolean trySetPairFlagged(FlaggedContext ctx, Set set1, Set set2) {
        return set1.members.isEmpty() && Work.done(ctx, "modern SetPairProbe.trySetPairFlagged", Work.union(set1, set2));
    }

    public static boolean trySetPairHandle(SetContext ctx, Set set1, Set set2) {
        return set1.members.isEmpty() && Work.done(ctx, "modern SetPairProbe.trySetPairHandle", Work.union(set1, set2));
    }
}
