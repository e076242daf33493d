package app.attendance

/**
 * Same fields as WorkRequestData; ResultItem uses this one and Result uses WorkRequestData.
 */
data class RequestedData(
    val fromShiftDate: String,
    val toShiftDate: String,
    val workRequestTypeId: String,
    val workRequestTypeName: String
) {
    override fun toString(): String {
        return "RequestedData(fromshiftdate=$fromShiftDate, toshiftdate=$toShiftDate, workrequesttypeid=$workRequestTypeId, workrequesttypename=$workRequestTypeName)"
    }
}
