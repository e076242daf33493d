/*
 * Describes one gift-leave request: its status and type, the sender and its source, the requesting
 * employee's contact details, the gifted-to RequestedData and the list of RequestLogs. Every field
 * apart from the actions JSONArray, giftedTo and requestLogs is a non-null String.
 */
package app.leave.gift

import org.json.JSONArray

data class Result(
    val actions: JSONArray,
    val callingcode: String,
    val comment: String,
    val controlls: String,
    val emailid: String,
    val employeeid: String,
    val employeeName: String,
    val profileImage: String,
    val previousdata: String,
    val primarymobile: String,
    val requestedDate: String,
    val giftedTo: RequestedData,
    val requestid: String,
    val requestLogs: List<RequestLogs>,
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
