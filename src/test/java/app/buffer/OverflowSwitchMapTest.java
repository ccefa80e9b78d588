/*
 * Checks that OverflowSwitchMap's lookup table, indexed by BufferOverflow ordinal, maps SUSPEND,
 * DROP_OLDEST and DROP_LATEST to case numbers 1, 2 and 3.
 */
package app.buffer;

import static org.junit.Assert.assertArrayEquals;

import kotlinx.coroutines.channels.BufferOverflow;
import org.junit.Test;

public class OverflowSwitchMapTest {

    @Test
    public void mapsEachOverflowConstantToItsCaseNumber() {
        // Sized by the enum, so any constant without a case stays 0, and the whole-array
        // comparison checks that too.
        int[] cases = new int[BufferOverflow.values().length];
        cases[BufferOverflow.SUSPEND.ordinal()] = 1;
        cases[BufferOverflow.DROP_OLDEST.ordinal()] = 2;
        cases[BufferOverflow.DROP_LATEST.ordinal()] = 3;
        assertArrayEquals(cases, OverflowSwitchMap.$SwitchMap$kotlinx$coroutines$channels$BufferOverflow);
    }
}
