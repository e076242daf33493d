/*
 * Declares progress callbacks: progress start, started, finished, and an error with a nullable
 * message.
 */
package callbacks

interface ProgressListener {
    fun onProgressStart()
    fun onStarted()
    fun onFinished()
    fun onError2(message: String?)
}
