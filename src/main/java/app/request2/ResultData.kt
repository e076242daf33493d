package app.request2

import org.json.JSONArray

/**
 * isSelected is the only var and counts in equals and hashCode, so flipping it changes both; don't
 * toggle it while the object is a hash key.
 */
data class ResultData(
    val totalcount: String,
    val reqaddeddate: String,
    val requpdateddate: String,
    val requpdateddatetime: String,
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
    val leaverequesttypeid: String,
    val leavetypeid: String,
    val leavecategoryid: String,
    val leaveid: String,
    val requesteddata: LeaveRequestedData,
    var isSelected: Boolean

)
