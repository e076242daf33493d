package app.model3

/**
 * All fields are non-null. date and count stay strings here.
 */
data class Event(
    val employeeid: String,
    val fullname: String,
    val date: String,
    val count: String,
    val isbirthday: Boolean,
    val isworkanniversary: Boolean,
    val ismarriageanniversary: Boolean
)
