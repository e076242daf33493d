package app.leave.gift

/**
 * Same fields as ObraVoRequestedData but a distinct type, so instances never compare equal.
 */
data class Requesteddata(
    val employeeid: String,
    val giftedbyleaveid: String,
    val giftedbyleavepolicyid: String,
    val giftedbyleavetypeid: String,
    val gifteddate: String,
    val leavecount: String,
    val leavename: String,
    val leavetypename: String,
    val monthid: String,
    val seekername: String
)
