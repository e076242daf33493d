/*
 * Holds one log entry of a leave request as strings. From outside, only four fields can be read:
 * the status type name, the actioner's name and message, and the added date.
 */
package app.holiday.model

/**
 * Every id and the image path stay private, so callers can set them only through the constructor.
 */
data class RequestLogs(
    private val leaverequestlogid: String,
    private val leavetypeid: String,
    private val leavetypename: String,
    private val leavecategoryid: String,
    private val leavecategoryname: String,
    private val leaverequestid: String,
    private val leaverequesttypeid: String,
    private val leaverequesttypename: String,
    private val leaveid: String,
    private val leavename: String,
    private val requeststatusid: String,
    val requestStatusTypeName: String,
    private val actioneremployeeid: String,
    val actionerName: String,
    val actionerMessage: String,
    private val imagepath: String,
    val reqLogAddedDate: String
)
