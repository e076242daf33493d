/*
 * Wraps a reply of UpcomingEventResult items, where error and result are both nullable.
 */
package app.hr.response

import payroll2.ApiError
import com.google.gson.annotations.SerializedName

data class UpcomingEventResponse(
    @SerializedName("error") val error: ApiError?,
    @SerializedName("result") val result: List<UpcomingEventResult>?
) {
    override fun toString() = "UpcomingEventResponseParser(error=$error, result=$result)"
}
