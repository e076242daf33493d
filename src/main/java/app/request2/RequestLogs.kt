/*
 * Records one action in a leave request's history: the request and leave it concerns, its
 * resulting status, who acted and their message, an image path and when it was added.
 */
package app.request2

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
    val requeststatustypename: String,
    val actioneremployeeid: String,
    val actionername: String,
    val actionermessage: String,
    val imagepath: String,
    val reqlogaddeddate: String
)
