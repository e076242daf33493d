/*
 * Gson envelope for a request-code reply, holding an error, a list of result rows, or both as
 * null.
 */
package app.response2

import payroll2.ApiError
import com.google.gson.annotations.SerializedName

data class RequestCodeResponse(
    @SerializedName("error")val error: ApiError?,
    @SerializedName("result") val result: MutableList<ResultRequestCodeResponse>?
)
