package app.attendance

import org.json.JSONArray

/**
 * Detailed form of a request. Unlike Result it has previousData and requestLogs and uses
 * RequestedData, with no totalCount or isSelected.
 */
data class ResultItem (
    val reqAddedDate: String,
    val reqUpdatedDate: String,
    val requestId: String,
    val employeeId: String,
    val employeeName: String,
    val callingCode: String,
    val primaryMobile: String,
    val emailId: String,
    val senderId: String,
    val senderName: String,
    val senderSourceId: String,
    val senderSourceName: String,
    val requestTypeId: String,
    val requestTypeName: String,
    val requestStatusId: String,
    val requestStatusTypeName: String,
    val comment: String,
    val imagePath: String,
    val button: JSONArray,
    val requestedData: RequestedData,
    val previousData: String,
    val requestLogs: List<RequestLogs>
) {
    /**
     * Expands every log entry through RequestLogs.toString and adds contact details, so the output
     * grows with the log count.
     */
    override fun toString(): String {
        return "ResultItem(reqaddeddate=$reqAddedDate, requpdateddate=$reqUpdatedDate, requestid=$requestId, employeeid=$employeeId, employeename=$employeeName, callingcode=$callingCode, primarymobile=$primaryMobile, emailid=$emailId, senderid=$senderId, sendername=$senderName, sendersourceid=$senderSourceId, sendersourcename=$senderSourceName, requesttypeid=$requestTypeId, requesttypename=$requestTypeName, requeststatusid=$requestStatusId, requeststatustypename=$requestStatusTypeName, comment=$comment, imagepath=$imagePath, button=$button, requesteddata=$requestedData, previousdata=$previousData, requestlogs=$requestLogs)"
    }
}
