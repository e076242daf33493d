/*
 * Holds the detail of one request: identifiers and names as strings, the log entries, old and new
 * bank detail lists, and actionButtons as raw JSON. The three lists compare element by element in
 * the generated equals, through each element type's own data-class equality.
 */
package request.detail

import org.json.JSONArray

/**
 * actionButtons is an org.json JSONArray, which does not override equals, so two results compare equal
 * only when they share the same array instance.
 */
data class RequestResult(
    val requestedByName:String,
    private val employeeRequestTypeId:String,
    val requestLogs:List<RequestLog>,
    private val senderSourceId:String,
    private val requestStatusId:String,
    val employeeId:String,
    private val employeeRequestTypeName:String,
    private val requestStatusTypeName:String,
    private val reqAddedDate:String,
    val newBankDetails:List<NewBankDetailItem>,
    val actionButtons:JSONArray,
    val requestedById:String,
    val profileImage:String,
    private val requestId:String,
    private val senderSourceName:String,
    private val comment:String,
    val oldBankDetails:List<OldBankDetailItem>,
    val employeeName:String


)
{
    /**
     * Because JSONArray also keeps the default hashCode, hash-based collections treat two
     * otherwise matching results as distinct unless they share one array.
     */
    override fun toString(): String {
        // The output nests each list's element strings and the compact JSON text of actionButtons.
        return "Result(sendername=$requestedByName, employeerequesttypeid=$employeeRequestTypeId, requestlogs=$requestLogs, sendersourceid=$senderSourceId, requeststatusid=$requestStatusId, employeeid=$employeeId, employeerequesttypename=$employeeRequestTypeName, requeststatustypename=$requestStatusTypeName, reqaddeddate=$reqAddedDate, newbankdetail=$newBankDetails, button=$actionButtons, senderid=$requestedById, imagepath=$profileImage, requestid=$requestId, sendersourcename=$senderSourceName, comment=$comment, oldbankdetail=$oldBankDetails, employeename=$employeeName)"
    }
}
