package app.attendance.model

import org.json.JSONArray

/**
 * sendersourceid is the only Int id here. button stays a raw JSONArray. isSelected is the only
 * var, and because this is a data class, changing it also changes equals and hashCode.
 */
data class Result(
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
    val sendersourceid: Int,
    val sendersourcename: String,
    val requesttypeid: String,
    val requesttypename: String,
    val requeststatusid: String,
    val requeststatustypename: String,
    val comment: String,
    val imagepath: String,
    val button: JSONArray,
    var isSelected: Boolean
)
