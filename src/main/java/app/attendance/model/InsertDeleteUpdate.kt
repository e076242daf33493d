/*
 * Carries a message and a transaction id, date-time and location as strings.
 */
package app.attendance.model

data class InsertDeleteUpdate(
    val message: String,
    val transactionid: String,
    val transactiondatetime: String,
    val transactionlocation: String
)
