/*
 * Holds a Gson-decoded reply whose error object is private and whose upcoming-holiday list may be
 * null.
 */
package response

import app.hr.response.UpcomingHolidayResult
import payroll2.ApiError
import com.google.gson.annotations.SerializedName

data class UpcomingHolidayResponseParser(
    @SerializedName("error") private val error: ApiError?,
    @SerializedName("result" ) val result: List<UpcomingHolidayResult>?
)
