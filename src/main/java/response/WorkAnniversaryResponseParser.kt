package response

import t7.c_2

/**
 * All four fields are non-null; doj stays an unparsed string.
 */
data class WorkAnniversaryResponseParser(
    @c_2("employeeid") val employeeID: Int,
    @c_2("fullname") val fullName: String,
    @c_2("doj") val doj: String, // Date of joining
    @c_2("count") val count: Int
)
