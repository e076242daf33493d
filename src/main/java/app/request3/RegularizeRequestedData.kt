package app.request3

/**
 * One regularization request's shift date, in/out times, and request type.
 */
data class RegularizeRequestedData(
    val shiftdate: String,
    val intime: String,
    val indate: String,
    val outtime: String,
    val outdate: String,
    val workrequesttypeid: String,
    val workrequesttypename: String
)
