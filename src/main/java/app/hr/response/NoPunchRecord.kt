package app.hr.response

import t7.c_2

/**
 * No time field here, unlike the punch-in and punch-out records.
 */
data class NoPunchRecord(
    @c_2("employeeid") val employeeId: Int,
    @c_2("fullname") val fullName: String,
    @c_2("imagepath") val imagePath: String?
) {
    override fun toString() =
        "NoPunchResponseParser(employeeId=$employeeId, fullName=$fullName, imagePath=$imagePath)"
}
