/*
 * Maps each lower-case JSON key to a camel-case Kotlin property for one row of a request-code
 * reply, with leave details nested in requestedData. Nullable fields mark values that may be
 * absent or null in the JSON. Gson fills the object by reflection, so a missing key on a non-null
 * field still ends up null for a String, or 0 for an Int, at runtime.
 */
package app.response2

import com.google.gson.annotations.SerializedName

data class ResultRequestCodeResponse(
    @SerializedName("reqaddeddate") val reqAddedDate: String,
    @SerializedName("requpdateddate") val reqUpdatedDate: String,
    @SerializedName("requestid") val requestId: Int,
    @SerializedName("employeeid") val employeeId: Int,
    @SerializedName("employeename") val employeeName: String,
    @SerializedName("callingcode") val callingCode: Int,
    @SerializedName("primarymobile") val primaryMobile: Long,
    @SerializedName("emailid") val emailId: String?,
    @SerializedName("senderid") val senderId: Int,
    @SerializedName("sendername") val senderName: String,
    @SerializedName("sendersourceid") val senderSourceId: Int,
    @SerializedName("sendersourcename") val senderSourceName: String,
    @SerializedName("requesttypeid") val requestTypeId: Int,
    @SerializedName("subrequesttypeid") val subRequestTypeId: Int?,
    @SerializedName("requesttypename") val requestTypeName: String,
    @SerializedName("requeststatusid") val requestStatusId: Int,
    @SerializedName("requeststatustypename") val requestStatusTypeName: String?,
    @SerializedName("comment") val comment: String?,
    @SerializedName("imagepath") val imagePath: String?,
    @SerializedName("requestmoduleid") val requestModuleId: Int,
    @SerializedName("totalamount") val totalAmount: Double?,
    @SerializedName("expenserequestid") val expenseRequestId: Int?,
    @SerializedName("expenserequesttypeid") val expenseRequestTypeId: Int?,
    @SerializedName("declarationtypeid") val declarationTypeId: Int?,
    @SerializedName("requesteddata") val requestedData: RequestedDataResponse?
)
