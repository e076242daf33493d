/*
 * Callback for an approval action: a success message, or a failure message with a code.
 */
package app.approval2

interface ApprovalActionCallback {
    fun onSuccess(message: String)
    fun onFailed(message: String, code: String)
}
