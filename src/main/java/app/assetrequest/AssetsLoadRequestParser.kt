/*
 * Gson body carrying an asset request id and its request type id under lowercase keys.
 */
package app.assetrequest

import com.google.gson.annotations.SerializedName

data class AssetsLoadRequestParser(
    @SerializedName("assetrequestid") private val assetsRequestId: Int,
    @SerializedName("assetrequesttypeid") private val assetsRequestTypeId: Int
)
