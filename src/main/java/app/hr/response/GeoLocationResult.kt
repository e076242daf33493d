package app.hr.response

import com.google.gson.annotations.SerializedName

/**
 * One match of a reverse-geocoding lookup: its address as one line of text.
 */
data class GeoLocationResult(
    @SerializedName("formatted_address")
    val formattedAddress: String
)
