package app.attendance.request

/**
 * This has the same fields as RequestedData but is a separate type, so the two never compare
 * equal.
 */
data class RequestedClockinData (

    val shiftdate: String,
    val intime: String,
    val indate: String,
    val outtime: String,
    val outdate: String,
    val workrequesttypeid: String,
    val workrequesttypename: String
)
