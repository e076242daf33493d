/*
 * Reports either a success string or an error message with a status code.
 */
package app.leave.init

interface LeaveInitCallback {
    fun onSuccess(result: String)

    fun onError(errorMessage: String, statusCode: String)
}
