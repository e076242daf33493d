package app.attendance.model

/**
 * One log entry of a request; its ids and dates are all kept as Strings.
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
