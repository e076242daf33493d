package app.hr.response

import t7.c_2

/**
 * Both lists hold HolidayRecord, and each record also carries its own mandatory flag.
 */
data class UpcomingHolidayResult(
    @c_2("mandatory") val mandatory: List<HolidayRecord>,
    @c_2("optional") val optional: List<HolidayRecord>
) {
    override fun toString() = "ResultUpcomingHolidayResponseParser(mandatory=$mandatory, optional=$optional)"
}
