package employee.exit

import java.util.ArrayList

import org.json.JSONArray

/**
 * Same fields as EmployeeExitRequestListModel plus noticeperioddays and requestlogs; copy() shares
 * the mutable requestlogs list and the button array.
 */
data class ResultItem(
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
    val noticeperioddays: String,
    val button: JSONArray,
    val requestlogs: ArrayList<RequestLogs>
) {

}
