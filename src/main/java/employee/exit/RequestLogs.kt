/*
 * Holds one log entry: actor, remark, timestamp string, and a status id alongside its text.
 */
package employee.exit

data class RequestLogs (

    val actioneremployeeid: Int,
    val remark: String,
    val actionBy: String,
    val exitrequestlogid: Int,
    val imagepath: String,
    val dateTime: String,
    val requeststatusid: Int,
    val status: String
) {
}
