/*
 * Gson envelope holding a private error field and a nullable list of ReviewStatusData under
 * result.
 */
package app.review2

import com.google.gson.annotations.SerializedName
import payroll2.ApiError

data class ReviewStatusResponse(
    @SerializedName("error") private var error: ApiError?,
    @SerializedName("result") var result: ArrayList<ReviewStatusData>?
) {
    override fun toString(): String = "ReviewStatusResponseParser(error=$error, result=$result)"
}
