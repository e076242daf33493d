/*
 * Gson-mapped wrapper holding an optional ApiError and an optional list of transaction log
 * entries.
 */
package app.attendance3

import payroll2.ApiError
import com.google.gson.annotations.SerializedName

data class TodaysLogsResponseParser(
    @SerializedName("error")
    val error: ApiError?,
    @SerializedName("result")
    val result: List<ResultTodaysLogsResponseParser>?
)
