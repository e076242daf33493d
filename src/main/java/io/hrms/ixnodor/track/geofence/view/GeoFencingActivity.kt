/*
 * Registers a circular geofence taken from the first GeoFenceItem in ItemListState and starts
 * LocationUpdateService, once location permission and device settings allow it. onCreate reads the
 * coordinates and radius, builds the location request and adds one Geofence to the list. onStart
 * asks for the permission. A grant leads to checkLocationSettings2. If the settings are satisfied,
 * checkGeofenceStatus runs at once; if not, it runs after the resolution dialog returns through
 * onActivityResult. checkGeofenceStatus calls requestGeofences, which records "add" in
 * SessionPreferences, and onComplete later reads that status for its toast. Fused location updates
 * start and stop with the lifecycle, but only while mGoogleApiClient reports itself connected.
 */
package io.hrms.ixnodor.track.geofence.view

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import app.binding.ButtonImageTextBinding
import geofence.GeoFenceItem
import io.hrms.ixnodor.AppConfig
import io.hrms.ixnodor.R
import app.services.BackgroundIntentService
import app.services.ErrorMessages
import app.services.IntentReceiver
import app.services.LocationUpdateService
import session.ItemListState
import app.storage.SessionPreferences
import app.text.AppUtils

open class GeoFencingActivity : AppCompatActivity(), OnCompleteListener<Void>,
    GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Created in buildGoogleApiClient during onCreate; onStart, onResume and onDestroy all read
     * it, so it must be built before those run.
     */
    private lateinit var mGoogleApiClient: GoogleApiClient

    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var locationRequest: LocationRequest? = null
    private lateinit var binding: ButtonImageTextBinding

    /**
     * Created empty in onCreate and filled by addGeofence; buildGeofencingRequest registers
     * whatever this list holds.
     */
    private var geofences: ArrayList<Geofence>? = null
    /**
     * Reset to null in onCreate; getGeofencePendingIntent returns it instead of building a new
     * intent whenever it is non-null.
     */
    private var geofencePendingIntent: PendingIntent? = null

    /**
     * Latitude and longitude stay 0.0 unless the first GeoFenceItem is enabled, and addGeofence
     * builds the fence from whatever values they hold.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0


    /**
     * These codes are matched again in onActivityResult and onRequestPermissionsResult.
     */
    private val resolutionRequestCode = 1
    private val permissionRequestCode = 3

    private val logTag = GeoFencingActivity::class.java.simpleName

    private lateinit var mySharedPreferences: SessionPreferences
    private var locationCallback: LocationCallback? = null
    /**
     * Radius in metres, as setCircularRegion takes it; it is replaced by the item's radius when
     * that item is enabled.
     */
    private var geofenceRadius = 10f
    private var geofencingClient: GeofencingClient? = null

    /**
     * Without fine location permission this returns silently, so no fence is registered. The
     * status is written right after the call is issued, before its completion listener fires, so
     * onComplete sees add mode.
     */
    private fun requestGeofences() {

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        geofencingClient!!.addGeofences(buildGeofencingRequest(), getGeofencePendingIntent())
            .addOnCompleteListener(this)
        mySharedPreferences.setGeofenceStatus("add")
    }

    /**
     * The settings check uses high accuracy with a 10 s interval and a 5 s fastest interval.
     * setAlwaysShow keeps the enable-location dialog shown when a resolution is needed. Success
     * continues straight to checkGeofenceStatus. RESOLUTION_REQUIRED opens the system dialog,
     * whose answer arrives in onActivityResult. Any other failure code is ignored.
     */
    private fun checkLocationSettings2(context: Context) {

        Log.d(logTag, "displayLocationSettingsRequest: ")
        // This second client exists only for the duration of the check; the completion listener
        // disconnects it.
        val googleApiClient = GoogleApiClient.Builder(context)
            .addApi(LocationServices.API).build()
        googleApiClient.connect()

        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = 10000
        locationRequest.fastestInterval = (10000 / 2).toLong()

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)

        val result = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build())
        result.addOnCompleteListener { task ->
            googleApiClient.disconnect()
            try {
                // getResult with ApiException::class rethrows a failed check as ApiException,
                // which sends failures into the catch below.
                val response = task.getResult(ApiException::class.java)
                checkGeofenceStatus()

            } catch (ex: ApiException) {
                when (ex.statusCode) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                        Log.d("GeoFencingActivity", "resolvable")
                        val resolvableApiException = ex as ResolvableApiException
                        resolvableApiException.startResolutionForResult(
                            this,
                            resolutionRequestCode
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        Log.d("GeoFencingActivity", "${e.message}")
                    } catch (e: ClassCastException) {
                        Log.d("GeoFencingActivity", "${e.message}")
                    }
                }
            }
        }
    }

    private fun getGeofencePendingIntent(): PendingIntent {

        if (this.geofencePendingIntent != null) {
            return this.geofencePendingIntent as PendingIntent
        }

        // On Android O and later, events go to the IntentReceiver broadcast receiver; on older
        // versions they go to BackgroundIntentService.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent(this, IntentReceiver::class.java)
            // A fixed request code 0 with the same intent yields the same PendingIntent on every
            // call.
            // Mutable: Play services fills the geofencing event into it.
            PendingIntent.getBroadcast(
                this,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        } else { //backward compatible
            val intent = Intent(this, BackgroundIntentService::class.java)
            PendingIntent.getService(
                this,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        }

        return pendingIntent
    }

    private fun isAddMode(): Boolean {
        return mySharedPreferences.getGeofenceStatus() == "add"
    }

    private fun buildGeofencingRequest(): GeofencingRequest {
        val builder = GeofencingRequest.Builder()

        // Zero sets none of the initial-trigger flags.
        builder.setInitialTrigger(0)
        this.geofences?.apply {
            builder.addGeofences(this)
        }
        return builder.build()

    }

    /**
     * The fixed request id "ixnodor" means re-adding replaces the earlier fence instead of adding a
     * second one. It never expires, so it stays until removed.
     */
    private fun addGeofence() {
        // Build the Geofence Object
        geofences!!.add(
            Geofence.Builder()
                .setRequestId("ixnodor")
                .setCircularRegion(
                    latitude, longitude,
                    geofenceRadius
                )
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(
                    Geofence.GEOFENCE_TRANSITION_ENTER
                            or Geofence.GEOFENCE_TRANSITION_EXIT
                )
                .build()

        )

    }

    /**
     * Returns true only when fine location is already granted, and in that case it also starts the
     * settings check. Both rationale branches make the same request, and its answer arrives in
     * onRequestPermissionsResult.
     */
    private fun requestLocationPermissions(): Boolean {
        Log.d(logTag, "requestPermissions: ")
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    permissionRequestCode
                )
            } else {
                // No explanation needed; request the permission
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    permissionRequestCode
                )
            }
        } else {
            checkLocationSettings2(this)
            return true
        }
        return false
    }


    override fun onConnected(dataBundle: Bundle?) {
    }

    /**
     * Nothing happens when ItemListState is empty, and only the first item is used. A first item
     * of any other type fails the cast.
     */
    private fun checkGeofenceStatus() {

        val mData = ItemListState.items
        if (mData.isNotEmpty()) {

            if ((mData[0] as GeoFenceItem).isEnabled) {

                // AppConfig.flag is set before the fence is requested and the foreground service
                // is started.
                AppConfig.flag = true
                this.requestGeofences()
                val serviceIntent = Intent(this, LocationUpdateService::class.java)
                ContextCompat.startForegroundService(this, serviceIntent)
                binding.titleText.text = "Geo fencing started"

            } else {
                binding.titleText.text = "Geo fencing not assign"
            }
        }
    }

    /**
     * Success shows on or off depending on the stored geofence status. Failure turns the exception
     * into a message through ErrorMessages, then shows it and logs it.
     */
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            Toast.makeText(
                this,
                getString(if (isAddMode()) R.string.on else R.string.off),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // Get the status code for the error and log it using a user-friendly message.
            val exception = task.exception!!
            val errorMessage = ErrorMessages.getErrorMessageFor(this, exception)
            Toast.makeText(this, "" + errorMessage, Toast.LENGTH_SHORT).show()
            Log.w(logTag, errorMessage)
        }
    }

    override fun onConnectionSuspended(i: Int) {}

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        // An unresolvable error has occurred and a connection to Google APIs
        // could not be established.
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * A new fused client is created on every call. The method returns early only when both fine
     * and coarse permissions are missing. Updates use the 1 s / 5 s request from onCreate and are
     * delivered on the calling thread's looper to LocationUpdateListener.
     */
    private fun startLocationUpdates() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        this.locationCallback?.let {
            this.locationRequest?.let { it1 ->
                fusedLocationClient!!.requestLocationUpdates(
                    it1,
                    it, Looper.myLooper()
                )
            }
        }
        Log.d(logTag, "Location update started ..............: ")
    }

    /**
     * Only the settings-resolution result is handled. Accepting the dialog starts updates and then
     * runs the same geofence step that a direct settings success would run.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == resolutionRequestCode) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    Log.i(logTag, "All location settings are satisfied.")
                    startLocationUpdates()
                    checkGeofenceStatus()
                }

                Activity.RESULT_CANCELED -> AppUtils.showToast(this, "User Cancelled", Toast.LENGTH_SHORT)
                else -> {
                    AppUtils.showToast(this, "Something went wrong", Toast.LENGTH_SHORT)
                }
            }

        }
    }

    /**
     * The order here matters. Preferences and the fence coordinates must be set before addGeofence
     * runs last, the geofences list must exist before addGeofence fills it, and mGoogleApiClient
     * must be built before onStart reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ButtonImageTextBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        mySharedPreferences = SessionPreferences(this)

        val mData = ItemListState.items
        if (mData.isNotEmpty()) {
            if ((mData[0] as GeoFenceItem).isEnabled) {
                // A null coordinate or radius in an enabled item throws, as does a value that is
                // not numeric.
                latitude = (mData[0] as GeoFenceItem).latitude!!.toDouble()
                longitude = (mData[0] as GeoFenceItem).longitude!!.toDouble()
                geofenceRadius = (mData[0] as GeoFenceItem).radius!!.toFloat()
            }
        }

        // Requests a fix every 1000 ms, while fastestInterval caps the delivery rate at one every
        // 5000 ms.
        locationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = (1000).toLong()
            fastestInterval = (5 * 1000).toLong()
        }

        geofencePendingIntent = null
        geofences = ArrayList()
        geofencingClient = LocationServices.getGeofencingClient(this)
        locationCallback = LocationUpdateListener()

        setupClickListener()
        buildGoogleApiClient()
        addGeofence()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.d(logTag, "onRequestPermissionsResult: ")

        if (requestCode == permissionRequestCode) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkLocationSettings2(this)
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Because connect is asynchronous, the first onStart and onResume can find the client
     * unconnected and skip starting updates.
     */
    override fun onResume() {
        super.onResume()
        if (mGoogleApiClient.isConnected) {
            startLocationUpdates()
            Log.d(logTag, "Location update resumed .....................")
        }
    }

    /**
     * Stopping updates here keeps them from running while the activity is paused. The safe calls
     * cover a client that was never created.
     */
    override fun onPause() {
        super.onPause()
        locationCallback?.let { fusedLocationClient?.removeLocationUpdates(it) }
    }


    /**
     * The permission request, and with it the settings check, is repeated on every start.
     */
    override fun onStart() {
        super.onStart()
        requestLocationPermissions()
        if (mGoogleApiClient.isConnected) {
            startLocationUpdates()
            Log.d(logTag, "Location update started .....................")
        }
    }

    override fun onDestroy() {
        mGoogleApiClient.disconnect()
        super.onDestroy()
    }


    fun setupClickListener() {

        // Closes the screen with a slide-in animation.
        binding.actionButton.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_in_right, R.anim.hold)
        }
    }

    /**
     * This activity is registered for connection callbacks, but its connection callbacks are
     * empty, so connection state is only read through isConnected.
     */
    fun buildGoogleApiClient() {
        mGoogleApiClient = GoogleApiClient.Builder(this)
            .addApi(LocationServices.API)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .build()
        mGoogleApiClient.connect()
    }
}
