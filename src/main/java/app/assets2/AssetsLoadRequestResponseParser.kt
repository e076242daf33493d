/*
 * Gson maps the "error" and "result" JSON keys here; a missing key leaves that field null.
 */
package app.assets2

import payroll2.ApiError
import com.google.gson.annotations.SerializedName

data class AssetsLoadRequestResponseParser(

    @SerializedName("error")
    val error: ApiError?,
    @SerializedName("result")
    val result: List<ResultAssetsLoadRequestResponseParser>?
)
