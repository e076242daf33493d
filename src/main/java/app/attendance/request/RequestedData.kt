package app.attendance.request

/**
 * This mirrors RequestedClockinData field for field, but equality holds only within this type.
 */
data class RequestedData (

    val shiftdate: String,
    val intime: String,
    val indate: String,
    val outtime: String,
    val outdate: String,
    val workrequesttypeid: String,
    val workrequesttypename: String
    )
