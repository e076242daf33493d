/*
 * Callback reporting that an upload started, or that it failed with a message and a code.
 */
package app.approval2

interface UploadStatusCallback {
    fun onStarted()
    fun onFailed(message: String, code: String)
}
