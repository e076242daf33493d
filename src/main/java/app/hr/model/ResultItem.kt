package app.hr.model

import org.json.JSONArray

/**
 * The buttons stay a raw JSONArray, and ids, dates and phone fields are strings. requestLogs is
 * non-null, and isManualCode is the only Boolean.
 */
data class ResultItem(
    val sendername: String,
    val employeerequesttypeid: String,
    val requestLogs: List<RequestLogs>,
    val emailId: String,
    val sendersourceid: String,
    val requeststatusid: String,
    val employeeid: String,
    val employeerequesttypename: String,
    val requeststatustypename: String,
    val button: JSONArray,
    val callingCode: String,
    val senderid: String,
    val addeddate: String,
    val imagepath: String,
    val primaryMobile: String,
    val requestid: String,
    val sendersourcename: String,
    val comment: String,
    val employeeName: String,
    val isManualCode: Boolean
)
