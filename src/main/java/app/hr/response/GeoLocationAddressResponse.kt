package app.hr.response

import t7.c_2

/**
 * status is never null; results and errorMessage may both be absent.
 */
data class GeoLocationAddressResponse(
    @c_2("results") val results: List<GeoLocationResult>?,
    @c_2("status") val status: String,
    @c_2("error_message") val errorMessage: String?
) {
    override fun toString() =
        "GeoLocationAddressResponseParser(results=$results, status=$status, errorMessage=$errorMessage)"
}
