/*
 * Holds a requested date range and work request type.
 */
package app.attendance

data class RequestedData(
    val startDate: String,
    val endDate: String,
    val workRequestTypeId: String,
    val typeName: String
) {
    /**
     * Prints startDate as fromshiftdate, endDate as toshiftdate and typeName as
     * workrequesttypename.
     */
    override fun toString(): String {
        return "RequestedData(fromshiftdate=$startDate, toshiftdate=$endDate, workrequesttypeid=$workRequestTypeId, workrequesttypename=$typeName)"
    }
}
