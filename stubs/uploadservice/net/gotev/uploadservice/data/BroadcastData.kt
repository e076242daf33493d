/*
 * Stand-in for net.gotev:uploadservice 4.x (see net/gotev/uploadservice/UploadServiceConfig.kt):
 * one event of an upload, as the status broadcast carries it to the observers and receivers.
 */
package net.gotev.uploadservice.data

import android.content.Context
import android.content.Intent
import net.gotev.uploadservice.UploadServiceConfig
import net.gotev.uploadservice.network.ServerResponse
import java.io.Serializable

enum class UploadStatus { InProgress, Success, Error, Completed }

class BroadcastData(
    val status: UploadStatus,
    val uploadInfo: UploadInfo,
    val serverResponse: ServerResponse? = null,
    val exception: Throwable? = null
) : Serializable {
    fun send(context: Context) = context.sendBroadcast(
        Intent(UploadServiceConfig.broadcastStatusAction).setPackage(context.packageName).putExtra(EXTRA, this)
    )

    companion object {
        private const val EXTRA = "broadcastData"

        @Suppress("DEPRECATION")
        fun fromIntent(intent: Intent?): BroadcastData? =
            if (intent?.action == UploadServiceConfig.broadcastStatusAction) intent.getSerializableExtra(EXTRA) as? BroadcastData
            else null
    }
}
