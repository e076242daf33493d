package app.attendance3

import t7.c_2

/**
 * attendanceLogID is the only nullable field and is a String, though the other ids are Int.
 * Latitude and longitude are non-null Doubles. transactionDateTime stays an unparsed String.
 */
data class ResultTodaysLogsResponseParser(
    @c_2("transactionid")
    val transactionID: Int,
    @c_2("deviceid")
    val deviceID: Int,
    @c_2("employeeid")
    val employeeID: Int,
    @c_2("deviceserialnumber")
    val deviceSerialNumber: String,
    @c_2("sourceid")
    val sourceID: Int,
    @c_2("ipaddress")
    val ipAddress: String,
    @c_2("latitude")
    val latitude: Double,
    @c_2("longitude")
    val longitude: Double,
    @c_2("transactionlocation")
    val transactionLocation: String,
    @c_2("devicedirectionid")
    val deviceDirectionID: Int,
    @c_2("devicedirection")
    val deviceDirection: String,
    @c_2("transactionstateid")
    val transactionStateID: Int,
    @c_2("transactiondatetime")
    val transactionDateTime: String,
    @c_2("attendancelogid")
    val attendanceLogID: String?,
    @c_2("sourcename")
    val sourceName: String
)
