package app.attendance3

import payroll2.ApiError
import t7.c_2

/**
 * Both error and result are nullable, so a response may carry either, both or neither.
 */
data class EmpCurrentShiftDateResponseParser(
    @c_2("error")
    val error:ApiError?,
    @c_2("result")
    val result: List<ShiftDayEntry>?
)
