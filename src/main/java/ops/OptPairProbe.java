/*
 * Modern-tier handlers that give an empty Maybe item2 as its value by appending with a null index,
 * so no bounds error can arise. A Maybe holding a value is declined with false. Each form records
 * under its own modern label.
 */
package ops;

import context.Context;
import context.HandleContext;
import model.Item;
import model.Maybe;

/**
 * The modern tier's specialised handler for the OptPair routes: it does the
 * operation where its target is empty and declines elsewhere (see Work).
 */
public class OptPairProbe {

    public static boolean tryOptPair(Context ctx, Maybe maybe1, Item item2) {
        return maybe1.value == null && Work.done(ctx, "modern OptPairProbe.tryOptPair", Work.maybe(maybe1, null, item2));
    }

    public static boolean tryOptPairChecked(Context ctx, Maybe maybe1, Item item2) {
        // A valueless item throws IllegalArgumentException here only when maybe1 is empty; on a
        // full Maybe the call just returns false.
        return maybe1.value == null && Work.done(ctx, "modern OptPairProbe.tryOptPairChecked", Work.maybe(maybe1, null, Work.checked(item2)));
    }

    public static boolean tryOptPairHandle(HandleContext ctx, Maybe maybe1, Item item2) {
        return maybe1.value == null && Work.done(ctx, "modern OptPairProbe.tryOptPairHandle", Work.maybe(maybe1, null, item2));
    }
}
