/*
 * Gson envelope for form details: a private error field and a nullable list of ResponseFormDetail
 * under result.
 */
package app.review2

import com.google.gson.annotations.SerializedName
import payroll2.ApiError

data class FormDetailResponse(
    @SerializedName("error") private var error: ApiError?,
    @SerializedName("result") var result: ArrayList<ResponseFormDetail>?
) {
    override fun toString(): String = "ResponseFormDetailResponseParser(error=$error, result=$result)"
}
