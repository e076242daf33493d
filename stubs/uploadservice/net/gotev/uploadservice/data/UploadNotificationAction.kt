/*
 * Stand-in for net.gotev:uploadservice 4.x (see net/gotev/uploadservice/UploadServiceConfig.kt):
 * a button of the upload notification.
 */
package net.gotev.uploadservice.data

import android.app.PendingIntent

data class UploadNotificationAction(val icon: Int, val title: CharSequence, val intent: PendingIntent)
