/*
 * Gson entry pairing an asset request id with an asset data id under lowercase keys.
 */
package app.assetrequest

import com.google.gson.annotations.SerializedName

data class AssetRequestParser(
    @SerializedName("assetrequestid") val assetRequestId: Int,
    @SerializedName("assetdataid") private val assetDataId: Int
)
