/*
 * Stand-in for net.gotev:uploadservice 4.x (android-upload-service; the registry serves only 3.3,
 * whose UploadService and UploadRequest clash with the 4.x classes of the same names).
 * UploadServiceConfig: the library's global settings, with the members the app sets. The HTTP
 * goes through OkHttp, as with the library's OkHttp stack.
 */
package net.gotev.uploadservice

import android.app.Application
import okhttp3.OkHttpClient

object UploadServiceConfig {
    private var app: Application? = null

    /** The application the uploads, broadcasts and notifications run in. */
    @JvmStatic
    val context: Application
        get() = app ?: throw IllegalStateException("You have to call UploadServiceConfig.initialize")

    /** The notification channel a request's notification config names when it has none of its own. */
    @JvmStatic
    var defaultNotificationChannel: String? = null
        private set

    @JvmStatic
    var isDebug = false
        private set

    /** Seconds an idle upload worker waits for new uploads before it stops. */
    @JvmStatic
    var idleTimeoutSeconds = 10

    @JvmStatic
    val httpStack = OkHttpClient()

    /** Minimum time between two progress reports of an upload. */
    const val uploadProgressNotificationIntervalMillis = 1000L / 6

    // Retry policy: the wait before a retry starts at 1 s and doubles up to 100 s.
    const val initialWaitTimeSeconds = 1
    const val maxWaitTimeSeconds = 100
    const val retryMultiplier = 2
    const val defaultMaxRetries = 3

    /** The action of the status broadcasts the observers and receivers listen to. */
    @JvmStatic
    val broadcastStatusAction: String
        get() = "${context.packageName}.uploadservice.broadcast.status"

    @JvmStatic
    fun initialize(context: Application, defaultNotificationChannel: String, debug: Boolean) {
        app = context
        this.defaultNotificationChannel = defaultNotificationChannel
        isDebug = debug
    }
}
