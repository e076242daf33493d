/*
 * Gson model for a response that pairs a nullable ApiError with a nullable list of asset request
 * rows.
 */
package app.assets2

import payroll2.ApiError
import com.google.gson.annotations.SerializedName

data class AssetsRequestListResponseParser(
    @SerializedName("error")
    val error: ApiError?,
    @SerializedName("result")
    val result: List<AssetsResultResponseParser>?
)
