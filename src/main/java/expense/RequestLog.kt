package expense

/**
 * Ids are Strings, so matching them against ExpenseAdvanceModel's Int ids needs conversion.
 */
data class RequestLog(
    val expenserequestlogid: String,
    val requeststatusid: String,
    val requeststatustypename: String,
    val expenserequesttypeid: String,
    val requesttypename: String,
    val actioneremployeeid: String,
    val fullname: String,
    val actionermessage: String,
    val imagepath: String,
    val reqlogaddeddate: String
)
