/*
 * Wraps a decoded API reply: an optional ApiError beside an optional list of PerformCycle entries.
 */
package app.review2

import payroll2.ApiError
import com.google.gson.annotations.SerializedName

data class PerformCycleResponseParser(
        @SerializedName("error")
        val error: ApiError?,
        @SerializedName("result")
        val result: ArrayList<PerformCycle>?
)
