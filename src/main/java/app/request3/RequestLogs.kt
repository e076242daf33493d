/*
 * One request log entry: status and type ids and names, the actioner's id, name and message, an
 * image path and the date it was added.
 */
package app.request3

data class RequestLogs(
    val attendancerequestlogid: String,
    val requestStatusId: String,
    val requestStatusTypeName: String,
    val requestTypeId: String,
    val requesttypename: String,
    val actioneremployeeid: String,
    val actionerName: String,
    val actionerMessage: String,
    val imagePath: String,
    val reqLogAddedDate: String
)
