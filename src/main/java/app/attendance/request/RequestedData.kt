/*
 * Same fields as RequestedClockinData except requestTypeName; nested inside RequestDetail.request.
 */
package app.attendance.request

data class RequestedData (

    val date: String,
    val time: String,
    val indate: String,
    val outtime: String,
    val outdate: String,
    val workrequesttypeid: String,
    val requestTypeName: String
    )
