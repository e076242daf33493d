package employee.exit

import org.json.JSONArray

/**
 * Data-class equality compares button by reference, since JSONArray does not override equals;
 * copy() shares the same array.
 */
data class EmployeeExitRequestListModel (
    val fullcount: String,
    val employeecode: String,
    val emailid: String,
    val employeeid: Int,
    val employeename: String,
    val imagepath: String,
    val subscriptionexitreasonid: Int,
    val exitrequestid: Int,
    val reasontypeid: Int,
    val reason: String,
    val requestid: Int,
    val requeststatusid: Int,
    val reqaddeddate: String,
    val requpdateddate: String,
    val requestrevisedate: String,
    val expectedexitdate: String,
    val senderid: Int,
    val addedbyname: String,
    val button: JSONArray,
) {
}
