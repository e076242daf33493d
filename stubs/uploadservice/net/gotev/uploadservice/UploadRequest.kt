/*
 * Stand-in for net.gotev:uploadservice 4.x (see UploadServiceConfig.kt): the base of the upload
 * requests. startUpload hands the request to UploadService, which runs it in the background;
 * subscribe starts it and reports its events to a delegate while the lifecycle owner is resumed.
 */
package net.gotev.uploadservice

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import net.gotev.uploadservice.data.UploadNotificationConfig
import net.gotev.uploadservice.observer.request.RequestObserver
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import okhttp3.Request
import java.util.UUID

abstract class UploadRequest<B : UploadRequest<B>>(protected val context: Context, protected var serverUrl: String) {
    private var uploadId = UUID.randomUUID().toString()
    private var maxRetries = UploadServiceConfig.defaultMaxRetries
    private var notificationConfig: ((context: Context, uploadId: String) -> UploadNotificationConfig)? = null

    init {
        require(serverUrl.isNotBlank()) { "Server URL cannot be empty" }
    }

    /** The HTTP request to send, built when the upload starts. */
    protected abstract fun httpRequest(): Request

    /** Starts the upload in the background and returns its id. */
    open fun startUpload(): String {
        UploadService.start(
            UploadTask(UploadServiceConfig.context, uploadId, maxRetries,
                notificationConfig?.invoke(context, uploadId), httpRequest())
        )
        return uploadId
    }

    /** Starts the upload; its events reach the delegate while lifecycleOwner is resumed. */
    fun subscribe(context: Context, lifecycleOwner: LifecycleOwner, delegate: RequestObserverDelegate): RequestObserver =
        RequestObserver(context, lifecycleOwner, delegate).apply { subscribe(this@UploadRequest) }

    fun setUploadID(uploadID: String): B {
        uploadId = uploadID
        return self()
    }

    /** How many more times a failed upload (not one the server refused) is tried again. */
    fun setMaxRetries(maxRetries: Int): B {
        this.maxRetries = maxRetries
        return self()
    }

    fun setNotificationConfig(config: (context: Context, uploadId: String) -> UploadNotificationConfig): B {
        notificationConfig = config
        return self()
    }

    @Suppress("UNCHECKED_CAST")
    protected fun self(): B = this as B
}
