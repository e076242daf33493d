/*
 * Holds one automatic request row: requester, type, status, leave ids, action buttons and
 * requested data, plus a mutable selection flag.
 */
package app.model.request

import org.json.JSONArray

/**
 * Because isSelected is a constructor var, changing it changes equals and hashCode; callingCode is
 * the only nullable field.
 */
data class AutoRequestListModel (

    val totalCount: String,
    val reqAddedDate:String,
    val reqUpdatedDate:String,
    val reqUpdatedDateTime:String,
    val requestId:String,
    val employeeId:String,
    val employeeName:String,
    val callingCode:String?,
    val primaryMobile:String,
    val emailId:String,
    val senderId:String,
    val senderName:String,
    val requestTypeId:String,
    val requestTypeName:String,
    val subRequestTypeId:String,
    val subRequestTypeName:String,
    val requestStatusId:String,
    val requestStatusTypeName:String,
    val comment:String,
    val imagePath:String,
    val button: JSONArray,
    val leaveid:String,
    val leavetypeid:String,
    val leavecategoryid:String,
    val requestedData: DataRequested, var isSelected: Boolean
)
