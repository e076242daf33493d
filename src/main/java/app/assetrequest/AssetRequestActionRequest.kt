/*
 * Gson-mapped request body; each property is serialized under the lowercase key given in its
 * annotation.
 */
package app.assetrequest

import com.google.gson.annotations.SerializedName

/**
 * One action id and approver id go with the whole assetRequests list, and comment may be null.
 */
class AssetRequestActionRequest(
    @SerializedName("assetrequest") val assetRequests: List<AssetRequestParser>,
    @SerializedName("assetrequesttypeid") private val assetRequestTypeId: Int,
    @SerializedName("actionid") val actionId: Int,
    @SerializedName("approveremployeeid") private val approverEmployeeId: Int,
    @SerializedName("comment") private val comment: String?
)
