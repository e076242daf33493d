/*
 * Bundles one request record: timestamps, ids, employee contact, sender, type, status and
 * sub-type, comment, image path, buttons, nested RequestedData and its logs.
 */
package app.model.request

import org.json.JSONArray

/**
 * The generated equals and hashCode include button, and an org.json JSONArray compares by
 * reference, so equal-looking items holding separate arrays differ.
 */
data class ResultItem(
    val reqAddedDate: String,
    val reqUpdatedDate: String,
    val requestId: String,
    val employeeId: String,
    val employeeName: String,
    val callingCode: String,
    val primaryMobile: String,
    val emailId: String,
    val senderId: String,
    val senderName: String,
    val requestTypeId: String,
    val requestTypeName: String,
    val requestStatusId: String,
    val requestStatusTypeName: String,
    val subRequestTypeId: String,
    val subRequestTypeName: String,
    val comment: String,
    val imagePath: String,
    val button: JSONArray,
    val requestedData: RequestedData,
    val requestLogs: List<RequestLogs>
)
