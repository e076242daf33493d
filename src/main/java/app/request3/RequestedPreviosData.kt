/*
 * Holds the shift date, the in and out times with their dates, and the work request type.
 */
package app.request3

data class RequestedPreviosData(
    val shiftDate: String,
    val inTime: String,
    val inDate: String,
    val outTime: String,
    val outDate: String,
    val workrequesttypeid: String,
    val workRequestTypeName: String
)
