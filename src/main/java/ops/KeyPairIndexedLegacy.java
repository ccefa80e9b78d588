/*
 * Three guarded entry points: each tests key1's value against the empty string and, only when it
 * matches, builds the entry with Work.key and returns what Work.done reports for it under a label
 * naming the tier and method.
 */
package ops;

import annotation.Nullable;
import callback.Callback;
import context.Context;
import context.HandleContext;
import model.Key;
import pool.PoolItem;

/**
 * The legacy tier's specialised handler for the KeyPairIndexed routes: it does the
 * operation where its target is empty and declines elsewhere (see Work).
 */
public class KeyPairIndexedLegacy {

    public static boolean legacyKeyPairIndexed(Context ctx, Key key1, Key key2, int idx) {
        return "".equals(key1.value) && Work.done(ctx, "legacy KeyPairIndexedLegacy.legacyKeyPairIndexed", Work.key(key1, idx, key2.value));
    }

    /**
     * Work.checked(key2) is reached only after the empty test passes, so a non-empty key1 returns
     * false without checking key2.
     */
    public static boolean legacyKeyPairCheckedIndexed(Context ctx, Key key1, Key key2, int idx) {
        return "".equals(key1.value) && Work.done(ctx, "legacy KeyPairIndexedLegacy.legacyKeyPairCheckedIndexed", Work.key(key1, idx, Work.checked(key2).value));
    }

    public static boolean legacyKeyPairIndexedCallback(HandleContext ctx, Key key1, Key key2, int idx, @Nullable Callback<PoolItem> cb) {
        return "".equals(key1.value) && Work.done(ctx, "legacy KeyPairIndexedLegacy.legacyKeyPairIndexedCallback", Work.key(key1, idx, key2.value), cb);
    }
}
