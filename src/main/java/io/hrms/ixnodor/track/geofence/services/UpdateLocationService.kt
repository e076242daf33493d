/*
 * Runs an IntentService that, on Android O and later, moves to the foreground and requests
 * high-accuracy fused location updates. onCreate builds and connects a Google API client and sets
 * an empty location callback, and onConnected then registers that callback with the fused
 * provider. onTaskRemoved and onDestroy both remove the updates, but only onDestroy disconnects
 * the client.
 */
package io.hrms.ixnodor.track.geofence.services

import android.annotation.TargetApi
import android.app.IntentService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import io.hrms.ixnodor.R

class UpdateLocationService : IntentService(TAG),
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener,
    LocationListener {
    /**
     * Only shows a toast. No retry or resolution is attempted, so no updates are requested after a
     * failed connect.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        Toast.makeText(this, "onConnectionFailed", Toast.LENGTH_SHORT).show()
    }

    override fun onConnectionSuspended(cause: Int) {
    }

    /**
     * locationCallback is passed with !!, relying on onCreate having assigned it.
     * fusedLocationClient is created only here, which is why the teardown code treats it as
     * nullable.
     */
    override fun onConnected(bundle: Bundle?) {
        locationRequest = LocationRequest.create()
        locationRequest!!.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        locationRequest!!.setInterval( UPDATE_INTERVAL_MS.toLong())
        locationRequest!!.setFastestInterval( FASTEST_INTERVAL_MS.toLong())
        try {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
            fusedLocationClient!!.requestLocationUpdates(locationRequest!!, locationCallback!!, null)

            Toast.makeText(this, "onConnected", Toast.LENGTH_SHORT).show()
        } catch (e: SecurityException) {

            // Thrown when location permission is missing, in which case no updates are registered.
            Toast.makeText(this, "" + e.message, Toast.LENGTH_SHORT).show()

        }
    }

    override fun onLocationChanged(location: Location) {
        Toast.makeText(this, "onLocationChanged" , Toast.LENGTH_SHORT).show()
    }

    private var googleApiClient: GoogleApiClient? = null
    private var locationRequest: LocationRequest? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var locationCallback: LocationCallback? = null


    companion object {
        private val TAG = UpdateLocationService::class.java.simpleName
        /**
         * Both values are in milliseconds and are read only in onConnected.
         */
        private const val UPDATE_INTERVAL_MS =   3000
        private const val FASTEST_INTERVAL_MS = 20000
    }

    @Synchronized
    fun buildGoogleApiClient() {
        googleApiClient = GoogleApiClient.Builder(this)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API)
            .build()
        googleApiClient!!.connect()
    }

    override fun onCreate() {
        super.onCreate()
        buildGoogleApiClient()
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
            }
        }

        // createNotification uses NotificationChannel, which exists only from Android O, so below
        // O the service does not enter the foreground.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Create the notification to display while the service is running
            startForeground(111, createNotification())
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        Toast.makeText(this, "Location Service: onDestroy" , Toast.LENGTH_SHORT).show()
        if (googleApiClient != null) {
            // The client may not have connected yet, so no updates may have been requested
            fusedLocationClient?.removeLocationUpdates(locationCallback!!)
            googleApiClient!!.disconnect()
        }
    }

    /**
     * Runs when the user removes the app's task. On O and later it broadcasts the
     * com.android.ServiceStopped action, then stops location updates while leaving the client
     * connected until onDestroy.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            sendBroadcast(Intent("com.android.ServiceStopped"))
        }
        Toast.makeText(this, "Location Service: onTaskRemoved" , Toast.LENGTH_SHORT).show()
        if (googleApiClient != null) {
            // locationCallback!! does not throw here, because onCreate has assigned it by the time
            // task removal is reported.
            fusedLocationClient?.removeLocationUpdates(locationCallback!!)
        }
    }

    /**
     * The notification is required, and should be posted soon after your service
     * starts.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun createNotification(): Notification {

        Log.d("Notification", "UpdateLocationService")

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        var notification: Notification? = null

        // The package name serves as the channel id, so repeated creation reuses one channel.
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
                .setContentText("Getting location")
                .setSmallIcon(R.drawable.ic_launcher_background)
                .setAutoCancel(true)

        // Posts one copy under id 0. This is separate from the foreground notification with id
        // 111, which onCreate starts from the returned instance.
        notificationManager.notify(0, notificationBuilder.build())
        notification = notificationBuilder.build()

        return notification
    }

    /**
     * Does not call super, so IntentService never queues the intent and onHandleIntent is not run
     * for it. START_STICKY asks the system to recreate the service after it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return Service.START_STICKY
    }

    override fun onHandleIntent(intent: Intent?) {
        Toast.makeText(applicationContext, "onHandleIntent" , Toast.LENGTH_SHORT).show()
    }
}
