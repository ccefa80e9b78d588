/*
 * Legacy-tier handlers that set an empty Maybe to item2, the Item object itself, by appending
 * through Work.maybe with a null index. A Maybe that already has a value gives false and is left
 * alone. The Handle form differs only in taking a HandleContext.
 */
package ops;

import context.Context;
import context.HandleContext;
import model.Item;
import model.Maybe;

/**
 * The legacy tier's specialised handler for the OptPair routes: it does the
 * operation where its target is empty and declines elsewhere (see Work).
 */
public class OptPairLegacy {

    public static boolean legacyOptPair(Context ctx, Maybe maybe1, Item item2) {
        return maybe1.value == null && Work.done(ctx, "legacy OptPairLegacy.legacyOptPair", Work.maybe(maybe1, null, item2));
    }

    public static boolean legacyOptPairChecked(Context ctx, Maybe maybe1, Item item2) {
        // The value test comes first, so checked only runs when the Maybe is empty.
        return maybe1.value == null && Work.done(ctx, "legacy OptPairLegacy.legacyOptPairChecked", Work.maybe(maybe1, null, Work.checked(item2)));
    }

    public static boolean legacyOptPairHandle(HandleContext ctx, Maybe maybe1, Item item2) {
        return maybe1.value == null && Work.done(ctx, "legacy OptPairLegacy.legacyOptPairHandle", Work.maybe(maybe1, null, item2));
    }
}
