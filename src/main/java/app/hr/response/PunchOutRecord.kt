/*
 * Holds one clocked-out employee. The outtime key fills outTime as raw text, and imagePath is
 * declared nullable.
 */
package app.hr.response

import com.google.gson.annotations.SerializedName

data class PunchOutRecord(
    @SerializedName("employeeid") val employeeId: Int,
    @SerializedName("fullname") val fullName: String,
    @SerializedName("imagepath") val imagePath: String?,
    @SerializedName("outtime") val outTime: String
) {
    /**
     * Prints the PunchOutResponseParser label.
     */
    override fun toString() =
        "PunchOutResponseParser(employeeId=$employeeId, fullName=$fullName, imagePath=$imagePath, outTime=$outTime)"
}
