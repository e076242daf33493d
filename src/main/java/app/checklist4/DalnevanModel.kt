/*
 * Immutable data holder for checklist and employee ids, a full name and an image path.
 */
package app.checklist4

data class DalnevanModel(
    private val empchecklistactivityid:String,
    val empchecklistid: String,
    val employeeid: String,
    val fullname: String,
    val imagepath: String
)
