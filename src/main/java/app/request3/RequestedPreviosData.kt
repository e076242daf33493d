package app.request3

/**
 * Has the same field set as RegularizeRequestedData, kept as a separate type.
 */
data class RequestedPreviosData(
    val shiftdate: String,
    val intime: String,
    val indate: String,
    val outtime: String,
    val outdate: String,
    val workrequesttypeid: String,
    val workrequesttypename: String
)
