/*
 * Pairs a single ResultItem with an error message string.
 */
package app.request2

data class LeaveRequestModel(
    val result: ResultItem,
    val errormessage: String
)
