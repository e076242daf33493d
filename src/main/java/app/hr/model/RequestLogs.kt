package app.hr.model

/**
 * Every field, including ids and the date, is a non-null String; nothing is parsed here.
 */
data class RequestLogs(
    val requeststatusid: String,
    val requeststatustypename: String,
    val employeeid: String,
    val actionername: String,
    val actionermessage: String,
    val imagepath: String,
    val reqlogaddeddate: String
)
