/*
 * Stand-in for net.gotev:uploadservice 4.x (see net/gotev/uploadservice/UploadServiceConfig.kt):
 * passes the status broadcasts of the upload it subscribed to on to a delegate, while the
 * lifecycle owner is resumed.
 */
package net.gotev.uploadservice.observer.request

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import net.gotev.uploadservice.UploadRequest
import net.gotev.uploadservice.UploadService
import net.gotev.uploadservice.UploadServiceConfig
import net.gotev.uploadservice.data.BroadcastData
import net.gotev.uploadservice.data.UploadStatus

class RequestObserver(
    private val context: Context,
    lifecycleOwner: LifecycleOwner,
    private val delegate: RequestObserverDelegate
) : BroadcastReceiver(), DefaultLifecycleObserver {
    private var subscribedUploadID: String? = null
    private var registered = false

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /** Starts the request and follows it. */
    fun subscribe(request: UploadRequest<*>) {
        subscribedUploadID = request.startUpload()
    }

    override fun onResume(owner: LifecycleOwner) = register()

    override fun onPause(owner: LifecycleOwner) = unregister()

    fun register() {
        if (!registered) {
            val filter = IntentFilter(UploadServiceConfig.broadcastStatusAction)
            if (Build.VERSION.SDK_INT >= 33) context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED)
            else context.registerReceiver(this, filter)
            registered = true
        }
        subscribedUploadID?.let {
            if (it !in UploadService.taskList) {
                subscribedUploadID = null
                delegate.onCompletedWhileNotObserving()
            }
        }
    }

    fun unregister() {
        if (registered) context.unregisterReceiver(this)
        registered = false
    }

    override fun onReceive(context: Context, intent: Intent?) {
        val data = BroadcastData.fromIntent(intent) ?: return
        val info = data.uploadInfo
        if (info.uploadId != subscribedUploadID) return
        when (data.status) {
            UploadStatus.InProgress -> delegate.onProgress(context, info)
            UploadStatus.Success -> delegate.onSuccess(context, info, data.serverResponse!!)
            UploadStatus.Error -> delegate.onError(context, info, data.exception!!)
            UploadStatus.Completed -> {
                subscribedUploadID = null
                delegate.onCompleted(context, info)
            }
        }
    }
}
