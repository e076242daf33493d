package app.request3

import org.json.JSONArray

// Details of a single request, with requested and previous data and its logs
data class ResultItem(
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
    val requesteddata: ArrayList<RequestedPreviosData>,
    val previousdata: ArrayList<RequestedPreviosData>,
    val requestlogs: List<RequestLogs>
)
