package app.hr.response

import t7.c_2

/**
 * inTime is kept as the raw string, not a parsed time.
 */
data class PunchInRecord(
    @c_2("employeeid") val employeeId: Int,
    @c_2("fullname") val fullName: String,
    @c_2("imagepath") val imagePath: String?,
    @c_2("intime") val inTime: String
) {
    override fun toString() =
        "PunchInResponseParser(employeeId=$employeeId, fullName=$fullName, imagePath=$imagePath, inTime=$inTime)"
}
