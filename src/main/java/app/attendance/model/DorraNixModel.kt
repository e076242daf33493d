/*
 * Pairs a single ResultItem2 value with an error string.
 */
package app.attendance.model

data class DorraNixModel(
    val result: ResultItem2,
    val error: String
)
