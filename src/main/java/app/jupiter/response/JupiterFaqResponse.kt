/*
 * Maps a JSON reply's "error" and "result" keys onto an ApiError and a FaqDto list; the error is
 * readable only inside the class.
 */
package app.jupiter.response

import com.google.gson.annotations.SerializedName
import payroll2.ApiError

data class JupiterFaqResponse(
    @SerializedName("error")
    private var error: ApiError? = null,
    @SerializedName("result")
    var result: ArrayList<FaqDto>? = null
) {
    override fun toString(): String {
        return "JupiterFAQResponseParser(error=$error, result=$result)"
    }
}
