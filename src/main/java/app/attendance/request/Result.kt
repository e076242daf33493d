/*
 * Describes one request row held in RequestListModel's list, with nested RequestedClockinData and
 * a raw JSONArray of buttons.
 */
package app.attendance.request

import org.json.JSONArray

/**
 * isSelected is the only var, so changing it alters this instance's equals and hashCode, which
 * matters inside hashed collections.
 */
data class RequestResult (

    val totalCount: String,
    val reqAddedDate: String,
    val requpdateddate: String,
    val requpdateddatetime: String,
    val requestId: String,
    val shiftdate: String,
    val employeeId: String,
    val employeeName: String,
    val callingcode: String,
    val primarymobile: String,
    val emailid: String,
    val senderId: String,
    val senderName: String,
    val sendersourceid: String,
    val sendersourcename: String,
    val requestTypeId: String,
    val requesttypename: String,
    val requestStatusId: String,
    val requeststatustypename: String,
    val comment: String,
    val imagePath: String,
    val requestedData: RequestedClockinData,
    val button: JSONArray,
    var isSelected: Boolean
)
