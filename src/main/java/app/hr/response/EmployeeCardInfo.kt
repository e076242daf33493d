/*
 * Carries one employee's contact card as decoded by Gson. The SerializedName keys fix the JSON
 * field names, so renaming a property leaves its JSON key unchanged. imagePath is the only field
 * declared nullable.
 */
package app.hr.response

import com.google.gson.annotations.SerializedName

/**
 * primaryMobile is a Long because a mobile number can exceed the Int maximum of 2147483647, while
 * callingCode stays Int.
 */
data class EmployeeCardInfo(
    @SerializedName("employeeid") val employeeId: Int,
    @SerializedName("fullname") val fullName: String,
    @SerializedName("designationname") val designationName: String,
    @SerializedName("callingcode") val callingCode: Int,
    @SerializedName("primarymobile") val primaryMobile: Long,
    @SerializedName("emailid") val emailId: String,
    @SerializedName("departmentname") val departmentName: String,
    @SerializedName("imagepath") val imagePath: String?
) {
    /**
     * The override prints the ResultEmployeeCardInfoResponseParser label, and equals and hashCode
     * are still generated.
     */
    override fun toString() =
        "ResultEmployeeCardInfoResponseParser(employeeID=$employeeId, fullName=$fullName, designationName=$designationName, callingCode=$callingCode, primaryMobile=$primaryMobile, emailID=$emailId, departmentName=$departmentName, imagePath=$imagePath)"
}
