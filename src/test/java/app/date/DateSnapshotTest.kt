/*
 * Checks that a Calendar's date survives a round trip through DateSnapshot. It also checks that
 * DateSnapshot and MonthSnapshot order by year, then month, then day, and return exactly -1, 0 or
 * 1.
 */
package app.date

import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test

class DateSnapshotTest {

    @Test
    fun snapshotRoundTripsThroughCalendar() {
        val cal = Calendar.getInstance()
        cal.set(2024, Calendar.FEBRUARY, 29)

        val snapshot = cal.snapshot()
        // The constructor takes month, day, year, with the month zero-based as in Calendar.
        assertEquals(DateSnapshot(Calendar.FEBRUARY, 29, 2024), snapshot)

        val back = snapshot.toCalendar()
        assertEquals(2024, back.get(Calendar.YEAR))
        assertEquals(Calendar.FEBRUARY, back.get(Calendar.MONTH))
        assertEquals(29, back.get(Calendar.DAY_OF_MONTH))
    }

    @Test
    fun snapshotsOrderByYearThenMonthThenDay() {
        val day = DateSnapshot(5, 10, 2024)
        assertEquals(0, day.compareTo(DateSnapshot(5, 10, 2024)))
        // The year decides first: month 5 of 2024 comes before month 0 of 2025.
        assertEquals(-1, day.compareTo(DateSnapshot(0, 1, 2025)))
        assertEquals(-1, day.compareTo(DateSnapshot(6, 1, 2024)))
        assertEquals(-1, day.compareTo(DateSnapshot(5, 11, 2024)))
        // A later year wins even against month 11, day 31 of the year before.
        assertEquals(1, day.compareTo(DateSnapshot(11, 31, 2023)))
        assertEquals(1, day.compareTo(DateSnapshot(5, 9, 2024)))

        val month = MonthSnapshot(5, 2024)
        assertEquals(0, month.compareTo(MonthSnapshot(5, 2024)))
        assertEquals(-1, month.compareTo(MonthSnapshot(0, 2025)))
        assertEquals(-1, month.compareTo(MonthSnapshot(6, 2024)))
        assertEquals(1, month.compareTo(MonthSnapshot(11, 2023)))
    }
}
