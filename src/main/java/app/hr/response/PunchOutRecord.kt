package app.hr.response

import t7.c_2

/**
 * Same shape as PunchInRecord, with outTime in place of inTime.
 */
data class PunchOutRecord(
    @c_2("employeeid") val employeeId: Int,
    @c_2("fullname") val fullName: String,
    @c_2("imagepath") val imagePath: String?,
    @c_2("outtime") val outTime: String
) {
    override fun toString() =
        "PunchOutResponseParser(employeeId=$employeeId, fullName=$fullName, imagePath=$imagePath, outTime=$outTime)"
}
