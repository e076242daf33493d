/*
 * Describes one upcoming leave request: its ids, from and to date-times as strings, leave name and
 * emoji.
 */
package app.model3

data class UpcomingLeavesDashboardModel(
    val leaverequestid: String,
    val leaveTypeId: String,
    val leaveid: String,
    val leavepolicyid: String,
    val fromDateTime: String,
    val toDateTime: String,
    val leaveName: String,
    val emoji: String
)
