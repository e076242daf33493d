/*
 * Holds one list entry as an immutable data class whose equals, hashCode, toString and copy cover
 * all nineteen constructor fields, with dates and fullCount kept as raw strings.
 */
package employee.exit

import org.json.JSONArray

/**
 * JSONArray does not override equals, so two instances whose button arrays hold the same contents
 * still compare unequal.
 */
data class EmployeeExitRequestListModel (
    val fullCount: String,
    val employeeCode: String,
    val emailId: String,
    val employeeId: Int,
    val employeeName: String,
    val imagePath: String,
    val subscriptionExitReasonId: Int,
    val exitRequestId: Int,
    val reasonTypeId: Int,
    val reason: String,
    val requestId: Int,
    val requeststatusid: Int,
    val reqaddeddate: String,
    val requestUpdatedDate: String,
    val requestReviseDate: String,
    val expectedExitDate: String,
    val senderId: Int,
    val addedByName: String,
    val button: JSONArray,
) {
}
