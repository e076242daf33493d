package app.leave.gift

/**
 * Every field, counts and dates included, is a non-null String, holding the same values as
 * RequestedData.
 */
data class ObraVoRequestedData(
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
