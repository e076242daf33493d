package app.hr.response

import payroll2.ApiError
import t7.c_2

/**
 * result is a list, so reading the manager flag needs an element check.
 */
data class IsEmployeeManagerResponse(
    @c_2("error") val error: ApiError?,
    @c_2("result") val result: List<ManagerStatus>?
) {
    override fun toString() = "IsEmployeeManagerResponseParser(error=$error, result=$result)"
}
