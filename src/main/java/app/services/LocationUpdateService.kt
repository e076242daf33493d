/*
 * Runs as a foreground service that asks the fused location provider for high-accuracy updates
 * while it lives. onCreate builds a GoogleApiClient and starts connecting it. When the connection
 * succeeds, onConnected builds the LocationRequest and registers locationCallback with a
 * FusedLocationProviderClient. onDestroy and onTaskRemoved unregister that callback; the call is
 * guarded because the client exists only after a successful connection. onDestroy also disconnects
 * the API client, and toasts report connection and lifecycle events.
 */
package app.services

import io.hrms.ixnodor.R
import android.app.IntentService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

class LocationUpdateService : IntentService(TAG),
    GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private var googleApiClient: GoogleApiClient? = null

    /**
     * The request and fused client are assigned only in onConnected; the callback is assigned in
     * onCreate.
     */
    private lateinit var locationRequest: LocationRequest
    private lateinit var fusedClient: FusedLocationProviderClient
    private lateinit var locationCallback: LocationCallback

    companion object {
        private val TAG = LocationUpdateService::class.java.simpleName

        /**
         * Values in milliseconds; they are converted to Long for setInterval and
         * setFastestInterval.
         */
        private const val UPDATE_INTERVAL_MS = 3000
        private const val FASTEST_INTERVAL_MS = 20000
    }

    /**
     * Creates a channel whose id is the package name and posts one notification under id 0. It
     * then returns a second build of the same builder for startForeground. NotificationChannel and
     * this Builder constructor need API 26, which is why the only caller checks for O.
     */
    private fun createForegroundNotification(): Notification {
        Log.d("Notification", "UpdateLocationService")
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationChannel = NotificationChannel(applicationContext.packageName,
            "northwindio",
            NotificationManager.IMPORTANCE_HIGH)

        notificationChannel.enableLights(true)
        notificationChannel.lightColor = Color.RED
        notificationChannel.setShowBadge(true)
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

        notificationManager.createNotificationChannel(notificationChannel)

        val builder: Notification.Builder = Notification.Builder(this,
            applicationContext.packageName)

        builder.setContentTitle("Northwind Alert")
            .setContentText("Getting location")
            .setSmallIcon(R.drawable.ic_launcher)
            .setAutoCancel(true)

        notificationManager.notify(0, builder.build())
        return builder.build()
    }

    override fun onConnected(bundle: Bundle?) {
        locationRequest = LocationRequest.create()
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        locationRequest.setInterval(UPDATE_INTERVAL_MS.toLong())
        locationRequest.setFastestInterval(FASTEST_INTERVAL_MS.toLong())

        // requestLocationUpdates throws SecurityException when location permission is missing. In
        // that case the only effect is a toast with the exception message.
        try {
            fusedClient = LocationServices.getFusedLocationProviderClient(this)
            // Reads locationCallback, so onCreate must have assigned it before the connection
            // completes. A null looper delivers results on the calling thread's looper.
            fusedClient.requestLocationUpdates(locationRequest, locationCallback, null)
            Toast.makeText(this, "onConnected", Toast.LENGTH_SHORT).show()
        } catch (e: SecurityException) {
            Toast.makeText(this, "" + e.message, Toast.LENGTH_SHORT).show()
        }

    }

    override fun onConnectionSuspended(cause: Int) {
    }

    /**
     * Synchronized on the service instance. Each call replaces googleApiClient with a new client
     * and starts an asynchronous connect, whose outcome arrives in onConnected or
     * onConnectionFailed.
     */
    @Synchronized
    fun buildApiClient() {
        googleApiClient = GoogleApiClient.Builder(this)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API)
            .build()

        googleApiClient!!.connect()
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        Toast.makeText(this, "onConnectionFailed", Toast.LENGTH_SHORT).show()
    }

    override fun onCreate() {
        super.onCreate()
        buildApiClient()
        // Results are discarded; the callback exists so updates can be registered and later
        // removed with the same object.
        locationCallback = object : LocationCallback() {
            // Location results are not used.
            override fun onLocationResult(result: LocationResult) {}
        }

        // startForeground is called only on API 26 and newer, where the notification channel can
        // be created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(111, createForegroundNotification())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Toast.makeText(this, "Location Service: onDestroy", Toast.LENGTH_SHORT).show()
        if (googleApiClient != null) {
            // fusedClient is set only once onConnected runs, so a failed or unfinished connection
            // leaves nothing to remove.
            if (::fusedClient.isInitialized) {
                fusedClient.removeLocationUpdates(locationCallback)
            }
            googleApiClient!!.disconnect()
        }
    }

    override fun onHandleIntent(intent: Intent?) {
        Toast.makeText(applicationContext, "onHandleIntent", Toast.LENGTH_SHORT).show()
    }

    /**
     * START_STICKY asks the system to recreate the service after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return Service.START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Receivers registered for this action are told the task was removed; below API 26
            // nothing is sent.
            val broadcastIntent = Intent("com.android.ServiceStopped")
            sendBroadcast(broadcastIntent)
        }
        Toast.makeText(this, "Location Service: onTaskRemoved", Toast.LENGTH_SHORT).show()
        // Location updates stop here, but the API client stays connected until onDestroy
        // disconnects it.
        if (googleApiClient != null && ::fusedClient.isInitialized) {
            fusedClient.removeLocationUpdates(locationCallback)
        }
    }

}
