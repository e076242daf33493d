/*
 * Holds one employee listed without a clock-in. imagePath is nullable and may be absent from the
 * JSON.
 */
package app.hr.response

import com.google.gson.annotations.SerializedName

data class NoPunchRecord(
    @SerializedName("employeeid") val employeeId: Int,
    @SerializedName("fullname") val fullName: String,
    @SerializedName("imagepath") val imagePath: String?
) {
    /**
     * Prints the NoPunchResponseParser label.
     */
    override fun toString() =
        "NoPunchResponseParser(employeeId=$employeeId, fullName=$fullName, imagePath=$imagePath)"
}
