/*
 * Holds one request with sender, employee, status, start, end and added dates, a raw JSONArray
 * named button and a list of RequestLogs entries.
 */
package app.requestresult

import org.json.JSONArray

/**
 * The generated equality compares requestlogs element by element and the button field through
 * JSONArray.
 */
data class ResultItem(
    val sendername:String,
    val employeerequesttypeid:String,
    val sendersourceid:String,
    val requeststatusid:String,
    val startdate:String,
    val employeeid:String,
    val employeerequesttypename:String,
    val requeststatustypename:String,
    val button:JSONArray,
    val senderid:String,
    val addeddate:String,
    val enddate:String,
    val imagepath:String,
    val requestid:String,
    val sendersourcename:String,
    val comment:String,
    val employeename:String,
    val requestlogs:List<RequestLogs>
)
