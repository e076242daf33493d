package app.leave.gift

import org.json.JSONArray

/**
 * JSONArray compares by identity, so equal-looking Results differ; copy() shares button and
 * requestlogs instances.
 */
data class Result(
    val button: JSONArray,
    val callingcode: String,
    val comment: String,
    val controlls: String,
    val emailid: String,
    val employeeid: String,
    val employeename: String,
    val imagepath: String,
    val previousdata: String,
    val primarymobile: String,
    val reqaddeddate: String,
    val requesteddata: Requesteddata,
    val requestid: String,
    val requestlogs: List<RequestLogs>,
    val requeststatusid: String,
    val requeststatustypename: String,
    val requesttypeid: String,
    val requesttypename: String,
    val requpdateddate: String,
    val senderid: String,
    val sendername: String,
    val sendersourceid: String,
    val sendersourcename: String
)
