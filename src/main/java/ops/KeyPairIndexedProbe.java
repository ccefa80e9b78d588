/*
 * Modern-tier twin of the legacy KeyPairIndexed guard: every method returns false at once unless
 * key1's value equals the empty string, and otherwise returns Work.done's result for the entry
 * Work.key builds at idx.
 */
package ops;

import annotation.Nullable;
import callback.Callback;
import context.Context;
import context.HandleContext;
import model.Key;
import pool.PoolItem;

/**
 * The modern tier's specialised handler for the KeyPairIndexed routes: it does the
 * operation where its target is empty and declines elsewhere (see Work).
 */
public class KeyPairIndexedProbe {

    /**
     * A null key1.value also fails the equals test and returns false; a null key1 itself throws
     * before any work.
     */
    public static boolean tryKeyPairIndexed(Context ctx, Key key1, Key key2, int idx) {
        return "".equals(key1.value) && Work.done(ctx, "modern KeyPairIndexedProbe.tryKeyPairIndexed", Work.key(key1, idx, key2.value));
    }

    public static boolean tryKeyPairCheckedIndexed(Context ctx, Key key1, Key key2, int idx) {
        return "".equals(key1.value) && Work.done(ctx, "modern KeyPairIndexedProbe.tryKeyPairCheckedIndexed", Work.key(key1, idx, Work.checked(key2).value));
    }

    public static boolean tryKeyPairIndexedCallback(HandleContext ctx, Key key1, Key key2, int idx, @Nullable Callback<PoolItem> cb) {
        return "".equals(key1.value) && Work.done(ctx, "modern KeyPairIndexedProbe.tryKeyPairIndexedCallback", Work.key(key1, idx, key2.value), cb);
    }
}
