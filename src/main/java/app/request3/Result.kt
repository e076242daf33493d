package app.request3

import org.json.JSONArray

// A single request in a list, with its selection state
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
    val sendersourceid: String,
    val sendersourcename: String,
    val requesttypeid: String,
    val requesttypename: String,
    val requeststatusid: String,
    val requeststatustypename: String,
    val comment: String,
    val imagepath: String,
    val requesteddata: RegularizeRequestedData,
    val button: JSONArray,
    var isSelected: Boolean
)
