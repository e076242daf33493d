/*
 * Holiday record whose id and mandatory flag are private; only date and name are readable.
 */
package app.holiday.model

data class HolidayData(
    private val holidayid: String,
    val holidaydate: String,
    val holidayname: String,
    private val ismandatory: String
)
