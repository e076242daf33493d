/*
 * Holds one log entry for a request: status, type, actioner and message, image path and added
 * date, all as non-null Strings.
 */
package app.model.request

data class RequestLogs (

    val autoRequestLogId: String,
    val autoRequestStatusId:String,
    val autoRequestStatusTypeName:String,
    val requestTypeId:String,
    val requestTypeName:String,
    val actionerEmployeeId:String,
    val actionerName:String,
    val actionerMessage:String,
    val imagePath:String,
    val reqLogAddedDate:String,
)
