/*
 * Holds one request record as strings: sender, employee, request type, status, contact details and
 * dates. It also carries a raw JSONArray named button and an Int named which.
 */
package app.requestresult

import org.json.JSONArray

/**
 * The generated equals and hashCode include button, so they depend on how JSONArray compares.
 */
data class Result(
    val totalcount:String,
    val sendername:String,
    val employeerequesttypeid:String,
    val emailid:String,
    val sendersourceid:String,
    val requeststatusid:String,
    val reqaddeddate:String,
    val employeeid:String,
    val employeerequesttypename:String,
    val requeststatustypename:String,
    val button:JSONArray,
    val callingcode:String,
    val senderid:String,
    val imagepath:String,
    val primarymobile:String,
    val requestid:String,
    val sendersourcename:String,
    val comment:String,
    val requpdateddate:String,
    val employeename:String,
    val descrition:String,
    val which:Int
)
