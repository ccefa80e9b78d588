/*
 * Stores a day as month, day and year numbers, orders two of them chronologically, and rebuilds a
 * Calendar from them.
 */
package app.date

import androidx.annotation.CheckResult
import app.calendar.dayOfMonth
import app.calendar.month
import app.calendar.year
import java.util.Calendar
import java.util.Locale

data class DateSnapshot(
    val month: Int,
    val day: Int,
    val year: Int,
) {

    /**
     * Orders by year, then month, then day; every unequal case not matched above is later and
     * returns 1, so year 1 against year 2 gives -1.
     */
    fun compareTo(other: DateSnapshot): Int {
        if (month == other.month && year == other.year && day == other.day) {
            return 0
        }

        if (year < other.year) {
            return -1
        }

        if (year == other.year && month < other.month) {
            return -1
        }

        if (year == other.year && month == other.month && day < other.day) {
            return -1
        }

        return 1
    }

    @CheckResult
    fun toCalendar(): Calendar {
        val newMonth = month
        val newDay = day
        val newYear = year
        // Time-of-day fields keep the current moment's values.
        val cal = Calendar.getInstance(Locale.getDefault())
        cal.year = newYear
        cal.month = newMonth
        cal.dayOfMonth = newDay
        return cal
    }
}
