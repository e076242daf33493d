/*
 * Holds one log entry of a request; every field, including ids, paths and dates, is a String.
 */
package app.hr.model

data class RequestLogs(
    val requeststatusid: String,
    val requestStatusTypeName: String,
    val employeeid: String,
    val actionerName: String,
    val actionerMessage: String,
    val imagepath: String,
    val reqLogAddedDate: String
)
