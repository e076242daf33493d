/*
 * Callback pair: success without data, or failure with a message.
 */
package app.approval2

interface UniqueDocNameListener {
    fun onSuccess()
    fun onError(message: String)
}
