/*
 * Runs as a foreground job service that asks the fused location provider for high-accuracy
 * updates. onCreate builds and connects a Google API client, creates an empty location callback
 * and calls startForeground with a notification. Once the client reports onConnected, updates are
 * requested with that callback, and onDestroy removes them and disconnects. Enqueued work does
 * nothing, because onHandleWork is empty.
 */
package io.hrms.ixnodor.track.geofence.services

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.core.app.JobIntentService
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import io.hrms.ixnodor.R

class GeofenceJobService : JobIntentService(),
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener,
    LocationListener {

    private var googleApiClient: GoogleApiClient? = null
    private var locationRequest: LocationRequest? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var locationCallback: LocationCallback? = null

    /**
     * Both values are in milliseconds and are read only in onConnected when the LocationRequest is
     * built.
     */
    private val updateIntervalMs = 3000
    private val fastestIntervalMs = 20000

    override fun onConnectionSuspended(cause: Int) {

    }

    /**
     * Runs after the connect() in buildGoogleApiClient succeeds. locationCallback is passed with
     * !!, so this relies on onCreate having set it.
     */
    override fun onConnected(bundle: Bundle?) {
        locationRequest = LocationRequest.create()
        locationRequest!!.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        locationRequest!!.setInterval(updateIntervalMs.toLong())
        locationRequest!!.setFastestInterval(fastestIntervalMs.toLong())
        try {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
            fusedLocationClient!!.requestLocationUpdates(locationRequest!!, locationCallback!!, null)

            Toast.makeText(this, "onConnected", Toast.LENGTH_SHORT).show()
        } catch (e: SecurityException) {

            // Reached when location permission is not granted. The toast shows the exception
            // message, and no updates are requested.
            Toast.makeText(this, "" + e.message, Toast.LENGTH_SHORT).show()

        }

    }

    override fun onLocationChanged(location: Location) {
        Toast.makeText(this, "location changed", Toast.LENGTH_SHORT).show()
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {

    }

    @Synchronized
    fun buildGoogleApiClient() {
        // connect() is asynchronous, and the result arrives later through onConnected or
        // onConnectionFailed on this object.
        googleApiClient = GoogleApiClient.Builder(this)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API)
            .build()
        googleApiClient!!.connect()
    }

    /**
     * Because this is empty, intents enqueued to this service produce no work. The service's
     * effect comes only from its create and destroy lifecycle.
     */
    override fun onHandleWork(intent: Intent) {}

    override fun onCreate() {
        super.onCreate()
        buildGoogleApiClient()
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
            }
        }
        // The foreground id 111 is distinct from id 0, which createNotification uses to post a
        // separate copy.
        startForeground(111, createNotification())
    }

    override fun onDestroy() {
        super.onDestroy()
        // fusedLocationClient is set only in onConnected, so the ?. call skips removal if the
        // client never connected.
        locationCallback?.let { fusedLocationClient?.removeLocationUpdates(it) }
        googleApiClient?.disconnect()
    }

    /**
     * The notification is required, and should be posted soon after your service
     * starts
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun createNotification(): Notification {

        Log.d("ntification", "GeofenceJobService")

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        var notification: Notification? = null

        // The channel id is the app's package name, so creating the channel again on each start
        // reuses the same channel.
        val CHANNEL_ID = applicationContext.packageName

        val channel = NotificationChannel(CHANNEL_ID,
                "stafflyio", NotificationManager.IMPORTANCE_HIGH)

        channel.enableLights(true)
        channel.lightColor = Color.RED
        channel.setShowBadge(true)
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(channel)

        val notificationBuilder = Notification.Builder(this, CHANNEL_ID)
        notificationBuilder.setContentTitle("Staffly Alert")
            .setContentText("Updating location")
            .setSmallIcon(R.drawable.ic_launcher_background)
            .setAutoCancel(true)

        // Posts one notification under id 0 and builds a second instance that the caller uses with
        // startForeground.
        notificationManager.notify(0, notificationBuilder.build())
        notification = notificationBuilder.build()

        return notification
    }
}
