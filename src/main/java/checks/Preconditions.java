/*
 * requireNonNull checks a before b, so when both are null the message names the first operand.
 */
package checks;

import java.util.Objects;

/** Checks run on a routed operation's operands before any implementation is chosen. */
public class Preconditions {

    /** Throws NullPointerException when either operand of the pair is null. */
    public static void checkPair(Object a, Object b) {
        Objects.requireNonNull(a, "first operand");
        Objects.requireNonNull(b, "second operand");
    }
}
