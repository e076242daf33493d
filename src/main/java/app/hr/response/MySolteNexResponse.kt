package app.hr.response

import payroll2.ApiError
import com.google.gson.annotations.SerializedName

// ---------------------------------------------------------------------------
//  My Floor Desk
// ---------------------------------------------------------------------------

data class MySolteNexResponse(
    @SerializedName("error") val error: ApiError?,
    @SerializedName("result") val result: List<SolteNexResult>?
) {
    /**
     * Prints as MySolteNexResponseParser; a null result is distinct from an empty list.
     */
    override fun toString() = "MySolteNexResponseParser(error=$error, result=$result)"
}
