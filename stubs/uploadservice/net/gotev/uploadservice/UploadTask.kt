/*
 * Stand-in for net.gotev:uploadservice 4.x (see UploadServiceConfig.kt): one upload at work. It
 * sends the request through OkHttp, tries again after a failure (waiting longer each time) up to
 * the request's retries, and reports progress and the end (success, error or cancelled, then
 * completed) in status broadcasts and in the upload's notification.
 */
package net.gotev.uploadservice

import android.app.NotificationManager
import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import net.gotev.uploadservice.data.BroadcastData
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.data.UploadNotificationConfig
import net.gotev.uploadservice.data.UploadNotificationStatusConfig
import net.gotev.uploadservice.data.UploadStatus
import net.gotev.uploadservice.exceptions.UploadError
import net.gotev.uploadservice.exceptions.UserCancelledUploadException
import net.gotev.uploadservice.network.ServerResponse
import okhttp3.Call
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/**
 * Unlike the library, where UploadTask is a public abstract class whose subclasses each build and
 * send their own kind of upload, this stub is one internal, concrete task that is given a finished
 * OkHttp request and sends it as it is.
 */
internal class UploadTask(
    private val context: Context,
    val id: String,
    private val maxRetries: Int,
    private val notification: UploadNotificationConfig?,
    private val request: Request
) : Runnable {
    @Volatile
    private var shouldContinue = true
    @Volatile
    private var call: Call? = null
    private var startTime = 0L
    private var uploadedBytes = 0L
    private var totalBytes = 0L
    private var attempts = 0
    private var lastProgressTime = 0L
    private val notificationId = id.hashCode()

    private val info get() = UploadInfo(id, startTime, uploadedBytes, totalBytes, attempts)

    fun cancel() {
        shouldContinue = false
        call?.cancel()
    }

    override fun run() {
        startTime = System.currentTimeMillis()
        notification?.let { notify(it.progress, ongoing = true) }
        var waitSeconds = UploadServiceConfig.initialWaitTimeSeconds
        while (shouldContinue) {
            try {
                val response = upload()
                if (shouldContinue) end(response, null)
                break
            } catch (e: Throwable) {
                if (!shouldContinue) break
                if (attempts >= maxRetries) {
                    end(null, e)
                    break
                }
                attempts++
                Log.e(TAG, "Error in uploadId $id on attempt $attempts. Waiting ${waitSeconds}s before next attempt.", e)
                val until = System.currentTimeMillis() + waitSeconds * 1000L
                while (shouldContinue && System.currentTimeMillis() < until) Thread.sleep(50)
                waitSeconds = minOf(waitSeconds * UploadServiceConfig.retryMultiplier, UploadServiceConfig.maxWaitTimeSeconds)
            }
        }
        if (!shouldContinue) end(null, UserCancelledUploadException())
    }

    private fun upload(): ServerResponse {
        val body = request.body!!
        totalBytes = body.contentLength()
        val counted = object : RequestBody() {
            override fun contentType(): MediaType? = body.contentType()
            override fun contentLength() = body.contentLength()
            override fun writeTo(sink: BufferedSink) {
                uploadedBytes = 0
                val counter = object : ForwardingSink(sink) {
                    override fun write(source: Buffer, byteCount: Long) {
                        super.write(source, byteCount)
                        uploadedBytes += byteCount
                        progress()
                    }
                }.buffer()
                body.writeTo(counter)
                counter.flush()
            }
        }
        val call = UploadServiceConfig.httpStack.newCall(request.newBuilder().method(request.method, counted).build())
        this.call = call
        if (!shouldContinue) call.cancel()
        return call.execute().use { response ->
            ServerResponse(response.code, response.body?.bytes() ?: ByteArray(0),
                LinkedHashMap(response.headers.toMap()))
        }
    }

    /** Reports the bytes sent, at most every uploadProgressNotificationIntervalMillis, and always the last. */
    private fun progress() {
        val now = System.currentTimeMillis()
        if (now - lastProgressTime < UploadServiceConfig.uploadProgressNotificationIntervalMillis && uploadedBytes < totalBytes) return
        lastProgressTime = now
        BroadcastData(UploadStatus.InProgress, info).send(context)
        notification?.let { notify(it.progress, ongoing = true) }
    }

    /** The end: a response the server accepted, or an error (its refusal, a failure, a cancel). */
    private fun end(response: ServerResponse?, exception: Throwable?) {
        val info = info
        val error = exception ?: response!!.takeUnless { it.isSuccessful }?.let { UploadError(it) }
        UploadService.taskCompleted(id)
        if (error == null) {
            BroadcastData(UploadStatus.Success, info, response).send(context)
            notification?.let { notify(it.success, ongoing = false) }
        } else {
            BroadcastData(UploadStatus.Error, info, exception = error).send(context)
            notification?.let { notify(if (error is UserCancelledUploadException) it.cancelled else it.error, ongoing = false) }
        }
        BroadcastData(UploadStatus.Completed, info).send(context)
    }

    private fun notify(status: UploadNotificationStatusConfig, ongoing: Boolean) {
        val config = notification!!
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (!ongoing && status.autoClear) {
            manager.cancel(notificationId)
            return
        }
        val builder = NotificationCompat.Builder(context, config.notificationChannelId)
            .setContentTitle(status.title)
            .setContentText(status.message)
            .setContentIntent(status.clickIntent)
            .setSmallIcon(status.iconResourceID)
            .setLargeIcon(status.largeIcon)
            .setColor(status.iconColorResourceID)
            .setOnlyAlertOnce(ongoing)
            .setOngoing(ongoing)
        status.actions.forEach { builder.addAction(it.icon, it.title, it.intent) }
        if (ongoing) builder.setProgress(100, info.progressPercent, false)
        else builder.setProgress(0, 0, false).setAutoCancel(status.clearOnAction)
        if (!ongoing && config.isRingToneEnabled && Build.VERSION.SDK_INT < 26)
            builder.setSound(RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION))
        manager.notify(notificationId, builder.build())
    }

    private companion object {
        const val TAG = "UploadService"
    }
}
