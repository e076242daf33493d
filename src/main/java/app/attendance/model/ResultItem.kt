/*
 * Holds one request record as plain values. Dates, ids, names, status and comment are all non-null
 * strings, while button stays a raw JSONArray, requesteddata is a RequestedData and requestlogs is
 * a list of RequestLogs.
 */
package app.attendance.model

import org.json.JSONArray

 data class ResultItem2(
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
    val requesttypeid: String,
    val requesttypename: String,
    val requeststatusid: String,
    val requeststatustypename: String,
    val comment: String,
    val imagepath: String,
    val button: JSONArray,
    val requesteddata: RequestedData,
    val previousdata: String,
    val requestlogs: List<RequestLogs>,


)
