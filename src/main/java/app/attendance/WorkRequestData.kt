/*
 * Holds the date range and work request type nested in each Result.
 */
package app.attendance

data class WorkRequestData(
    val fromDate: String,
    val toDate: String,
    val workRequestTypeId: String,
    val requestTypeName: String
) {
    /**
     * Prints fromDate as fromshiftdate and toDate as toshiftdate.
     */
    override fun toString(): String {
        return "WorkRequestData(fromshiftdate=$fromDate, toshiftdate=$toDate, workrequesttypeid=$workRequestTypeId, workrequesttypename=$requestTypeName)"
    }
}
