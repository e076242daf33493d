/*
 * Callback contract pairing a message-type notice with an error message string.
 */
package app.approval2

interface AutoRequestListener {
    fun onMessage(type: String)
    fun onError(message: String)
}
