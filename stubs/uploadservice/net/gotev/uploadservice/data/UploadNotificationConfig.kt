/*
 * Stand-in for net.gotev:uploadservice 4.x (see net/gotev/uploadservice/UploadServiceConfig.kt):
 * the notification of an upload, on its channel, with one status config per state.
 */
package net.gotev.uploadservice.data

data class UploadNotificationConfig(
    val notificationChannelId: String,
    /** Plays the notification sound when the upload ends (before API 26; from 26 the channel decides). */
    val isRingToneEnabled: Boolean,
    val progress: UploadNotificationStatusConfig,
    val success: UploadNotificationStatusConfig,
    val error: UploadNotificationStatusConfig,
    val cancelled: UploadNotificationStatusConfig
)
