package app.hr.response

import t7.c_2

data class BirthdayRecord(
    @c_2("employeeid") val employeeId: Int,
    @c_2("fullname") val fullName: String,
    @c_2("dob") val dob: String,
    @c_2("count") val count: Int
) {
    /**
     * Prints as BirthdayResponseParser, not BirthdayRecord; dob is kept unparsed.
     */
    override fun toString() =
        "BirthdayResponseParser(employeeID=$employeeId, fullName=$fullName, dob=$dob, count=$count)"
}
