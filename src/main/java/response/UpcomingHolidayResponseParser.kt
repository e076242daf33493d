package response

import app.hr.response.UpcomingHolidayResult
import payroll2.ApiError
import t7.c_2

/**
 * Only result is readable from outside since error is private; result may be null.
 */
data class UpcomingHolidayResponseParser(
    @c_2("error") private val error: ApiError?,
    @c_2("result" ) val result: List<UpcomingHolidayResult>?
)
