package app.model3

/**
 * One holiday entry. holidayDate is kept as an unparsed string.
 */
data class Holiday(
    val holidayid: String,
    val holidayName: String,
    val holidayDate: String,
    val mandatory: Boolean
)
