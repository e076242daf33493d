package app.leave.response

import payroll2.ApiError
import com.google.gson.annotations.SerializedName

/*
 * Response of the leave initialisation request.
 */
data class LeaveInitResponseParser(
    @SerializedName("error") val error: ApiError? = null,
    @SerializedName("result") val result: List<ResultLeaveInitResponseParser>? = null
)
