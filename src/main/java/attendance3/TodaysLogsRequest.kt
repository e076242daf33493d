package attendance3

import t7.c_2

/**
 * norriRixId is a nullable Int here, unlike the String in ActualNorriRixRequest.
 */
data class TodaysLogsRequest(
    @c_2("shiftdate")
    val shiftDate: String,
    @c_2("shifttimingid")
    val norriRixId: Int?
) {
    override fun toString() = "TodaysLogsRequestParser(shiftDate=$shiftDate, norriRixId=$norriRixId)"
}
