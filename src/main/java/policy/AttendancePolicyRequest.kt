package policy

import t7.c_2

/**
 * Asks for a policy document of the employee (documentType "attpolicy" for the attendance
 * policy) as it stands on date.
 */
data class AttendancePolicyRequest(
    @c_2("employeeid")
    val employeeId: String,
    @c_2("date")
    val date: String,
    @c_2("documenttype")
    val documentType: String,
    @c_2("moduleid")
    val moduleId: Int
)
