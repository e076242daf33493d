package app.review

import t7.c_2

/**
 * employeeid may be null; participanttype holds the caller's list, not a copy.
 */
data class EmployeePreferencesRequest(
    @c_2("participanttype")
    val participanttype: ArrayList<Int>,
    @c_2("employeeid")
    val employeeid: Int?
)
