/*
 * Holds one request, with requested data and logs as typed lists, buttons and controlls as raw
 * JSON arrays, and previousData as a plain string.
 */
package app.request2

import org.json.JSONArray

/**
 * Every property is a val, so an update needs copy, which shares the lists and JSON arrays by
 * reference.
 */
data class ResultItem(
    val requestaddeddate: String,
    val requestupdateddate: String,
    val requestid: String,
    val employeeId: String,
    val employeeName: String,
    val callingcode: String,
    val primarymobile: String,
    val emailid: String,
    val senderId: String,
    val senderName: String,
    val sendersourceid: String,
    val sendersourcename: String,
    val requeststatusid: String,
    val requeststatustypename: String,
    val comment: String,
    val imagePath: String,
    val button: JSONArray,
    val requesttypeid: String,
    val requesttypename: String,
    val requestedData: List<RequestedData>,
    val previousData: String,
    val requestLogs: List<RequestLogs>,
    val controlls: JSONArray

)
