/*
 * Holds one request record, mostly as strings, with action buttons kept as a raw JSON array and
 * leave details nested in LeaveRequestedData.
 */
package app.request2

import org.json.JSONArray

/**
 * isSelected is the only var, so it can be flipped in place, and as a constructor property it
 * counts in equals and hashCode.
 */
data class ResultData(
    val totalCount: String,
    val reqAddedDate: String,
    val reqUpdatedDate: String,
    val requpdateddatetime: String,
    val requestId: String,
    val employeeId: String,
    val employeeName: String,
    val callingCode: String,
    val primaryMobile: String,
    val emailId: String,
    val senderId: String,
    val senderName: String,
    val senderSourceId: String,
    val senderSourceName: String,
    val requestTypeId: String,
    val requestTypeName: String,
    val requestStatusId: String,
    val requestStatusTypeName: String,
    val comment: String,
    val imagePath: String,
    val button: JSONArray,
    val leaveRequestTypeId: String,
    val leaveTypeId: String,
    val leaveCategoryId: String,
    val leaveId: String,
    val requestedData: LeaveRequestedData,
    var isSelected: Boolean

)
