/*
 * Gson-mapped envelope for an app version response, holding an optional error object and an
 * optional list of version results.
 */
package appversion.model

import com.google.gson.annotations.SerializedName
import payroll2.ApiError

data class AppVersionResponseParser(
    @SerializedName("error")
    val error: ApiError?,
    @SerializedName("result")
    val result: List<AppVersionResult>?
) {
    override fun toString(): String {
        return "AppVersionResponseParser(error=$error, result=$result)"
    }
}
