package app.submission

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by their SerializedName keys and skips Kotlin null checks. A missing key can
 * leave non-null String fields such as actionerName null.
 */
data class ApprovalLog(
    @SerializedName("requeststatusid") val requeststatusid : Int,
    @SerializedName("actionermessage") val actionerMessage : String?,
    @SerializedName("actionername") val actionerName : String,
    @SerializedName("actioneremployeeid") val actioneremployeeid : Int,
    @SerializedName("declarationrequestlogid") val declarationrequestlogid : Int,
    @SerializedName("reqlogaddeddate") val reqLogAddedDate : String,
    @SerializedName("requeststatustypename") val requestStatusTypeName : String?,
    @SerializedName("declarationtypeid") val declarationtypeid : Int
)
