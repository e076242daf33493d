/*
 * Holds one employee's dated event with a count, flagging birthday, work or marriage anniversary.
 */
package app.model3

data class EmployeeEvent(
    val employeeId: String,
    val fullName: String,
    val date: String,
    val count: String,
    val birthday: Boolean,
    val workAnniversary: Boolean,
    val marriageAnniversary: Boolean
)
