/*
 * Holds a RequestResult list and an error string; a plain class, so compared by reference.
 */
package app.attendance.request

class RequestListModel (

    val result: ArrayList<RequestResult>,
    val error: String
)
