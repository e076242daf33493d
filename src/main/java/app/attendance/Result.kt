/*
 * Holds one attendance request row as received: dates, requester and sender contact details,
 * request type and status, a comment, an image path, the nested WorkRequestData, a JSONArray of
 * buttons and a selection flag.
 */
package app.attendance

import org.json.JSONArray

/**
 * isSelected is the only var, and the generated equals, hashCode and copy all include it, so
 * toggling it changes how an instance compares and hashes.
 */
data class Result (
    val totalCount: String,
    val reqAddedDate: String,
    val reqUpdatedDate: String,
    val reqUpdatedDateTime: String,
    val requestId: String,
    val shiftDate: String,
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
    val requestedData: WorkRequestData,
    val button: JSONArray,
    var isSelected:Boolean
) {
    /**
     * Prints each field under its lowercased name; requestedData and button appear through their
     * own toString output.
     */
    override fun toString(): String {
        return "Result(totalcount=$totalCount, reqaddeddate=$reqAddedDate, requpdateddate=$reqUpdatedDate, requpdateddatetime=$reqUpdatedDateTime, requestid=$requestId, shiftdate=$shiftDate, employeeid=$employeeId, employeename=$employeeName, callingcode=$callingCode, primarymobile=$primaryMobile, emailid=$emailId, senderid=$senderId, sendername=$senderName, sendersourceid=$senderSourceId, sendersourcename=$senderSourceName, requesttypeid=$requestTypeId, requesttypename=$requestTypeName, requeststatusid=$requestStatusId, requeststatustypename=$requestStatusTypeName, comment=$comment, imagepath=$imagePath, requesteddata=$requestedData, button=$button, isSelected=$isSelected)"
    }
}
