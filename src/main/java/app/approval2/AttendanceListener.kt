package app.approval2

/**
 * Outcome of InsertLogsRequest: the activity log was written, or the message why not.
 */
interface AttendanceListener {
    fun onSuccess()
    fun onError(message: String)
}
