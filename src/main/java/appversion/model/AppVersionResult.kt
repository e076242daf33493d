package appversion.model

import com.google.gson.annotations.SerializedName

/**
 * Gson can leave non-null fields null when the JSON omits them.
 */
data class AppVersionResult(
    @SerializedName("appversionid")
    val appversionid: Int,
    @SerializedName("apptypeid")
    val apptypeid: Int,
    @SerializedName("version")
    val version: String,
    @SerializedName("isrelease")
    val isrelease: Boolean,
    @SerializedName("releasedate")
    val releasedate: String,
    @SerializedName("isforcedupdate")
    val isforcedupdate: Boolean,
    @SerializedName("changelog")
    val changelog: List<HashMap<String, String>>
)
