/*
 * Holds one RequestDetail result alongside an error string, both immutable.
 */
package app.attendance.request

data class ClockInRequestModel (

    val result: RequestDetail,
    val error: String
)
