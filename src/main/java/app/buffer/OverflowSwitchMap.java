/*
 * Holds a table from each BufferOverflow constant's ordinal to a case number, so a switch can
 * branch on SUSPEND (1), DROP_OLDEST (2) or DROP_LATEST (3); the static block fills it when the
 * class loads.
 */
package app.buffer;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, k = 3, mv = {1, 4, 0})
public final class OverflowSwitchMap {
    // Maps each BufferOverflow constant to its case index in a switch
    public static final int[] $SwitchMap$kotlinx$coroutines$channels$BufferOverflow = new int[BufferOverflow.values().length];

    static {
        $SwitchMap$kotlinx$coroutines$channels$BufferOverflow[BufferOverflow.SUSPEND.ordinal()] = 1;
        $SwitchMap$kotlinx$coroutines$channels$BufferOverflow[BufferOverflow.DROP_OLDEST.ordinal()] = 2;
        $SwitchMap$kotlinx$coroutines$channels$BufferOverflow[BufferOverflow.DROP_LATEST.ordinal()] = 3;
    }
}
