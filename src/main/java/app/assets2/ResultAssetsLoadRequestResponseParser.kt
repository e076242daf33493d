/*
 * Gson model for one loaded asset request in the result list of AssetsLoadRequestResponseParser.
 * Alongside the request's ids, dates, status and employee contact fields, it nests the requested
 * asset's details as one AssetsRequestedDataResponseParser and the request's history as a list of
 * AssetsRequestlogsResponseParser entries.
 */
package app.assets2

import com.google.gson.annotations.SerializedName

/**
 * Unlike AssetsResultResponseParser, it has no totalCount, reqUpdatedDateTime or sender source
 * fields. requestLogs is nullable, but requestedData is declared non-null.
 */
data class ResultAssetsLoadRequestResponseParser(
    @SerializedName("reqaddeddate")
    val reqAddedDate: String,
    @SerializedName("requpdateddate")
    val reqUpdatedDate: String,
    @SerializedName("requestid")
    val requestId: Int,
    @SerializedName("employeeid")
    val employeeId: Int,
    @SerializedName("employeename")
    val employeeName: String,
    @SerializedName("callingcode")
    val callingCode: Int,
    @SerializedName("primarymobile")
    val primaryMobile: Long,
    @SerializedName("emailid")
    val emailId: String,
    @SerializedName("senderid")
    val senderId: Int,
    @SerializedName("sendername")
    val senderName: String,
    @SerializedName("requesttypeid")
    val requestTypeId: Int,
    @SerializedName("requesttypename")
    val requestTypeName: String,
    @SerializedName("requeststatusid")
    val requestStatusId: Int,
    @SerializedName("requeststatustypename")
    val requestStatusTypeName: String,
    @SerializedName("comment")
    val comment: String,
    @SerializedName("imagepath")
    val imagePath: String?,
    @SerializedName("button")
    val button: String?,
    @SerializedName("requesteddata")
    val requestedData: AssetsRequestedDataResponseParser,
    @SerializedName("requestlogs")
    val requestLogs: List<AssetsRequestlogsResponseParser>?
)
