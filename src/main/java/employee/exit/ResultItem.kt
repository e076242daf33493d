package employee.exit

import java.util.ArrayList

import org.json.JSONArray

/**
 * Same fields as EmployeeExitRequestListModel plus noticePeriodDays, revisionType and requestLogs; copy() shares
 * the mutable requestlogs list and the button array.
 */
data class ResultItem(
    val fullcount: String,
    val employeecode: String,
    val emailid: String,
    val employeeId: Int,
    val employeeName: String,
    val profileImage: String,
    val subscriptionexitreasonid: Int,
    val exitrequestid: Int,
    val exitTypeId: Int,
    val reason: String,
    val requestid: Int,
    val requeststatusid: Int,
    val reportDate: String,
    val requpdateddate: String,
    val revisedExitDate: String,
    val exitDate: String,
    val requesterId: Int,
    val requesterName: String,
    val noticePeriodDays: String,
    val revisionType: Int,
    val buttons: JSONArray,
    val requestLogs: ArrayList<RequestLogs>
) {

}
