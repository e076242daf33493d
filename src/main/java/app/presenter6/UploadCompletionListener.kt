package app.presenter6

/**
 * Told by FolderUploadSheet when files picked there have been uploaded, so the caller reloads
 * its folder.
 */
interface UploadCompletionListener {
    fun onUploadComplete()
}
