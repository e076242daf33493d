/*
 * Handles the cancel broadcast built by NotificationActions.createCancelPendingIntent. When both
 * the intent action and the action extra match, it stops the upload with that id through
 * UploadService.
 */
package io.hrms.ixnodor.hris.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import net.gotev.uploadservice.UploadService

class NotificationActionsReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == NotificationActions.actionPrefix) {
            val action = intent.getStringExtra(NotificationActions.actionKey)
            // Handle cancel action
            if (action == NotificationActions.cancelAction) {
                // extract upload id
                val uploadId = intent.getStringExtra(NotificationActions.uploadIdKey) ?: ""
                // A missing upload id extra becomes an empty string, and that empty id is still
                // passed on to stopUpload.
                cancelUpload(context!!, uploadId)
            }
        }
    }

    private fun cancelUpload(context: Context, uploadId: String) {
        Log.e("CANCEL_UPLOAD", "User requested cancellation of upload with ID: $uploadId")
        UploadService.stopUpload(uploadId)
    }

}
