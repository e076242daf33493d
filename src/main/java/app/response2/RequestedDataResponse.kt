package app.response2

import t7.c_2

/**
 * Every field is nullable, so any key absent from the requested data stays null.
 */
data class RequestedDataResponse(
    @c_2("shiftdate") val shiftDate: String?,
    @c_2("leaveid") val leaveId: Int?,
    @c_2("leavetypeid") val leaveTypeId: Int?,
    @c_2("leavecategoryid") val leaveCategoryId: Int?
)
