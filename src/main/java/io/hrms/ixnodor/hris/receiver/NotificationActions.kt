package io.hrms.ixnodor.hris.receiver

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

// Static object can be accessed in Kotlin directly
class NotificationActions {
    companion object {
        // intent.action
        var actionPrefix = "io.hrms.ixnodor.notification.action"

        // extra key holding the action value
        val actionKey = "action"

        // extra key holding the upload id
        val uploadIdKey = "uploadId"

        // across different actions
        val cancelAction = "cancelUpload"

        // get pending intent for the cancel action
        fun createCancelPendingIntent(context: Context, requestCode: Int, uploadID: String): PendingIntent{
            // The receiver matches on this action string. FLAG_UPDATE_CURRENT reuses a
            // PendingIntent with the same request code and replaces its extras, so distinct
            // request codes keep each upload's cancel id apart.
            val intent = Intent(actionPrefix).setClass(context, NotificationActionsReceiver::class.java) // intent to the receiver
            with(intent){
                putExtra(actionKey, cancelAction)
                putExtra(uploadIdKey, uploadID)
            }
            // this intent to the broadcast receiver
            return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
    }
}
