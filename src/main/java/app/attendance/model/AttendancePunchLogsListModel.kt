/*
 * Pairs a mutable list of ResultItem rows with an error string.
 */
package app.attendance.model

data class AttendancePunchLogsListModel(
    val result: ArrayList<ResultItem>,
    val error: String
)
