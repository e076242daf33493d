/*
 * Gson model for one asset's requested details, nested under the "requesteddata" key of
 * ResultAssetsLoadRequestResponseParser.
 */
package app.assets2

import com.google.gson.annotations.SerializedName

/**
 * Only the two warranty fields are declared nullable, but Gson can still leave a non-null field
 * null if its key is missing.
 */
data class AssetsRequestedDataResponseParser(

    @SerializedName("assetname")
    val assetName: String,
    @SerializedName("assetdataid")
    val assetDataId: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("assetcode")
    val assetCode: String,
    @SerializedName("warrantydetails")
    val warrantyDetails: String?,
    @SerializedName("warrantydate")
    val warrantyDate: String?

    )
