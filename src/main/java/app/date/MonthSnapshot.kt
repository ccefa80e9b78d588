/*
 * Holds a month and year and orders two of them by year, then month; unequal pairs not matched
 * earlier return 1.
 */
package app.date

data class MonthSnapshot(
    val month: Int,
    val year: Int,
) {

    fun compareTo(other: MonthSnapshot): Int {
        if (month == other.month && year == other.year) {
            return 0
        }

        if (year < other.year) {
            return -1
        }

        if (year == other.year && month < other.month) {
            return -1
        }

        return 1
    }
}
