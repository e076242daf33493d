package employee.dashboard

/**
 * Upcoming holidays: either the error or the list.
 */
data class UpcomingHolidayBaseModel(
    val error: ErrorModel?,
    val result: List<UpcomingHolidayModel>?
)
