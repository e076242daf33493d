/*
 * Data class pairing an error with a nullable result list; equality and hashing are generated, and
 * toString prints the label ITSubmissionRequestModel.
 */
package app.submission

import payroll2.ApiError
import com.google.gson.annotations.SerializedName

data class SubmissionRequestModel (
    @SerializedName("error")
    val error: ApiError,

    @SerializedName("result")
    val result: List<SubmissionRequestResult>?

) {
    override fun toString(): String {
        return "ITSubmissionRequestModel(error=$error, result=$result)"
    }
}
