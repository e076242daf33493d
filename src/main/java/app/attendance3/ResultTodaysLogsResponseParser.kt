/*
 * Maps one attendance transaction log from JSON by SerializedName keys. Location comes both as
 * latitude and longitude Doubles and as transactionLocation text; direction and source each arrive
 * as an id plus a text, and state as an id only. transactionDateTime stays an unparsed String.
 */
package app.attendance3

import com.google.gson.annotations.SerializedName

/**
 * attendanceLogID is the only nullable field and, unlike the other ids, a String, so callers must
 * handle it being absent.
 */
data class ResultTodaysLogsResponseParser(
    @SerializedName("transactionid")
    val transactionID: Int,
    @SerializedName("deviceid")
    val deviceID: Int,
    @SerializedName("employeeid")
    val employeeID: Int,
    @SerializedName("deviceserialnumber")
    val deviceSerialNumber: String,
    @SerializedName("sourceid")
    val sourceID: Int,
    @SerializedName("ipaddress")
    val ipAddress: String,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("transactionlocation")
    val transactionLocation: String,
    @SerializedName("devicedirectionid")
    val deviceDirectionID: Int,
    @SerializedName("devicedirection")
    val deviceDirection: String,
    @SerializedName("transactionstateid")
    val transactionStateID: Int,
    @SerializedName("transactiondatetime")
    val transactionDateTime: String,
    @SerializedName("attendancelogid")
    val attendanceLogID: String?,
    @SerializedName("sourcename")
    val sourceName: String
)
