/*
 * Pairs a mutable java.util.ArrayList of RequestResultData with a non-null error string.
 */
package app.leave.gift

import java.util.ArrayList

data class LeaveGiftRequestListModel(
    val result: ArrayList<RequestResultData>,
    val error: String
)
