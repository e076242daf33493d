/*
 * One city entry that Gson maps from the displayvalue and displayname keys.
 */
package app.response

import com.google.gson.annotations.SerializedName

data class DataCityResponseParser(
    @SerializedName("displayvalue")
    val displayValue: Int,

    @SerializedName("displayname")
    val displayName: String
)
