package app.hr.response

import payroll2.ApiError
import t7.c_2

/**
 * Both error and result may be null; check each before use.
 */
data class EmployeeCardInfoResponse(
    @c_2("error") val error: ApiError?,
    @c_2("result") val result: List<EmployeeCardInfo>?
) {
    override fun toString() = "EmployeeCardInfoResponseParser(error=$error, result=$result)"
}
