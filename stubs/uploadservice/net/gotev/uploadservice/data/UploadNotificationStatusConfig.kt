/*
 * Stand-in for net.gotev:uploadservice 4.x (see net/gotev/uploadservice/UploadServiceConfig.kt):
 * how the upload notification looks in one state (progress, success, error or cancelled).
 */
package net.gotev.uploadservice.data

import android.app.PendingIntent
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat

data class UploadNotificationStatusConfig @JvmOverloads constructor(
    var title: String,
    var message: String,
    var iconResourceID: Int = android.R.drawable.ic_menu_upload,
    var iconColorResourceID: Int = NotificationCompat.COLOR_DEFAULT,
    var largeIcon: Bitmap? = null,
    var clickIntent: PendingIntent? = null,
    val actions: ArrayList<UploadNotificationAction> = ArrayList(3),
    /** Tapping the notification dismisses it. */
    var clearOnAction: Boolean = false,
    /** The notification is removed as soon as the upload reaches this state. */
    var autoClear: Boolean = false
)
