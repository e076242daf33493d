/*
 * Lifecycle contract covering start, stop, retry, and showing an error message.
 */
package app.presenter6

interface LoadCallback {
    fun onStart()
    fun onStop()
    fun showError(errorMessage: String)
    fun onRetry()
}
