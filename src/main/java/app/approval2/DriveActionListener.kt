/*
 * A callback pair: one call signals completion, the other carries a typed text message.
 */
package app.approval2

interface DriveActionListener {
    fun onComplete()
    fun onMessage(type: String, message: String)
}
