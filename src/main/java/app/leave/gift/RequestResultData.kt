/*
 * Carries one request row with its employee, sender, type, status and leave ids and its requested
 * data, plus a local isSelected flag; every text field is non-null.
 */
package app.leave.gift

import org.json.JSONArray

/**
 * Since isSelected sits in the primary constructor, it takes part in equals and hashCode, so
 * flipping it on an instance held in a hash-based set or used as a map key leaves it filed under
 * its old hash.
 */
data class RequestResultData(
    val totalCount: String,
    val reqAddedDate: String,
    val reqUpdatedDate: String,
    val reqUpdatedDateTime: String,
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
    val leaveRequestTypeId: String,
    val leaveTypeId: String,
    val leaveCategoryId: String,
    val leaveId: String,
    val requestedData: ObraVoRequestedData,
    var isSelected: Boolean
) {
    /**
     * Prints every constructor field, labelled with lower-case names, under the ResultData
     * heading.
     */
    override fun toString(): String {
        return "ResultData(totalcount=$totalCount, reqaddeddate=$reqAddedDate, requpdateddate=$reqUpdatedDate, requpdateddatetime=$reqUpdatedDateTime, requestid=$requestId, employeeid=$employeeId, employeename=$employeeName, callingcode=$callingCode, primarymobile=$primaryMobile, emailid=$emailId, senderid=$senderId, sendername=$senderName, sendersourceid=$senderSourceId, sendersourcename=$senderSourceName, requesttypeid=$requestTypeId, requesttypename=$requestTypeName, requeststatusid=$requestStatusId, requeststatustypename=$requestStatusTypeName, comment=$comment, imagepath=$imagePath, button=$button, leaverequesttypeid=$leaveRequestTypeId, leavetypeid=$leaveTypeId, leavecategoryid=$leaveCategoryId, leaveid=$leaveId, requesteddata=$requestedData, isSelected=$isSelected)"
    }
}
