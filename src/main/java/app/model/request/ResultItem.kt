package app.model.request

import org.json.JSONArray

/**
 * copy() shares the button array, and equality compares that JSONArray by reference, so
 * equal-looking items can differ.
 */
data class ResultItem(
    val reqaddeddate: String,
    val requpdateddate: String,
    val requestid: String,
    val employeeid: String,
    val employeename: String,
    val callingcode: String,
    val primarymobile: String,
    val emailid: String,
    val senderid: String,
    val sendername: String,
    val requesttypeid: String,
    val requesttypename: String,
    val requeststatusid: String,
    val requeststatustypename: String,
    val subrequesttypeid: String,
    val subrequesttypename: String,
    val comment: String,
    val imagepath: String,
    val button: JSONArray,
    val requesteddata: RequestedData,
    val requestlogs: List<RequestLogs>
)
