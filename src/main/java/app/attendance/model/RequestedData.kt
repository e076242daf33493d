/*
 * Groups delete, insert and update lists of InsertDeleteUpdate entries with a comment and a shift
 * date.
 */
package app.attendance.model

data class RequestedData(
    val delete: ArrayList<InsertDeleteUpdate>,
    val insert: ArrayList<InsertDeleteUpdate>,
    val update: ArrayList<InsertDeleteUpdate>,
    val comment: String,
    val shiftdate: String
)
