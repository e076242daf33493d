package app.request3

import org.json.JSONArray

// A single request in a list, with its selection state
data class RequestResult(
    val totalCount: String,
    val reqAddedDate: String,
    val reqUpdatedDate: String,
    val requpdateddatetime: String,
    val requestId: String,
    val shiftDate: String,
    val employeeId: String,
    val employeeName: String,
    val callingcode: String,
    val primarymobile: String,
    val emailid: String,
    val senderId: String,
    val senderName: String,
    val sendersourceid: String,
    val sendersourcename: String,
    val requestTypeId: String,
    val requestTypeName: String,
    val requestStatusId: String,
    val requeststatustypename: String,
    val comment: String,
    val imagePath: String,
    val requestedData: RegularizeRequestedData,
    val button: JSONArray,
    var isSelected: Boolean
)
