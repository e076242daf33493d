/*
 * Callbacks a screen offers for a loader, toasts, dialogs and closing.
 */
package contract

interface ResultView {
    fun hideLoader()

    fun showLoader()

    fun showToast(message: String)

    fun showDialog(title: String, message: String)

    fun close()
}
