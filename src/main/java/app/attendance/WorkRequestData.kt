package app.attendance

/**
 * The requested shift date range and work request type carried by each Result row.
 */
data class WorkRequestData(
    val fromShiftDate: String,
    val toShiftDate: String,
    val workRequestTypeId: String,
    val workRequestTypeName: String
) {
    override fun toString(): String {
        return "WorkRequestData(fromshiftdate=$fromShiftDate, toshiftdate=$toShiftDate, workrequesttypeid=$workRequestTypeId, workrequesttypename=$workRequestTypeName)"
    }
}
