/*
 * Pairs a list of RequestResult entries with an error string.
 */
package app.request3

import java.util.ArrayList

data class AttendanceRegularizeListModel(
    val result: ArrayList<RequestResult>,
    val error: String
)
