/*
 * Gson model for one entry in a request's log history, listed under "requestlogs". Each entry
 * records a status, the request type, the acting employee and the time the log was added.
 */
package app.assets2

import com.google.gson.annotations.SerializedName

/**
 * actionerMessage and imagePath are the only nullable fields. reqLogAddedDate is kept as an
 * unparsed String.
 */
data class AssetsRequestlogsResponseParser(
    @SerializedName("assetrequestlogid")
    val assetRequestLogId: Int,
    @SerializedName("requeststatusid")
    val requestStatusId: Int,
    @SerializedName("requeststatustypename")
    val requestStatusTypeName: String,
    @SerializedName("requesttypeid")
    val requestTypeId: Int,
    @SerializedName("requesttypename")
    val requestTypeName: String,
    @SerializedName("actioneremployeeid")
    val actionerEmployeeId: Int,
    @SerializedName("actionername")
    val actionerName: String,
    @SerializedName("actionermessage")
    val actionerMessage: String?,
    @SerializedName("imagepath")
    val imagePath: String?,
    @SerializedName("reqlogaddeddate")
    val reqLogAddedDate: String

    )
