package app.hr.model

import org.json.JSONArray

/**
 * The buttons stay a raw JSONArray, and ids, dates and phone fields are strings. requestlogs is
 * non-null, and ismanualcode is the only Boolean.
 */
data class ResultItem(
    val sendername: String,
    val employeerequesttypeid: String,
    val requestlogs: List<RequestLogs>,
    val emailid: String,
    val sendersourceid: String,
    val requeststatusid: String,
    val employeeid: String,
    val employeerequesttypename: String,
    val requeststatustypename: String,
    val button: JSONArray,
    val callingcode: String,
    val senderid: String,
    val addeddate: String,
    val imagepath: String,
    val primarymobile: String,
    val requestid: String,
    val sendersourcename: String,
    val comment: String,
    val employeename: String,
    val ismanualcode: Boolean
)
