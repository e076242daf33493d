/*
 * Pairs a list of attendance Result rows with an error string from one response.
 */
package app.attendance

data class AttendanceWorkRequestListModel(
    val result: ArrayList<Result>,
    val error: String
)
