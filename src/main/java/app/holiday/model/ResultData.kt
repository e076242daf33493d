/*
 * Holds one request row from a list response, mostly as strings, plus a JSONArray of buttons and a
 * mutable selection flag. Private fields can only be set through the constructor and read inside
 * the class.
 */
package app.holiday.model

import org.json.JSONArray

/**
 * isSelected is the only var, and it takes part in the generated equals and hashCode, so toggling
 * it changes both.
 */
data class ResultData(
    private val totalcount: String,
    val reqAddedDate: String,
    private val requpdateddate: String,
    private val requpdateddatetime: String,
    val requestId: String,
    val employeeId: String,
    val employeeName: String,
    private val callingcode: String,
    private val primarymobile: String,
    private val emailid: String,
    private val senderid: String,
    private val sendername: String,
    private val sendersourceid: String,
    private val sendersourcename: String,
    private val requesttypeid: String,
    private val requesttypename: String,
    val requestStatusId: String,
    val requestStatusTypeName: String,
    private val comment: String,
    val imagePath: String,
    val button: JSONArray,
    val leaveRequestTypeId: String,
    private val leavetypeid: String,
    private val leavecategoryid: String,
    private val leaveid: String,
    private val requesteddata: String,
    var isSelected: Boolean
)
