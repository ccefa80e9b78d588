/*
 * Modern-tier unindexed KeyPair guards: each returns false unless key1's value is empty, then
 * passes the label and the Work.key entry, built with a null position, to Work.done.
 */
package ops;

import context.Context;
import context.HandleContext;
import model.Key;

/**
 * The modern tier's specialised handler for the KeyPair routes: it does the
 * operation where its target is empty and declines elsewhere (see Work).
 */
public class KeyPairProbe {

    public static boolean tryKeyPair(Context ctx, Key key1, Key key2) {
        return "".equals(key1.value) && Work.done(ctx, "modern KeyPairProbe.tryKeyPair", Work.key(key1, null, key2.value));
    }

    /**
     * key2 is dereferenced only after the guard, so it may be null when key1 is non-empty.
     */
    public static boolean tryKeyPairChecked(Context ctx, Key key1, Key key2) {
        return "".equals(key1.value) && Work.done(ctx, "modern KeyPairProbe.tryKeyPairChecked", Work.key(key1, null, Work.checked(key2).value));
    }

    public static boolean tryKeyPairHandle(HandleContext ctx, Key key1, Key key2) {
        return "".equals(key1.value) && Work.done(ctx, "modern KeyPairProbe.tryKeyPairHandle", Work.key(key1, null, key2.value));
    }
}
