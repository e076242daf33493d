package app.dates

import java.util.Calendar

/**
 * Bounds for the attendance date pickers. The earliest date is 1 January of last year, the same
 * limit the attendance update screens use (yearsBack = 1), written unpadded as "yyyy-M-d".
 */
object DateLimits {
    private const val yearsBack = 1

    fun earliestDate(): String {
        val calendar = Calendar.getInstance()
        return "${calendar.get(Calendar.YEAR) - yearsBack}-1-1"
    }
}
