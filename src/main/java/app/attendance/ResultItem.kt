/*
 * Holds the detailed form of one attendance request: requester and actioner details, type and
 * status, a remark, action buttons, the requested dates as RequestedData, a previousData string
 * and the request's RequestLogs entries.
 */
package app.attendance

import org.json.JSONArray

data class ResultItem (
    val reqAddedDate: String,
    val reqUpdatedDate: String,
    val requestId: String,
    val requesterId: String,
    val employeeName: String,
    val callingCode: String,
    val primaryMobile: String,
    val emailId: String,
    val actionerId: String,
    val actionerName: String,
    val senderSourceId: String,
    val senderSourceName: String,
    val requestTypeId: String,
    val requestTypeName: String,
    val requestStatusId: String,
    val requestStatusTypeName: String,
    val remark: String,
    val imagePath: String,
    val actionButtons: JSONArray,
    val requestDetail: RequestedData,
    val previousData: String,
    val requestLogs: List<RequestLogs>
) {
    /**
     * Output keys follow the list-row naming rather than these properties: requesterId prints as
     * employeeid, actionerId and actionerName as senderid and sendername, remark as comment,
     * actionButtons as button and requestDetail as requesteddata.
     */
    override fun toString(): String {
        return "ResultItem(reqaddeddate=$reqAddedDate, requpdateddate=$reqUpdatedDate, requestid=$requestId, employeeid=$requesterId, employeename=$employeeName, callingcode=$callingCode, primarymobile=$primaryMobile, emailid=$emailId, senderid=$actionerId, sendername=$actionerName, sendersourceid=$senderSourceId, sendersourcename=$senderSourceName, requesttypeid=$requestTypeId, requesttypename=$requestTypeName, requeststatusid=$requestStatusId, requeststatustypename=$requestStatusTypeName, comment=$remark, imagepath=$imagePath, button=$actionButtons, requesteddata=$requestDetail, previousdata=$previousData, requestlogs=$requestLogs)"
    }
}
