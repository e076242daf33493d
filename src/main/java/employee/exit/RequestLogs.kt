package employee.exit

/**
 * One log entry, holding a status id alongside its type name.
 */
data class RequestLogs (

    val actioneremployeeid: Int,
    val actionermessage: String,
    val actionername: String,
    val exitrequestlogid: Int,
    val imagepath: String,
    val reqlogaddeddate: String,
    val requeststatusid: Int,
    val requeststatustypename: String
) {
}
