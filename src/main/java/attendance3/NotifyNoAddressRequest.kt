/*
 * Request body that pairs a template code with ReferenceData, serialized by Gson under lowercase
 * keys.
 */
package attendance3

import com.google.gson.annotations.SerializedName

data class NotifyNoAddressRequest(
    @SerializedName("templetcode")
    val templateCode: String,
    @SerializedName("referencedata")
    val referenceData: ReferenceData
) {
    override fun toString() = "NotifyNoAddressRP(templateCode=$templateCode, referenceData=$referenceData)"
}
