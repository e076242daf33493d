/*
 * Gson envelope holding a private error field and a nullable list of SectionChartData under
 * result.
 */
package app.review2

import com.google.gson.annotations.SerializedName
import payroll2.ApiError

data class SectionChartResponse(
    @SerializedName("error") private var error: ApiError?,
    @SerializedName("result") var result: ArrayList<SectionChartData>?
) {
    override fun toString(): String = "SectionChartResponseParser(error=$error, result=$result)"
}
