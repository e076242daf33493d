package app.request3

import org.json.JSONArray

// Details of a single request, with requested and previous data and its logs
data class RequestResultItem(
    val reqaddeddate: String,
    val requpdateddate: String,
    val requestid: String,
    val employeeId: String,
    val employeeName: String,
    val callingcode: String,
    val primarymobile: String,
    val emailid: String,
    val loggedInUserId: String,
    val requesterName: String,
    val sendersourceid: String,
    val sendersourcename: String,
    val requesttypeid: String,
    val requestedFieldName: String,
    val requeststatusid: String,
    val requeststatustypename: String,
    val reason: String,
    val imagePath: String,
    val buttons: JSONArray,
    val requestedData: ArrayList<RequestedPreviosData>,
    val previousData: ArrayList<RequestedPreviosData>,
    val requestLogs: List<RequestLogs>
)
