/*
 * Holds a list of ResultData entries together with an error string.
 */
package app.request2

import java.util.ArrayList

data class LeaveRequestListModel(
  val result: ArrayList<ResultData>,
    val error: String
)
