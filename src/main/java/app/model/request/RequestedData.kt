/*
 * Holds the details of one request as plain strings: date range, in and out times, shift date, raw
 * value, leave classification and comp-off fields.
 */
package app.model.request

data class RequestedData(
    val fromDate: String,
    val toDate: String,
    val inTime: String,
    val outTime: String,
    val inDate: String,
    val outDate: String,
    val shiftDate: String,
    val rawValue: String,
    val leaveId: String,
    val leaveName: String,
    val leaveTypeId: String,
    val leaveTypeName: String,
    val leaveCategoryId: String,
    val leaveCategoryName: String,
    val etCreditCompOffId: String,
    val compOffRequestData: String
)
