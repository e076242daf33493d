package policy

import com.google.gson.annotations.SerializedName

/**
 * Asks for a policy document of the employee (documentType "attpolicy" for the attendance
 * policy) as it stands on date.
 */
data class AttendancePolicyRequest(
    @SerializedName("employeeid")
    val employeeId: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("documenttype")
    val documentType: String,
    @SerializedName("moduleid")
    val moduleId: Int
)
