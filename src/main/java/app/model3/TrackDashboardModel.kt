package app.model3

/**
 * Every value, counts and minutes included, is held as a String; each emoji field accompanies one
 * metric.
 */
data class TrackDashboardModel(
    val employeeid: String,
    val consistentstreak: String,
    val latemarkcount: String,
    val latemarkminute: String,
    val workingdayovertimecount: String,
    val workingdayovertimeminute: String,
    val nonworkingdayovertimecount: String,
    val nonworkingdayovertimeminute: String,
    val pendingrequestcount: String,
    val lastupdatedat: String,
    val consistentstreakemoji: String,
    val latemarkcountemoji: String,
    val workingdayovertimeminuteemoji: String,
    val nonworkingdayovertimeminuteemoji: String
)
