package app.submission

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by their SerializedName keys and skips Kotlin null checks. A missing key can
 * leave non-null String fields such as actionername null.
 */
data class ApprovalLog(
    @SerializedName("requeststatusid") val requeststatusid : Int,
    @SerializedName("actionermessage") val actionermessage : String?,
    @SerializedName("actionername") val actionername : String,
    @SerializedName("actioneremployeeid") val actioneremployeeid : Int,
    @SerializedName("declarationrequestlogid") val declarationrequestlogid : Int,
    @SerializedName("reqlogaddeddate") val reqlogaddeddate : String,
    @SerializedName("requeststatustypename") val requeststatustypename : String?,
    @SerializedName("declarationtypeid") val declarationtypeid : Int
)
