package app.response2

import payroll2.ApiError
import t7.c_2

/**
 * Both fields are nullable, so a body may carry an error, a result list, or neither.
 */
data class RequestCodeResponse(
    @c_2("error")val error: ApiError?,
    @c_2("result") val result: MutableList<ResultRequestCodeResponse>?
)
