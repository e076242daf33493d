/*
 * Gson fills error and result from those JSON keys; a missing key leaves its field null.
 */
package hrms

import payroll2.ApiError
import com.google.gson.annotations.SerializedName

data class HrmsPolicyDocumentResponseParser(
    @SerializedName("error")
    private val error: ApiError? = null,
    @SerializedName("result")
    val result: String? = null
)
