/*
 * Signals success without data, or failure with a message and code.
 */
package app.approval2

interface ResultCallback {
    fun onSuccess()
    fun onError(msg: String, code: String)
}
