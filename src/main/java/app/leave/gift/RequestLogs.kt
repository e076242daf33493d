/*
 * Holds one log entry of a leave request as plain strings, none nullable: the leave, category,
 * request, status and actioner ids and names, the actioner's message, the image path and the date
 * the entry was added.
 */
package app.leave.gift

data class RequestLogs(
    val leaverequestlogid: String,
    val leavetypeid: String,
    val leavetypename: String,
    val leavecategoryid: String,
    val leavecategoryname: String,
    val leaverequestid: String,
    val leaverequesttypeid: String,
    val leaverequesttypename: String,
    val leaveid: String,
    val leavename: String,
    val requeststatusid: String,
    val requestStatusTypeName: String,
    val actioneremployeeid: String,
    val actionerName: String,
    val actionerMessage: String,
    val imagepath: String,
    val reqLogAddedDate: String
)
