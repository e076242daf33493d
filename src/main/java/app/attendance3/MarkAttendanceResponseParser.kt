/*
 * Gson-mapped reply carrying an optional ApiError and an optional list of FilesAdapter entries.
 */
package app.attendance3

import payroll2.ApiError
import com.google.gson.annotations.SerializedName

data class MarkAttendanceResponseParser(
    @SerializedName("error")
    val error: ApiError?,
    @SerializedName("result")
    val result: List<FilesAdapter>?
)
