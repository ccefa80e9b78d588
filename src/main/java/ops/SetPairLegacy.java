/*
 * Legacy-tier handlers that add all of set2's members to set1 only while set1 has none, so on
 * success set1 holds what set2 holds. A non-empty set1 gives false. The three forms differ only in
 * context type and recorded label; none checks values or takes a callback.
 */
package ops;

import context.FlaggedContext;
import context.SetContext;
import model.Set;

/**
 * The legacy tier's specialised handler for the SetPair routes: it does the
 * operation where its target is empty and declines elsewhere (see Work).
 */
public class SetPairLegacy {

    public static boolean legacySetPair(SetContext ctx, Set set1, Set set2) {
        return set1.members.isEmpty() && Work.done(ctx, "legacy SetPairLegacy.legacySetPair", Work.union(set1, set2));
    }

    public static boolean legacySetPairFlagged(FlaggedContext ctx, Set set1, Set set2) {
        return set1.members.isEmpty() && Work.done(ctx, "legacy SetPairLegacy.legacySetPairFlagged", Work.union(set1, set2));
    }

    public static boolean legacySetPairHandle(SetContext ctx, Set set1, Set set2) {
        return set1.members.isEmpty() && Work.done(ctx, "legacy SetPairLegacy.legacySetPairHandle", Work.union(set1, set2));
    }
}
