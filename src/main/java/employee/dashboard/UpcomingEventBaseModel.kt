package employee.dashboard

import payroll2.ApiError

/**
 * Upcoming celebrations: either the error or the list.
 */
data class UpcomingEventBaseModel(
    val error: ApiError?,
    val result: List<UpcomingEventModel>?
)
