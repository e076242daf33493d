/*
 * Lets a caller receive start, cancel, retry, OTP-sent, error and message events.
 */
package listeners

interface Callback2 {
    fun onCancel()
    fun onRetry()
    fun onOtpSent()
    fun onStart2()
    fun onError(msg:String)
    fun onMessage(result:String)
}
