/*
 * Describes one leave entry as ids paired with display names for leave, type, category, and start
 * and end kind, plus a date range, totals and an unpaid flag.
 */
package app.request2

data class LeaveRequestedData(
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
