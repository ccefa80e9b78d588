/*
 * Unindexed KeyPair guards for the legacy tier: with key1's value empty, Work.key gets a null
 * position and Work.done's result is returned; any other value returns false.
 */
package ops;

import context.Context;
import context.HandleContext;
import model.Key;

/**
 * The legacy tier's specialised handler for the KeyPair routes: it does the
 * operation where its target is empty and declines elsewhere (see Work).
 */
public class KeyPairLegacy {

    public static boolean legacyKeyPair(Context ctx, Key key1, Key key2) {
        return "".equals(key1.value) && Work.done(ctx, "legacy KeyPairLegacy.legacyKeyPair", Work.key(key1, null, key2.value));
    }

    public static boolean legacyKeyPairChecked(Context ctx, Key key1, Key key2) {
        return "".equals(key1.value) && Work.done(ctx, "legacy KeyPairLegacy.legacyKeyPairChecked", Work.key(key1, null, Work.checked(key2).value));
    }

    /**
     * Takes a HandleContext but otherwise makes exactly the calls legacyKeyPair makes, apart from
     * its label.
     */
    public static boolean legacyKeyPairHandle(HandleContext ctx, Key key1, Key key2) {
        return "".equals(key1.value) && Work.done(ctx, "legacy KeyPairLegacy.legacyKeyPairHandle", Work.key(key1, null, key2.value));
    }
}
