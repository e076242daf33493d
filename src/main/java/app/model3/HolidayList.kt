package app.model3

/**
 * One holiday entry. holidaydate is kept as an unparsed string.
 */
data class HolidayList(
    val holidayid: String,
    val holidayname: String,
    val holidaydate: String,
    val ismandatory: Boolean
)
