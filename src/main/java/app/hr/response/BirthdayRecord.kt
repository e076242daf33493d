/*
 * Holds one birthday entry read by Gson, which maps lowercase JSON keys such as employeeid onto
 * camel-case properties.
 */
package app.hr.response

import com.google.gson.annotations.SerializedName

data class BirthdayRecord(
    @SerializedName("employeeid") val employeeId: Int,
    @SerializedName("fullname") val fullName: String,
    @SerializedName("dob") val dob: String,
    @SerializedName("count") val count: Int
) {
    /**
     * Prints under the BirthdayResponseParser label, not the class name.
     */
    override fun toString() =
        "BirthdayResponseParser(employeeID=$employeeId, fullName=$fullName, dob=$dob, count=$count)"
}
