package app.leave.gift

/**
 * The same data as ObraVoRequestedData (gifted-to name, leave and count under the names the detail
 * screen reads) but a distinct type, so instances never compare equal.
 */
data class RequestedData(
    val employeeid: String,
    val giftedbyleaveid: String,
    val giftedbyleavepolicyid: String,
    val giftedbyleavetypeid: String,
    val gifteddate: String,
    val department: String,
    val designation: String,
    val leavetypename: String,
    val monthid: String,
    val name: String
)
