/*
 * Holds one request log entry as strings: its status, request type, actioner and their message,
 * image path and added date.
 */
package app.attendance.model

data class RequestLogs(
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
