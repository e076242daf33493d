/*
 * Gson envelope holding a private error field and a nullable list of VoteResult under result.
 */
package app.review2

import com.google.gson.annotations.SerializedName
import payroll2.ApiError

data class VoteResponse(
    @SerializedName("error") private var error: ApiError?,
    @SerializedName("result") var result: ArrayList<VoteResult>?
) {
    override fun toString(): String = "AllVoteResponseParser(error=$error, result=$result)"
}
