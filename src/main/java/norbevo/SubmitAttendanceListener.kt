/*
 * Callbacks for the outcome of an attendance submission: success, error text, or server error with
 * its number.
 */
package norbevo

interface SubmitAttendanceListener {
    fun onServerError(message: String, number: String)
    fun onError(string: String)
    fun onSuccess()
}
