/*
 * Captures a Calendar's month, day of month and year as a DateSnapshot value.
 */
package app.date

import androidx.annotation.CheckResult
import app.calendar.dayOfMonth
import app.calendar.month
import app.calendar.year
import java.util.Calendar

@CheckResult
fun Calendar.snapshot() = DateSnapshot(month, dayOfMonth, year)
