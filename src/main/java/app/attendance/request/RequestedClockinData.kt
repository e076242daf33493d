/*
 * Holds requested dates and times as strings, nested inside RequestResult.requestedData.
 */
package app.attendance.request

data class RequestedClockinData (

    val date: String,
    val time: String,
    val indate: String,
    val outtime: String,
    val outdate: String,
    val workrequesttypeid: String,
    val requestType: String
)
