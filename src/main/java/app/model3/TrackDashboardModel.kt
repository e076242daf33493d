/*
 * Carries dashboard figures for one employee id, all as strings: streak, late-mark, overtime and
 * pending-request values, several paired with an emoji string.
 */
package app.model3

data class TrackDashboardModel(
    val employeeid: String,
    val consistentStreak: String,
    val lateMarkCount: String,
    val latemarkminute: String,
    val workingdayovertimecount: String,
    val workingDayOvertimeMinute: String,
    val nonworkingdayovertimecount: String,
    val nonWorkingDayOvertimeMinute: String,
    val pendingRequestCount: String,
    val lastUpdatedAt: String,
    val consistentStreakEmoji: String,
    val lateMarkCountEmoji: String,
    val workingDayOvertimeMinuteEmoji: String,
    val nonWorkingDayOvertimeMinuteEmoji: String
)
