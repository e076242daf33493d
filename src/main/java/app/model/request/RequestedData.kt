package app.model.request

/**
 * One shape serves every request type, so fields a type doesn't use still need a non-null String.
 */
data class RequestedData(
    val fromdate: String,
    val todate: String,
    val intime: String,
    val outtime: String,
    val indate: String,
    val outdate: String,
    val shiftdate: String,
    val rawvalue: String,
    val leaveid: String,
    val leavename: String,
    val leavetypeid: String,
    val leavetypename: String,
    val leavecategoryid: String,
    val leavecategoryname: String,
    val etcreditcompoffid: String,
    val compoffrequestdata: String
)
