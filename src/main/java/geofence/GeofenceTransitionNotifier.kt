/*
 * Turns one geofencing intent into an attendance action, doing all of its work while the object is
 * constructed. The constructor decodes the event and logs errors. For enter or exit transitions it
 * sets the transition words and calls processTransition; any other transition type only shows a
 * toast. With the auto-punch preference on, an online device hands the coordinates to
 * GeoAttendanceMarker. An offline device instead stores a row through DatabaseHelper, enqueues
 * MarkAttendanceWorker behind a network constraint, and posts a notice. With auto-punch off, it
 * posts a notification whose buttons send the transition and coordinates to
 * NotificationActionService.
 */
package geofence

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.approval2.GeoAttendanceMarker
import app.approval2.NotificationHelper
import app.database.DatabaseHelper
import app.services.ErrorMessages
import app.services.NotificationActionService
import app.storage.SessionPreferences
import app.text.AppUtils
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import io.hrms.ixnodor.R
import io.hrms.ixnodor.splashscreen.view.SplashScreenActivity
import io.hrms.ixnodor.workers.MarkAttendanceWorker
import java.util.Locale
import java.util.UUID

class GeofenceTransitionNotifier(private val context: Context, intent: Intent) {
    /**
     * Both strings stay empty unless the event is an enter or an exit.
     */
    private var transitionType: String = ""
    private var actionLabel: String = ""
    /**
     * These lateinit fields are assigned only in the non-error branch of init. processTransition
     * and showNotification read them, so those methods are only reached from that branch.
     */
    private lateinit var location: Location
    private lateinit var mySharedPreferences: SessionPreferences

