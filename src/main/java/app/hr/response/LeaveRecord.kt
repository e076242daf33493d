/*
 * Holds one employee on leave. fromDate and toDate stay raw strings, so nothing here checks their
 * format or that fromDate comes before toDate.
 */
package app.hr.response

import com.google.gson.annotations.SerializedName

data class LeaveRecord(
    @SerializedName("employeeid") val employeeId: Int,
    @SerializedName("fullname") val fullName: String,
    @SerializedName("imagepath") val imagePath: String?,
    @SerializedName("fromdate") val fromDate: String,
    @SerializedName("todate") val toDate: String
) {
    override fun toString() =
        "LeaveResponseParser(employeeId=$employeeId, fullName=$fullName, imagePath=$imagePath, fromDate=$fromDate, toDate=$toDate)"
}
