/*
 * Callback for upload progress messages and for an upload being cancelled.
 */
package app.approval2

interface UploadProgressCallback {
    fun onProgress(message: String)
    fun onCancelled()
}
