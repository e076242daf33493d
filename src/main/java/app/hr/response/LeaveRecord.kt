package app.hr.response

import t7.c_2

/**
 * fromDate and toDate are raw strings; only imagePath may be null.
 */
data class LeaveRecord(
    @c_2("employeeid") val employeeId: Int,
    @c_2("fullname") val fullName: String,
    @c_2("imagepath") val imagePath: String?,
    @c_2("fromdate") val fromDate: String,
    @c_2("todate") val toDate: String
) {
    override fun toString() =
        "LeaveResponseParser(employeeId=$employeeId, fullName=$fullName, imagePath=$imagePath, fromDate=$fromDate, toDate=$toDate)"
}
