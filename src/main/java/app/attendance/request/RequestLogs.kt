/*
 * Holds one RequestLog entry as ten string fields; RequestDetail keeps a list of these in its logs
 * property.
 */
package app.attendance.request

data class RequestLog (

    val attendancerequestlogid: String,
    val requeststatusid: String,
    val requestStatusTypeName: String,
    val requesttypeid: String,
    val requesttypename: String,
    val actioneremployeeid: String,
    val actionerName: String,
    val actionerMessage: String,
    val imagepath: String,
    val reqLogAddedDate: String
)
