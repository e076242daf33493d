/*
 * Stand-in for the broadcast receiver of net.gotev:uploadservice 3.x, which the app uses beside the
 * 4.x API (see UploadServiceConfig.kt): it receives the same status broadcasts as the 4.x observers
 * and reports them the 3.x way. A server's error answer comes to onError with the response and no
 * exception; a failure with the exception and no response; a stopped upload to onCancelled.
 */
package net.gotev.uploadservice

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import net.gotev.uploadservice.data.BroadcastData
import net.gotev.uploadservice.data.UploadStatus
import net.gotev.uploadservice.exceptions.UploadError
import net.gotev.uploadservice.exceptions.UserCancelledUploadException

open class UploadServiceBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val data = BroadcastData.fromIntent(intent) ?: return
        val info = UploadInfo(data.uploadInfo)
        when (data.status) {
            UploadStatus.InProgress -> onProgress(context, info)
            UploadStatus.Success -> onCompleted(context, info, ServerResponse(data.serverResponse!!))
            UploadStatus.Error -> when (val e = data.exception) {
                is UserCancelledUploadException -> onCancelled(context, info)
                is UploadError -> onError(context, info, ServerResponse(e.serverResponse), null)
                else -> onError(context, info, null, e as? Exception ?: Exception(e))
            }
            UploadStatus.Completed -> {}
        }
    }

    open fun register(context: Context) {
        val filter = IntentFilter(UploadServiceConfig.broadcastStatusAction)
        if (Build.VERSION.SDK_INT >= 33) context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED)
        else context.registerReceiver(this, filter)
    }

    open fun unregister(context: Context) = context.unregisterReceiver(this)

    open fun onProgress(context: Context?, uploadInfo: UploadInfo?) {}

    open fun onError(context: Context?, uploadInfo: UploadInfo?, serverResponse: ServerResponse?, exception: Exception?) {}

    open fun onCompleted(context: Context?, uploadInfo: UploadInfo?, serverResponse: ServerResponse?) {}

    open fun onCancelled(context: Context?, uploadInfo: UploadInfo?) {}
}
