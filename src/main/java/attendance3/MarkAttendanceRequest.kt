package attendance3

import t7.c_2

/**
 * Coordinates and location travel as nullable strings; isGpsEnabled is always present, even
 * without coordinates.
 */
data class MarkAttendanceRequest(
    @c_2("deviceserialnumber")
    val deviceSerialNumber: String,
    @c_2("latitude")
    val latitude: String?,
    @c_2("longitude")
    val longitude: String?,
    @c_2("transactionlocation")
    val transactionLocation: String?,
    @c_2("isgpsenable")
    val isGpsEnabled: Boolean
) {
    /**
     * toString labels this MarkAttendanceRequestParser and prints isGPSEnable, not the property
     * names.
     */
    override fun toString() = "MarkAttendanceRequestParser(deviceSerialNumber=$deviceSerialNumber, latitude=$latitude, longitude=$longitude, transactionLocation=$transactionLocation, isGPSEnable=$isGpsEnabled)"
}
