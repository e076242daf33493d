/*
 * Holds one employee's optional-holiday entry. Dates and names stay plain strings, and imagePath
 * is the only field declared nullable.
 */
package app.hr.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON key is holidatedate exactly as spelled, so holidayDate is filled only when the server
 * sends that key.
 */
data class OptionalHolidayRecord(
    @SerializedName("employeeid") val employeeId: Int,
    @SerializedName("fullname") val fullName: String,
    @SerializedName("imagepath") val imagePath: String?,
    @SerializedName("holidatedate") val holidayDate: String,
    @SerializedName("holidayname") val holidayName: String
) {
    override fun toString() =
        "OptionalHolidayResponseParser(employeeId=$employeeId, fullName=$fullName, imagePath=$imagePath, holidayDate=$holidayDate, holidayName=$holidayName)"
}
