/*
 * Posts one local notification that opens SplashScreenActivity when tapped. On Android 8.0 and
 * later it first registers a high-importance channel whose id is the package name, then builds the
 * notification against that channel. Older versions use the sound and vibration set on the builder
 * itself.
 */
package app.approval2

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import io.hrms.ixnodor.R
import io.hrms.ixnodor.splashscreen.view.SplashScreenActivity

class NotificationHelper {
    fun showNotification(context: Context, title: String, messageBody: String) {
        // Because the id is fixed, each new notification replaces any earlier one still shown
        // instead of adding another.
        val notificationId = 213123
        val channelId = context.packageName
        val intent = Intent(context, SplashScreenActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_ONE_SHOT lets the intent fire only once. FLAG_IMMUTABLE is required for
        // PendingIntents on apps targeting Android 12 and later.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId,
                "General",
                NotificationManager.IMPORTANCE_HIGH)
            channel.enableLights(true)
            channel.lightColor = ContextCompat.getColor(context, R.color.orange)
            channel.setShowBadge(true)
            channel.enableVibration(true)
            channel.setSound(defaultSoundUri, null)
            channel.vibrationPattern = longArrayOf(500, 1000)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            // Creating a channel that already exists does not change its importance, sound or
            // vibration. Edits to these settings therefore reach only fresh installs or a new
            // channel id.
            notificationManager.createNotificationChannel(channel)
        }
        val notificationBuilder =
            NotificationCompat.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))
                .setSmallIcon(R.mipmap.ic_launcher_logo)
                .setVibrate(longArrayOf(500, 1000))
                .setSound(defaultSoundUri)
                .setAutoCancel(false)
                .setContentIntent(pendingIntent)
        // setAutoCancel(false) keeps the notification shown after the user taps it.
        notificationManager.notify(notificationId, notificationBuilder.build())
    }
}
