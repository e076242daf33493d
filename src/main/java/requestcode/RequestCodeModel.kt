/*
 * Holds one request record's fields as non-null Kotlin types, with ids and statuses numeric, dates
 * and names as strings, and totalAmount as a Double.
 */
package requestcode

/**
 * Dates such as reqAddedDate and shiftDate stay as raw strings, so no date parsing happens in this
 * model.
 */
data class RequestCodeModel(
    val reqAddedDate: String,
    val reqUpdatedDate: String,
    val requestId: Int,
    val employeeId: Int,
    val employeeName: String,
    val callingCode: Int,
    val primaryMobile: Long,
    val emailId: String,
    val senderId: Int,
    val senderName: String,
    val senderSourceId: Int,
    val senderSourceName: String,
    val requestTypeId: Int,
    val subRequestTypeId: Int,
    val requestTypeName: String,
    val requestStatusId: Int,
    val requestStatusTypeName: String,
    val comment: String,
    val imagePath: String,
    val requestModuleId: Int,
    val shiftDate:String,
    val leaveTypeId:Int,
    val leaveCategoryId:Int,
    val leaveId:Int,
    val expenseRequestId:Int,
    val expenseRequestTypeId:Int,
    val totalAmount:Double,
    val declarationTypeId :Int
)
