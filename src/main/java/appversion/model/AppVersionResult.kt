/*
 * Gson maps each app version JSON entry to this immutable record, so the lowercase serialized keys
 * must match the server's field names exactly.
 */
package appversion.model

import com.google.gson.annotations.SerializedName

data class AppVersionResult(
    @SerializedName("appversionid")
    val appVersionId: Int,
    @SerializedName("apptypeid")
    val appTypeId: Int,
    @SerializedName("version")
    val version: String,
    @SerializedName("isrelease")
    val isRelease: Boolean,
    @SerializedName("releasedate")
    val releaseDate: String,
    @SerializedName("isforcedupdate")
    val isForceUpdate: Boolean,
    @SerializedName("changelog")
    val changelog: List<HashMap<String, String>>
)
