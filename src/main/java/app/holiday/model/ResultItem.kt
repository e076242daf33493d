/*
 * Holds one request record with its timestamps, employee and sender identity, and the ids and
 * names of its request type and status.
 */
package app.holiday.model

import java.util.ArrayList
import org.json.JSONArray

/**
 * Nested data covers what was requested, earlier holiday entries and the request logs, while
 * button keeps its raw JSONArray form.
 */
data class ResultItem(
    val reqaddeddate: String,
    val requpdateddate: String,
    val requestid: String,
    val employeeid: String,
    val employeeName: String,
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
    val imagePath: String,
    val button: JSONArray,
    val requestedData: RequestedData,
    val previousdata: ArrayList<HolidayData>,
    val requestLogs: List<RequestLogs>,
    val controlls: String
)
