/*
 * Holds one history entry of an expense request: status, request type, acting employee, message,
 * image path and timestamp.
 */
package expense

data class RequestLog(
    val expenserequestlogid: String,
    val requeststatusid: String,
    val requestStatusTypeName: String,
    val expenserequesttypeid: String,
    val requesttypename: String,
    val actioneremployeeid: String,
    val fullName: String,
    val actionerMessage: String,
    val imagepath: String,
    val reqLogAddedDate: String
)
