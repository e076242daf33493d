package app.attendance.request

import org.json.JSONArray

/**
 * isSelected is a var that takes part in equals and hashCode, so toggling it changes the hash.
 * copy() shares the same button JSONArray.
 */
data class Result (

    val totalcount: String,
    val reqaddeddate: String,
    val requpdateddate: String,
    val requpdateddatetime: String,
    val requestid: String,
    val shiftdate: String,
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
    val requesteddata: RequestedClockinData,
    val button: JSONArray,
    var isSelected: Boolean
)
