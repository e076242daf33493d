/*
 * Gson envelope for a city reply: a private nullable error and nullable city list.
 */
package app.response

import payroll2.ApiError
import com.google.gson.annotations.SerializedName

data class CityResponseParser(
    @SerializedName("error")
    private val error: ApiError?,
    @SerializedName("result")
    val result: List<DataCityResponseParser>?
)
