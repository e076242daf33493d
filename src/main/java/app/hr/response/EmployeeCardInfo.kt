package app.hr.response

import t7.c_2

/**
 * primaryMobile is Long because ten-digit numbers such as 9876543210 exceed Int's 2147483647;
 * callingCode as Int keeps no leading zeros.
 */
data class EmployeeCardInfo(
    @c_2("employeeid") val employeeId: Int,
    @c_2("fullname") val fullName: String,
    @c_2("designationname") val designationName: String,
    @c_2("callingcode") val callingCode: Int,
    @c_2("primarymobile") val primaryMobile: Long,
    @c_2("emailid") val emailId: String,
    @c_2("departmentname") val departmentName: String,
    @c_2("imagepath") val imagePath: String?
) {
    override fun toString() =
        "ResultEmployeeCardInfoResponseParser(employeeID=$employeeId, fullName=$fullName, designationName=$designationName, callingCode=$callingCode, primaryMobile=$primaryMobile, emailID=$emailId, departmentName=$departmentName, imagePath=$imagePath)"
}
