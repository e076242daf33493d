/*
 * Describes a single request in full, reached through ClockInRequestModel.result, with its
 * RequestedData, a raw JSONArray of buttons and RequestLog history.
 */
package app.attendance.request

import org.json.JSONArray

/**
 * Every property is val, yet logs is an ArrayList, so its entries can still change after
 * construction.
 */
data class RequestDetail (

    val reqaddeddate: String,
    val requpdateddate: String,
    val requestid: String,
    val employeeId: String,
    val employeeName: String,
    val callingcode: String,
    val primarymobile: String,
    val emailid: String,
    val actionerEmployeeId: String,
    val actionerName: String,
    val sendersourceid: String,
    val sendersourcename: String,
    val requesttypeid: String,
    val requesttypename: String,
    val requeststatusid: String,
    val requeststatustypename: String,
    val remarks: String,
    val imagePath: String,
    val buttons: JSONArray,
    val request: RequestedData,
    val previousdata: String,
    val logs: ArrayList<RequestLog>
)
