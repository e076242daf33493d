package app.attendance.request

import org.json.JSONArray

/**
 * copy() is shallow, so button and requestlogs stay the same mutable objects. previousdata stays a
 * raw String, unlike the structured requesteddata.
 */
data class ResultItem (

    val reqaddeddate: String,
    val requpdateddate: String,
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
    val requesteddata: RequestedData,
    val previousdata: String,
    val requestlogs: ArrayList<RequestLogs>
)
