/*
 * Holds the requested date, the start and end times with their dates, and the work request type.
 */
package app.request3

data class RegularizeRequestedData(
    val requestDate: String,
    val startTime: String,
    val indate: String,
    val endTime: String,
    val outdate: String,
    val workrequesttypeid: String,
    val workrequesttypename: String
)
