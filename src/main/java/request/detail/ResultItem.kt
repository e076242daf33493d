/*
 * Holds one row of a request list: sender, employee, status and type fields plus dates, all as
 * strings, with button kept as raw JSON and which as an Int. ResultItemsResponse carries a list of
 * these rows.
 */
package request.detail

import org.json.JSONArray

/**
 * Every constructor value, private or not, feeds the generated equals and hashCode; button
 * compares by array instance, so copy() results stay equal to their source while separately parsed
 * items do not.
 */
data class ResultItem(
    private val totalCount :String,
    val senderName :String,
    val employeeRequestTypeId :String,
    private val emailId :String,
    private val senderSourceId :String,
    val requestStatusId :String,
    val reqAddedDate :String,
    val employeeId :String,
    private val employeeRequestTypeName :String,
    val requestStatusTypeName :String,
    val button: JSONArray,
    private val callingCode :String,
    val senderId :String,
    val imagePath :String,
    private val primaryMobile :String,
    val requestId :String,
    private val senderSourceName :String,
    private val comment :String,
    private val reqUpdatedDate :String,
    val employeeName :String,
    private val descrition :String,
    private val which :Int
) {
    /**
     * Prints all twenty-two values under lowercased keys, with button rendered as its JSON text.
     */
    override fun toString(): String {
        return "ResultItem(totalcount=$totalCount, sendername=$senderName, employeerequesttypeid=$employeeRequestTypeId, emailid=$emailId, sendersourceid=$senderSourceId, requeststatusid=$requestStatusId, reqaddeddate=$reqAddedDate, employeeid=$employeeId, employeerequesttypename=$employeeRequestTypeName, requeststatustypename=$requestStatusTypeName, button=$button, callingcode=$callingCode, senderid=$senderId, imagepath=$imagePath, primarymobile=$primaryMobile, requestid=$requestId, sendersourcename=$senderSourceName, comment=$comment, requpdateddate=$reqUpdatedDate, employeename=$employeeName, descrition=$descrition, which=$which)"
    }
}
