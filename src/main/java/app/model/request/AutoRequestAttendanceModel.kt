/*
 * Pairs a ResultItem with an error String; both are non-null.
 */
package app.model.request

data class AutoRequestAttendanceModel(
    val result: ResultItem,
    val error: String
)
