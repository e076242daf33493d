/*
 * Holds one request row. Every field is a string except the button JSONArray and the integer
 * which. Rows are read only through properties and the custom toString.
 */
package leave.model

import org.json.JSONArray

data class ResultItem(
    val totalcount: String,
    val sendername: String,
    val employeerequesttypeid: String,
    val emailid: String,
    val sendersourceid: String,
    val requeststatusid: String,
    val reqaddeddate: String,
    val employeeid: String,
    val employeerequesttypename: String,
    val requeststatustypename: String,
    val button: JSONArray,
    val callingcode: String,
    val senderid: String,
    val imagepath: String,
    val primarymobile: String,
    val requestid: String,
    val sendersourcename: String,
    val comment: String,
    val requpdateddate: String,
    val employeename: String,
    val descrition: String,
    val which: Int
){
    /**
     * Overrides the generated toString while keeping its shape: each property by name, in
     * declaration order. button prints through JSONArray's own toString as JSON text. Adding a
     * property requires adding it here too, or it will be missing from logs.
     */
    override fun toString(): String {
        return "ResultItem(totalcount=$totalcount, sendername=$sendername, employeerequesttypeid=$employeerequesttypeid, " +
                "emailid=$emailid, sendersourceid=$sendersourceid, requeststatusid=$requeststatusid, reqaddeddate=$reqaddeddate," +
                " employeeid=$employeeid, employeerequesttypename=$employeerequesttypename, requeststatustypename=$requeststatustypename, " +
                "button=$button, callingcode=$callingcode, senderid=$senderid, imagepath=$imagepath, primarymobile=$primarymobile, " +
                "requestid=$requestid, sendersourcename=$sendersourcename, comment=$comment, requpdateddate=$requpdateddate, " +
                "employeename=$employeename, descrition=$descrition, which=$which)"
    }
}
