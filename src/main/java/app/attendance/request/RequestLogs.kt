package app.attendance.request

/**
 * Every field is a non-null String, and the date stays as unparsed text.
 */
data class RequestLogs (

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
