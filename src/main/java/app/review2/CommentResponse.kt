/*
 * Gson envelope for a comment list: a private error field and a nullable list of CommentResult
 * under result.
 */
package app.review2

import com.google.gson.annotations.SerializedName
import payroll2.ApiError

data class CommentResponse(
    @SerializedName("error") private var error: ApiError?,
    @SerializedName("result") var result: ArrayList<CommentResult>?
) {
    override fun toString(): String = "AllComentResponseParser(error=$error, result=$result)"
}
