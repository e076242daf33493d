package app.request3

/**
 * One log entry per action on an attendance request.
 */
data class RequestLogs(
    val attendancerequestlogid: String,
    val requeststatusid: String,
    val requeststatustypename: String,
    val requesttypeid: String,
    val requesttypename: String,
    val actioneremployeeid: String,
    val actionername: String,
    val actionermessage: String,
    val imagepath: String,
    val reqlogaddeddate: String
)
