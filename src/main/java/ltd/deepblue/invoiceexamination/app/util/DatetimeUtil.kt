/*
 * Formats and parses day-only dates in one fixed pattern and locale.
 */
package ltd.deepblue.invoiceexamination.app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates as the invoice forms show and send them: yyyy-MM-dd.
 */
object DatetimeUtil {
    private const val DAY_PATTERN = "yyyy-MM-dd"

    fun getTime(date: Date): String {
        // Makes a new formatter on every call, because SimpleDateFormat is not thread-safe.
        return SimpleDateFormat(DAY_PATTERN, Locale.CHINA).format(date)
    }

    fun StrDayToDate(str: String): Date {
        // Throws ParseException when str does not start with that pattern.
        return SimpleDateFormat(DAY_PATTERN, Locale.CHINA).parse(str)!!
    }
}
