package app.model3

/**
 * From and to date-times stay plain strings; nothing here parses them.
 */
data class UpcomingLeavesDashboardModel(
    val leaverequestid: String,
    val leavetypeid: String,
    val leaveid: String,
    val leavepolicyid: String,
    val fromdatetime: String,
    val todatetime: String,
    val leavename: String,
    val emoji: String
)
