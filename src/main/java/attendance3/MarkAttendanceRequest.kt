/*
 * Request body for marking attendance. Gson maps each property to a lowercase JSON key. Only the
 * device serial number and the GPS flag are non-null, and toString labels the output
 * MarkAttendanceRequestParser.
 */
package attendance3

import com.google.gson.annotations.SerializedName

data class MarkAttendanceRequest(
    @SerializedName("deviceserialnumber")
    val deviceSerialNumber: String,
    @SerializedName("latitude")
    val latitude: String?,
    @SerializedName("longitude")
    val longitude: String?,
    @SerializedName("transactionlocation")
    val transactionLocation: String?,
    @SerializedName("isgpsenable")
    val isGpsEnabled: Boolean
) {
    override fun toString() = "MarkAttendanceRequestParser(deviceSerialNumber=$deviceSerialNumber, latitude=$latitude, longitude=$longitude, transactionLocation=$transactionLocation, isGPSEnable=$isGpsEnabled)"
}
