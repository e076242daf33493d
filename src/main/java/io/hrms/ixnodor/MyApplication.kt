/*
 * Sets up process-wide state when the application starts. It saves itself as the singleton, builds
 * the notification channel id, registers that channel, and passes the same id to the upload
 * service. It then chooses keys for the build type through ServerConfig and points
 * AppConfig.storagePath at the cache directory.
 */
package io.hrms.ixnodor

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import net.gotev.uploadservice.UploadServiceConfig

class MyApplication : Application() {
    override fun onCreate() {
        // The instance is assigned before anything else, so the getInstance call on the next lines
        // does not fail.
        instance = this
        super.onCreate()
        // The id is the package name plus ".leave"; for example, "a.b" gives "a.b.leave".
        notificationChannelId = getInstance().packageName + ".leave"
        createNotificationChannel2()
        UploadServiceConfig.initialize(
            this,
            notificationChannelId,
            false
        )
        UploadServiceConfig.idleTimeoutSeconds = 60000
        // The constructor is called only for its side effect, which is filling the key fields of
        // AppConfig.
        ServerConfig(BuildConfig.BUILD_TYPE)
        AppConfig.storagePath = this.cacheDir.absolutePath + "/"
    }

    private fun createNotificationChannel2() {
        // Notification channels exist only from Android O onward, so on older versions no channel
        // is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                notificationChannelId,
                "exampleapp.leave",
                NotificationManager.IMPORTANCE_HIGH
            )

            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    companion object {
        private var instance: MyApplication? = null
        var notificationChannelId = ""
            private set

        /**
         * Calling this before onCreate has run throws a NullPointerException.
         */
        fun getInstance(): MyApplication {
            return instance!!
        }
    }
}
