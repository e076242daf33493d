package app.hr.response

import payroll2.ApiError
import t7.c_2

/**
 * Both fields are nullable; result wraps UpcomingEventResult in a list.
 */
data class UpcomingEventResponse(
    @c_2("error") val error: ApiError?,
    @c_2("result") val result: List<UpcomingEventResult>?
) {
    override fun toString() = "UpcomingEventResponseParser(error=$error, result=$result)"
}
