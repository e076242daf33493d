/*
 * Callbacks for dismiss, refresh, completion, and error events with a message.
 */
package app.callbacks4

interface BaseCallback {

    fun onDismiss()

    fun onRefresh()

    fun onComplete()

    fun onError(value: String)

}