    init {
        // fromIntent returns null when the intent holds no geofencing event, and then the
        // constructor does nothing.
        val geofenceTransitionIntent = GeofencingEvent.fromIntent(intent)
        if (geofenceTransitionIntent != null) {
            if (geofenceTransitionIntent.hasError()) {
                val errorMessage = ErrorMessages.getErrorMessage(
                    context,
                    geofenceTransitionIntent.errorCode
                )
                Log.e(TAG, errorMessage)
            } else {
                mySharedPreferences = SessionPreferences(context)
                //get the transition type (entry or exit)
                val geofenceTransition = geofenceTransitionIntent.geofenceTransition
                // Throws NullPointerException if the event carries no triggering location, before
                // any branch below runs.
                location = geofenceTransitionIntent.triggeringLocation!!
                // For example, a dwell transition (value 4) reaches the toast and skips
                // processTransition.
                if (geofenceTransition != Geofence.GEOFENCE_TRANSITION_ENTER && geofenceTransition != Geofence.GEOFENCE_TRANSITION_EXIT) {
                    Toast.makeText(
                        context,
                        "" + context.getString(R.string.geofence_trasnition_invalid_type, geofenceTransition),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    //if it's valid, get the geofences that generated the transition. More than 1 might be alerted for transition
                    geofenceTransitionIntent.triggeringGeofences
                    // The words the notifications and GeoAttendanceMarker read ("entered" marks a clock-in).
                    transitionType = if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) "entered" else "exited"
                    // The label appears in the notification text and, upper-cased, as the button
                    // text, e.g. "CLOCK IN".
                    actionLabel = if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) "clock in" else "clock out"
                    processTransition()
                }

            }
        }
    }

    private fun processTransition() {
        val shouldAutoPunchIn = mySharedPreferences.isAutoPunch()
        if (shouldAutoPunchIn) {
            AppUtils.appendToNotesFile("GeofenceTransitions : ${mySharedPreferences.isAutoPunch()}")
            // The last two resolveAddress arguments are passed as empty strings on this path.
            if (AppUtils.isNetworkAvailable(context)) {
                AppUtils.appendToNotesFile("GeofenceTransitions : Internet is on")
                val geoAttendanceMarker = GeoAttendanceMarker(context)
                val lat = location.latitude.toString()
                val lng = location.longitude.toString()
                AppUtils.appendToNotesFile("GeofenceTransitions : Lat : $lat Lng : $lng")
                geoAttendanceMarker.resolveAddress(transitionType, lat, lng, "", "")
            } else {
                val databaseHelper = DatabaseHelper(context)
                // A random UUID gives each offline transition its own row. The address is stored
                // as "no address" because nothing is resolved offline.
                val id = UUID.randomUUID().toString()
                val lat = location.latitude.toString()
                val lng = location.longitude.toString()
                val isAdded = databaseHelper.saveLatLong(
                    transitionType,
                    id,
                    lat,
                    lng,
                    AppUtils.getCurrentUtcDateTime(),
                    AppUtils.getDeviceId(context),
                    "no address"
                )

                // The worker is enqueued only after the row is saved. Its CONNECTED constraint
                // holds it back until a network is available.
                if(isAdded){

                    val constraints = Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()


                    val oneTimeWorkRequest = OneTimeWorkRequest.Builder(
                        MarkAttendanceWorker::class.java
                    ).setConstraints(constraints)
                        .build()

                    WorkManager.getInstance(context).enqueue(oneTimeWorkRequest)

                    AppUtils.appendToNotesFile("GeofenceTransitions : oneTimeWorkRequest enqueue")

                    NotificationHelper().showNotification(context, "You've $transitionType office radius (device offline)", "Please switch on your mobile-data/WiFi to sync $actionLabel time")

                }else{
                    AppUtils.appendToNotesFile("GeofenceTransitions : oneTimeWorkRequest not enqueue")
                }

            }
        } else {
            // For an entry this reads "Looks like you've reached office" with "Will you like to
            // clock in?", and both buttons are shown.
            showNotification(
                "Looks like you've " + (if (transitionType.startsWith("entered", true)) "reached" else "left") + " office",
                "Will you like to $actionLabel?", true, true
            )
        }
    }

    private fun showNotification(
        title: String,
        message: String,
        showAction: Boolean,
        showDismiss: Boolean
    ) {
        Log.d("Notification", "GeofenceTransitions")
        val notificationIntent = Intent(context, SplashScreenActivity::class.java)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Tapping the body opens SplashScreenActivity. FLAG_ONE_SHOT lets that PendingIntent fire
        // only once.
        val contentIntent = PendingIntent.getActivity(
            context,
            0,
            notificationIntent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // Because the id is fixed, each new geofence notification replaces the previous one
        // instead of stacking.
        val notificationNo = 213123
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val importance = NotificationManager.IMPORTANCE_HIGH
        // Channels exist from Android O onward. The channel id is the package name, the same id
        // the builder uses. Re-creating an existing channel does not change its sound, vibration
        // or importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                context.packageName,
                "General",
                importance
            )
            channel.enableLights(true)
            channel.lightColor = ContextCompat.getColor(context, R.color.yellow_FFCE3E)
            channel.setShowBadge(true)
            channel.enableVibration(true)
            channel.setSound(soundUri, null)
            channel.vibrationPattern = longArrayOf(500, 1000)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(channel)
        }
        val builder =
            NotificationCompat.Builder(context, context.packageName)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setVibrate(longArrayOf(500, 1000))
                .setSound(soundUri)
                .setAutoCancel(false)
                .setContentIntent(contentIntent)
        // The two actions use different request codes and action strings ("NO" and "YES"), so the
        // system keeps two separate PendingIntents.
        if (showDismiss) {
            val dismissonActionIntent =
                Intent(context, NotificationActionService::class.java)
            dismissonActionIntent.action = "NO"
            builder.addAction(
                R.mipmap.ic_launcher, "DISMISS",
                PendingIntent.getService(
                    context,
                    123456,
                    dismissonActionIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
        if (showAction) {
            val actionButtonIntent = Intent(context, NotificationActionService::class.java)
            actionButtonIntent.action = "YES"
            // Coordinates go as strings. FLAG_UPDATE_CURRENT replaces the extras of a pending
            // "YES" intent with the latest transition's values.
            actionButtonIntent.putExtra("geofenceTransition", transitionType)
            actionButtonIntent.putExtra("lat", "" + location.latitude)
            actionButtonIntent.putExtra("lng", "" + location.longitude)
            val actionPendingIntent = PendingIntent.getService(
                context,
                12345,
                actionButtonIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            builder.addAction(
                R.mipmap.ic_launcher,
                actionLabel.uppercase(Locale.ROOT),
                actionPendingIntent
            )
        }
        notificationManager.notify(notificationNo, builder.build())
    }

    companion object {
        private val TAG = GeofenceTransitionNotifier::class.java.simpleName
    }
}
