package employee.dashboard

import java.util.Date

/**
 * One upcoming holiday: holidayDate is used for sorting, holidayDisplayDate is shown.
 */
data class UpcomingHolidayModel(
    val holidayId: Int,
    val holidayName: String,
    val holidayDate: Date,
    val holidayDisplayDate: String,
    val isMandatory: Boolean
)
