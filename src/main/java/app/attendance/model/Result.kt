/*
 * Holds one request row as plain fields. button stays a raw JSONArray, and isSelected is the only
 * mutable field, so it can change after the row is built.
 */
package app.attendance.model

import org.json.JSONArray

/**
 * Every field is a String except sendersourceid, button and isSelected.
 */
data class ResultItem(
    val totalCount: String,
    val reqAddedDate: String,
    val requpdateddate: String,
    val requpdateddatetime: String,
    val requestId: String,
    val shiftDate: String,
    val employeeId: String,
    val employeeName: String,
    val callingcode: String,
    val primarymobile: String,
    val emailid: String,
    val senderId: String,
    val senderName: String,
    val sendersourceid: Int,
    val sendersourcename: String,
    val requestTypeId: String,
    val requesttypename: String,
    val requestStatusId: String,
    val requeststatustypename: String,
    val comment: String,
    val imagePath: String,
    val button: JSONArray,
    var isSelected: Boolean
)
