/*
 * Declares callbacks for start, OTP-sent, submission, cancellation, error and warning events.
 */
package callbacks

interface ActionListener {
    fun onCancelled()
    fun onOtpSent()
    fun onStarted()
    fun onSubmitted(task: String, message: String)
    fun onError(message: String)
    fun onWarning(message: String)
}
