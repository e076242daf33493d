/*
 * Runs a map-based attendance punch screen: it takes one non-mock location fix, resolves it to an
 * address, draws the office geofences and loads today's punch times, then lets the user punch when
 * the fence rules allow it. Control starts in onCreate, which asks for the map. onMapReady runs
 * the permission and settings checks, startLocationUpdates registers a callback, and
 * onLocationReceived stops updates after the first accepted fix and asks the presenter for that
 * fix's address. The presenter answers through the CheckInView methods, which fill the card views,
 * redraw the fences and chain the shift and check-in loads. Geofence entries come from the shared
 * GeoFenceState list, and the shift date is shared through FormState.reference.
 */
package io.hrms.ixnodor.track.markattendance.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.attendance.viewmodel.AttendanceViewModel
import app.approval2.SessionManager
import app.beacon2.BeaconViewModel
import app.checkin.CheckInPresenter
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import views.CheckInView
import app.binding.CardLayoutBinding
import io.hrms.ixnodor.R
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonObject
import session.FormState
import session.ItemListState as GeoFenceState
import app.storage.SessionPreferences
import app.text.AppUtils
import app.text.LocationHelper

class MarkAttendanceActivity : AppCompatActivity(), OnMapReadyCallback, CheckInView {

    private val trackingViewModel: BeaconViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }

    private val errorViewModel: AttendanceViewModel by lazy {
        ViewModelProvider(this).get(AttendanceViewModel::class.java)
    }

    /**
     * Inflated first in onCreate; every view callback below reads it, so none may run before
     * onCreate.
     */
    private lateinit var binding: CardLayoutBinding
    /**
     * Both are assigned only in startLocationUpdates; onMapLoaded reads them without checks, so
     * the map button must not fire before that method has run.
     */
    private lateinit var mLocationRequest: LocationRequest
    private lateinit var mLocationCallback: LocationCallback
    private lateinit var mapFragment: SupportMapFragment
    private lateinit var thankYouSound: MediaPlayer
    private lateinit var doLogout: SessionManager
    private lateinit var materialDialog: MaterialDialog
    private lateinit var presenter: CheckInPresenter
    /**
     * Latest fix from the location callback; onPunchClicked checks isInitialized because a punch
     * can happen before any fix arrives.
     */
    private lateinit var location: Location
    /**
     * Rebuilt for each geofence entry while checking a punch, so it only holds the last entry
     * tested.
     */
    private lateinit var officeLocation: Location
    private lateinit var addressFetcher: SessionPreferences
    private var googleMap: GoogleMap? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Stays 0.0 until a non-mock fix is accepted, and buildPunchRequest sends whatever value is
     * present.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * Can only shrink: showAddress lowers it to the address count when fewer than three arrive.
     */
    private var maxAddressCount = 3
    private var punchMode = 1
    private val locationAddresses = ArrayList<String>()
    private var locationEnabled = true
    private var addressText = ""
    /**
     * Punch is allowed only when the current time is past this value; 0 allows the first punch.
     */
    private var lastPunchMillis = 0L
    /**
     * Captured once in onCreate; refreshMapAndShift compares it with FormState.reference to pick
     * the load path.
     */
    private var currentShiftDate = ""

    companion object {
        private const val REQUEST_ENABLE_LOCATION = 1
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = CardLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Throws if the theme has no action bar; the up arrow is handled by onSupportNavigateUp.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Non-cancelable indeterminate dialog, shown by showProgress and dismissed by
        // hideProgress.
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.app_loading_dialog)
            .content(R.string.app_dialog_description)
            .cancelable(false)
            .progress(true, 0)
            .build()
        // Created once, played on each successful punch and released in onDestroy.
        thankYouSound = MediaPlayer.create(this, R.raw.sonar)
        currentShiftDate = AppUtils.getCurrentDate()

        binding.animationView.setLongClickable(false)

        presenter = CheckInPresenter(this)
        addressFetcher = SessionPreferences(this)
        doLogout = SessionManager(this)

        // The map callback drives onMapReady, which starts the permission flow, so location work
        // begins only once the map exists.
        mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        setupPunchButton()

        trackingViewModel.beacon("track", "mark-attendance")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 999 is the code requestLocationPermission passes, so the two must stay equal.
        if (requestCode == 999) {
            // Only the first grant result is checked.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (LocationHelper.isLocationEnabled(this)) {
                    startLocationUpdates()
                } else {
                    LocationHelper.checkLocationSettings3(this)
                }
            } else {
                AppUtils.showToast(this, "location permission not granted", Toast.LENGTH_LONG)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // With ?. the argument is not evaluated when the client is null, so the unset lateinit
        // callback is not read if updates never started.
        fusedLocationClient?.removeLocationUpdates(mLocationCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guards against onDestroy after onCreate failed before the player was created.
        if (::thankYouSound.isInitialized) {
            thankYouSound.release()
        }
    }

    /**
     * Builds the punch body from the latest accepted coordinates and the first resolved address.
     * Without an address the fixed fallback text is sent.
     */
    fun buildPunchRequest(): JsonObject {
        val params = JsonObject()
        // Device id, then ": ", then the nine-character value from generateRandomString.
        params.addProperty("deviceserialnumber", "${AppUtils.getDeviceId(this)}: ${AppUtils.generateRandomString(9)}")
        params.addProperty("latitude", latitude)
        params.addProperty("longitude", longitude)
        if (locationAddresses.isEmpty()) {
            params.addProperty("transactionlocation", "GPS service was not available")
        } else {
            params.addProperty("transactionlocation", locationAddresses[0])
        }
        return params
    }

    override fun showCheckInSuccess(transactiondatetime: String) {
        binding.animationView.setEnabled(true)
        // The first success fills the first time field and reveals the second row. A later success
        // while that row is visible writes to the second field.
        if (binding.layoutSecond.getVisibility() == View.VISIBLE) {
            // Drops everything from the first dot, then takes the part after "T":
            // "<date>T10:15:30.123" gives "10:15:30".
            val timeParts = transactiondatetime.split(".")[0].split("T")
            binding.captionView.setText(timeParts[1])
        } else {
            val timeParts = transactiondatetime.split(".")[0].split("T")
            binding.valueView.setText(timeParts[1])
            binding.layoutSecond.setVisibility(View.VISIBLE)
        }
        thankYouSound.setVolume(50f, 50f)
        thankYouSound.start()
    }

    override fun showCheckInTimes(clockintime: String, clockouttime: String?) {
        binding.layoutSecond.setVisibility(View.VISIBLE)
        // Ends as the clock-out time when present, otherwise the clock-in time; onPunchClicked
        // compares against it.
        lastPunchMillis = AppUtils.parseDateToMillis(clockintime)
        // Expects a space between date and time: "<date> 09:00:00" gives "09:00:00".
        val inParts = clockintime.split(" ")
        binding.valueView.setText(inParts[1])
        if (clockouttime != null) {
            lastPunchMillis = AppUtils.parseDateToMillis(clockouttime)
            val outParts = clockouttime.split(" ")
            binding.captionView.setText(outParts[1])
        } else {
            binding.captionView.setText("-")
        }
    }

    override fun showAddress(location_address: ArrayList<String>) {
        binding.subtitleView.setText(location_address[0])
        locationAddresses.clear()
        locationAddresses.addAll(location_address)
        // With three addresses it stays 3; with two it becomes 2.
        if (locationAddresses.size < maxAddressCount) {
            maxAddressCount = locationAddresses.size
        }
        // Fences and check-in are refreshed only after an address answer, either here or in
        // showAddressError.
        refreshMapAndShift()
    }

    fun onLocationReceived(location: Location) {
        location.extras

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        fusedLocationClient!!.setMockMode(false)

            // A mock fix is rejected and updates stop, so no new fix comes until the my-location
            // button or a new permission or settings pass restarts them.
            if (!location.isFromMockProvider) {
                if (locationEnabled) {
                    latitude = location.latitude
                    longitude = location.longitude
                    val latLng = LatLng(latitude, longitude)

                    googleMap?.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(latLng,
                            17.0f)
                    )

                    // The address lookup takes "lat,lng" as one string and answers through
                    // showAddress or showAddressError.
                    presenter.loadAddress("${location.latitude},${location.longitude}")

                    // Stopping after the first accepted fix means the lookup and refresh run once
                    // per start of updates.
                    fusedLocationClient?.removeLocationUpdates(mLocationCallback)
                } else {
                    Toast.makeText(this, "Location setting false", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this, "Fake Location is On", Toast.LENGTH_SHORT).show()
                fusedLocationClient!!.removeLocationUpdates(mLocationCallback)
            }

    }

    override fun showCurrentShift(shiftDate: String) {
        // Storing the date lets a later refresh skip loadCurrentShift when it equals
        // currentShiftDate.
        FormState.reference = shiftDate
        presenter.loadCheckIn(buildShiftRequest(shiftDate))
    }

    override fun showNoPunches() {

    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun hideProgress() = materialDialog.dismiss()

    override fun showProgress() {
        // The dialog is skipped while the window lacks focus, e.g. during early startup.
        if (hasWindowFocus()) {
            materialDialog.show()
        }
    }

    override fun showAddressError(message: String, errorNumber: String) {
        // The punch stays possible: the view model is told, and the fences and check-in still
        // load.
        errorViewModel.notifyAddressNotFound(message)
        binding.subtitleView.setText("Address not found, but still you can register your punch")
        refreshMapAndShift()
    }

    override fun showError(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        binding.animationView.setEnabled(true)
        // Error number "15" also ends the session through logoutAndRedirect after the toast.
        if (errorNumber == "15") {
            doLogout.logoutAndRedirect()
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // Returning true from onMapLoaded consumes the button click, so the map's own recentering
        // does not run; instead updates restart for a fresh fix.
        googleMap.setOnMyLocationButtonClickListener {
            onMapLoaded(this)
        }
        requestLocationPermission()
    }

    private fun refreshMapAndShift() {
        // Each entry overwrites the button's visibility, so the last entry in the list decides
        // whether it shows.
        if (GeoFenceState.items.size > 0) {
            for (i in GeoFenceState.items.indices) {
                if (GeoFenceState.items[i].isEnabled) {
                    if (GeoFenceState.items[i].isGeoFenceEnabled) {
                        // Every call adds another circle and marker; nothing removes earlier ones.
                        googleMap?.addCircle(
                            CircleOptions()
                                .center(
                                    LatLng(
                                        GeoFenceState.items[i].latitude!!.toDouble(),
                                        GeoFenceState.items[i].longitude!!.toDouble()
                                    )
                                )
                                .radius(GeoFenceState.items[i].radius!!.toDouble())
                                .strokeWidth(3f)
                                .strokeColor(-0x10000)
                                .fillColor(Color.argb(70, 150, 50, 50))
                        )
                        googleMap?.addMarker(
                            MarkerOptions()
                                .position(
                                    LatLng(
                                        GeoFenceState.items[i].latitude!!.toDouble(),
                                        GeoFenceState.items[i].longitude!!.toDouble()
                                    )
                                )
                                .title("Your Office")
                                .icon(BitmapDescriptorFactory.defaultMarker(120f))
                        )
                    }
                    binding.animationView.setVisibility(View.VISIBLE)
                } else {
                    binding.animationView.setVisibility(View.GONE)
                }
            }
        }

        // When the stored shift reference is today, the check-in is loaded directly. Otherwise the
        // current shift is requested first. showCurrentShift then stores its date in
        // FormState.reference and loads that shift's check-in.
        if (currentShiftDate == FormState.reference) {
            presenter.loadCheckIn(buildShiftRequest(currentShiftDate))
        } else {
            presenter.loadCurrentShift()
        }
    }

    private fun requestLocationPermission() {
        // Granted and enabled starts updates at once. Granted but disabled goes to the settings
        // check. No permission asks with code 999, answered in onRequestPermissionsResult.
        if (LocationHelper.hasLocationPermission(this)) {
            if (LocationHelper.isLocationEnabled(this)) {

                startLocationUpdates()
            } else {
                LocationHelper.checkLocationSettings3(this)
            }
        } else {
            LocationHelper.requestPermission(this,
                999
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only request code 1 is handled; OK starts updates, cancel shows a toast, other results
        // are ignored.
        if (requestCode == REQUEST_ENABLE_LOCATION) {
            when (resultCode) {
                Activity.RESULT_OK -> startLocationUpdates()
                Activity.RESULT_CANCELED -> Toast.makeText(this, "User Cancelled", Toast.LENGTH_SHORT).show()
            }
        }
    }
    fun buildShiftRequest(shiftDate: String): JsonObject {
        val params = JsonObject()
        params.addProperty("shiftdate", shiftDate)
        return params
    }

    fun setupPunchButton() {
        // The listener passes this activity into onPunchClicked, which reads its fields through
        // that reference.
        binding.animationView.setOnClickListener({ view: View -> onPunchClicked(this, view) })
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        // A new client replaces the old one on each call, and onStop removes updates only from the
        // current one.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // High accuracy with a 2000 ms interval and 2000 ms minimum spacing, delivered with at
        // most 100 ms batching delay.
        mLocationRequest =
            LocationRequest
            .Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 2000)
            .setWaitForAccurateLocation(false)
            .setMinUpdateIntervalMillis(2000)
            .setMaxUpdateDelayMillis(100)
            .build()

        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Only the first location of each batch is used; break skips the rest.
                for (location in locationResult.locations) {
                    setCurrentLocation(this@MarkAttendanceActivity, location)
                    onLocationReceived(location)
                    break
                }
            }
        }
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Looper.myLooper() is the calling thread's looper, so callbacks come back on the
            // thread that started updates.
            fusedLocationClient!!.requestLocationUpdates(
                mLocationRequest,
                mLocationCallback,
                Looper.myLooper()
            )
            // The blue dot and its button appear only after permission is confirmed here.
            googleMap?.setMyLocationEnabled(true)
        }
    }

    private fun setCurrentLocation(activity: MarkAttendanceActivity, location: Location) {
        activity.location = location
    }

    private fun onPunchClicked(activity: MarkAttendanceActivity, view: View) {
        // The button stays disabled until the server answers (showCheckInSuccess or showError) or
        // a local check below rejects the punch.
        activity.binding.animationView.setEnabled(false)
        // With no geofence entries the click does nothing except re-enable the button.
        if (GeoFenceState.items.isEmpty()) {
            activity.binding.animationView.setEnabled(true)
            return
        }
        // Strict comparison: a click at exactly lastPunchMillis is rejected.
        if (System.currentTimeMillis() > activity.lastPunchMillis) {
            var fenceMatched = false
            // Only on-site office entries require being inside the office radius
            for (it in 0 until GeoFenceState.items.size) {
                // An entry with its fence disabled, or one that allows punching outside the
                // radius, submits at once. A fenced entry that requires presence submits only when
                // the fix is within its radius. break limits each click to one submission.
                if (GeoFenceState.items[it].isGeoFenceEnabled) {
                    if (!GeoFenceState.items[it].isOutsideRadiusAllowed) {
                        activity.officeLocation = Location("")
                        activity.officeLocation.setLatitude(GeoFenceState.items[it].latitude!!.toDouble())
                        activity.officeLocation.setLongitude(GeoFenceState.items[it].longitude!!.toDouble())
                        // distanceTo gives metres and the radius is truncated to whole metres. For
                        // a radius of 150.9, a fix 150.5 m away is outside. Without a fix from the
                        // location callback, the entry does not match.
                        if (activity::location.isInitialized &&
                            activity.location.distanceTo(activity.officeLocation) <= GeoFenceState.items[it].radius!!.toInt()) {
                            fenceMatched = true
                            activity.presenter.submitAttendance(activity.buildPunchRequest())
                            break
                        }
                    } else {
                        fenceMatched = true
                        activity.presenter.submitAttendance(activity.buildPunchRequest())
                        break
                    }
                } else {
                    fenceMatched = true
                    activity.presenter.submitAttendance(activity.buildPunchRequest())
                    break
                }
            }
            // Reached only when every entry was fenced, required presence and did not match.
            if (!fenceMatched) {
                AppUtils.showToast(activity, "You cannot punch out of office radius", Toast.LENGTH_SHORT)
                activity.binding.animationView.setEnabled(true)
            }
        } else {
            AppUtils.showToast(activity, "You cannot mark attendance twice within one minute", Toast.LENGTH_LONG)
            activity.binding.animationView.setEnabled(true)
        }
    }

    @SuppressLint("MissingPermission")
    private fun onMapLoaded(activity: MarkAttendanceActivity): Boolean {
        // Reuses the request and callback made in startLocationUpdates, with the same
        // first-fix-then-stop behaviour.
        activity.fusedLocationClient!!.requestLocationUpdates(
            activity.mLocationRequest, activity.mLocationCallback, Looper.myLooper())
        return true
    }

}
