/*
 * Gson model for one row of the asset request list in AssetsRequestListResponseParser. Each row
 * joins a request's ids, dates and status with the requesting employee's contact details, the
 * sender and its source, and the asset's name and data id. Each field reads the lowercase JSON key
 * named in its SerializedName.
 */
package app.assets2

import com.google.gson.annotations.SerializedName

/**
 * totalCount is carried on every row, not on the envelope. primaryMobile is a Long because a
 * ten-digit value such as 9999999999 exceeds Int's 2147483647 limit. Only imagePath and button are
 * nullable.
 */
data class AssetsResultResponseParser(
    @SerializedName("totalcount")
    val totalCount: Int,
    @SerializedName("reqaddeddate")
    val reqAddedDate: String,
    @SerializedName("requpdateddate")
    val reqUpdatedDate: String,
    @SerializedName("requpdateddatetime")
    val reqUpdatedDateTime: String,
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
    @SerializedName("sendersourceid")
    val senderSourceId: Int,
    @SerializedName("sendersourcename")
    val senderSourceName: String,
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
    @SerializedName("assetname")
    val assetName: String,
    @SerializedName("assetdataid")
    val assetDataId: Int
)
