/*
 * Holds one log entry of an attendance request: its status and type, who acted on it and with what
 * message, an image path and when the entry was added, all as non-null strings.
 */
package app.attendance

data class RequestLogs (
    val attendanceRequestLogId: String,
    val requestStatusId: String,
    val requestStatusTypeName: String,
    val requestTypeId: String,
    val requestTypeName: String,
    val actionerEmployeeId: String,
    val actionerName: String,
    val actionerMessage: String,
    val imagePath: String,
    val reqLogAddedDate: String
) {
    /**
     * Replaces the generated toString to print every field under its all-lowercase name, for
     * example requeststatusid for requestStatusId.
     */
    override fun toString(): String {
        return "RequestLogs(attendancerequestlogid=$attendanceRequestLogId, requeststatusid=$requestStatusId, requeststatustypename=$requestStatusTypeName, requesttypeid=$requestTypeId, requesttypename=$requestTypeName, actioneremployeeid=$actionerEmployeeId, actionername=$actionerName, actionermessage=$actionerMessage, imagepath=$imagePath, reqlogaddeddate=$reqLogAddedDate)"
    }
}
