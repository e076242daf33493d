/*
 * Decodes an address lookup reply. status is always declared, while results and error_message may
 * come back null.
 */
package app.hr.response

import com.google.gson.annotations.SerializedName

data class GeoLocationAddressResponse(
    @SerializedName("results") val results: List<GeoLocationResult>?,
    @SerializedName("status") val status: String,
    @SerializedName("error_message") val errorMessage: String?
) {
    /**
     * Prints the GeoLocationAddressResponseParser label.
     */
    override fun toString() =
        "GeoLocationAddressResponseParser(results=$results, status=$status, errorMessage=$errorMessage)"
}
