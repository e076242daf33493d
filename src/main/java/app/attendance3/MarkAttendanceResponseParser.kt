package app.attendance3

import payroll2.ApiError
import t7.c_2

/**
 * Both fields are nullable. A successful result is a list of FilesAdapter entries, not attendance
 * records.
 */
data class MarkAttendanceResponseParser(
    @c_2("error")
    val error: ApiError?,
    @c_2("result")
    val result: List<FilesAdapter>?
)
