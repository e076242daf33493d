package app.leave.response

import payroll2.ApiError
import t7.c_2

/*
 * Response of the leave initialisation request.
 */
data class LeaveInitResponseParser(
    @c_2("error") val error: ApiError? = null,
    @c_2("result") val result: List<ResultLeaveInitResponseParser>? = null
)
