package app.request2

import org.json.JSONArray

/**
 * Every field is val, yet button and controlls are mutable JSONArray objects that copy() shares
 * rather than duplicates.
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
    val sendersourceid: String,
    val sendersourcename: String,
    val requeststatusid: String,
    val requeststatustypename: String,
    val comment: String,
    val imagepath: String,
    val button: JSONArray,
    val requesttypeid: String,
    val requesttypename: String,
    val requesteddata: List<RequestedData>,
    val previousdata: String,
    val requestlogs: List<RequestLogs>,
    val controlls: JSONArray

)
