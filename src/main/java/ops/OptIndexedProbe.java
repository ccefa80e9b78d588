/*
 * Modern-tier counterparts of the legacy OptIndexed handlers, with the same behaviour and only the
 * recorded label different. An empty Maybe takes handle2 as its value at idx, where only 0 is in
 * range. A Maybe that already holds something gets false, with no record and no callback.
 */
package ops;

import annotation.Nullable;
import callback.Callback;
import context.Context;
import context.HandleContext;
import model.Handle;
import model.Maybe;
import pool.PoolItem;

/**
 * The modern tier's specialised handler for the OptIndexed routes: it does the
 * operation where its target is empty and declines elsewhere (see Work).
 */
public class OptIndexedProbe {

    public static boolean tryOptIndexed(Context ctx, Maybe maybe1, Handle handle2, int idx) {
        return maybe1.value == null && Work.done(ctx, "modern OptIndexedProbe.tryOptIndexed", Work.maybe(maybe1, idx, handle2));
    }

    public static boolean tryOptIndexedChecked(Context ctx, Maybe maybe1, Handle h2, int idx) {
        // Because && short-circuits, Work.checked is reached only for an empty Maybe, and its
        // exception then comes before any record.
        return maybe1.value == null && Work.done(ctx, "modern OptIndexedProbe.tryOptIndexedChecked", Work.maybe(maybe1, idx, Work.checked(h2)));
    }

    public static boolean tryOptIndexedCallback(HandleContext ctx, Maybe maybe1, Handle handle2, int idx, @Nullable Callback<PoolItem> cb) {
        // A null cb is allowed; otherwise it runs once, after ctx has recorded maybe1.
        return maybe1.value == null && Work.done(ctx, "modern OptIndexedProbe.tryOptIndexedCallback", Work.maybe(maybe1, idx, handle2), cb);
    }
}
