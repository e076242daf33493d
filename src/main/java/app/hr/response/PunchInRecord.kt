/*
 * Holds one clocked-in employee. The intime key fills inTime as raw text, and imagePath is
 * declared nullable.
 */
package app.hr.response

import com.google.gson.annotations.SerializedName

data class PunchInRecord(
    @SerializedName("employeeid") val employeeId: Int,
    @SerializedName("fullname") val fullName: String,
    @SerializedName("imagepath") val imagePath: String?,
    @SerializedName("intime") val inTime: String
) {
    /**
     * Prints the PunchInResponseParser label.
     */
    override fun toString() =
        "PunchInResponseParser(employeeId=$employeeId, fullName=$fullName, imagePath=$imagePath, inTime=$inTime)"
}
