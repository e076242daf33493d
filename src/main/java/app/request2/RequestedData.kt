/*
 * Has the same fields, in the same order and types, as LeaveRequestedData, yet Kotlin treats the
 * two as unrelated types, so moving data between them means copying each field.
 */
package app.request2

data class RequestedData(
    val attachmenturl: String,
    val leaveid: String,
    val leavename: String,
    val parentleaveid: String,
    val leavetypeid: String,
    val leavetypename: String,
    val leavecategoryid: String,
    val leavecategoryname: String,
    val fromdatetime: String,
    val todatetime: String,
    val totaldaycount: String,
    val totaltime: String,
    val leavestarttypeid: String,
    val leavestarttypename: String,
    val leaveendtypeid: String,
    val leaveendtypename: String,
    val isunpaid: Boolean,
    val date: String
)
