/*
 * Shows a bottom-sheet dialog that tracks the device's location on a map and lets the user record
 * a clock-in or clock-out through AttendanceViewModel. The creation arguments give the punch
 * direction, optional offer details and the earliest time the next punch is allowed. onCreateView
 * reads them, starts the chain of permission check, then settings check, then location updates,
 * and registers the address and punch-result observers. Each non-mock location fix pans the map
 * and asks the view model for an address; a successful lookup also draws the geofences from
 * ItemListState.items. markAttendance checks the cooldown and the geofences before sending a
 * request built from the latest coordinates and address, and a successful result is passed on to
 * the activity-scoped BankViewModel.
 */
package app.attendance4

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng

import app.attendance.viewmodel.AttendanceViewModel
import app.brireria.BankViewModel
import app.text.AppUtils
import app.text.LocationHelper
import app.text.Resource
import app.account.OfferModel
import app.enums.RequestStatus
import app.binding.FragmentHostBinding
import session.ItemListState
import geofence.GeoFenceItem
import attendance3.MarkAttendanceRequest

import io.hrms.ixnodor.R
import io.hrms.ixnodor.jupiter.promoteaccount.view.JupiterPromoteAccActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.OnMapReadyCallback
import androidx.core.content.ContextCompat
import com.google.android.gms.tasks.Task
import com.amplitude.android.Amplitude

/**
 * Acts as its own map-ready and camera-move listener: onViewCreated hands it to getMapAsync, and
 * onMapReady registers it for camera-move events.
 */
class AttendanceBottomSheet : BottomSheetDialogFragment(), OnMapReadyCallback, GoogleMap.OnCameraMoveStartedListener {

    /**
     * Scoped to this fragment, so the address and punch LiveData last only as long as the sheet.
     */
    private val viewModel: AttendanceViewModel by lazy {
        ViewModelProvider(this).get(AttendanceViewModel::class.java)
    }
    /**
     * Scoped to the host activity, so the punch outcome posted in observePunchResult is seen by
     * anything else holding the same activity-scoped BankViewModel.
     */
    private val sharedViewModel: BankViewModel by lazy {
        ViewModelProvider(requireActivity()).get(BankViewModel::class.java)

    }

    /**
     * Read from the arguments in onCreateView; true means clock-in, and it also drives
     * binding.setEnabled and the branch taken after a successful punch.
     */
    private var isClockIn: Boolean = false
    /**
     * Rebuilt for each geofence entry that markAttendance measures against.
     */
    private lateinit var officeLocation: Location
    /**
     * Holds the latest non-mock fix and stays uninitialized until one arrives, which is why
     * markAttendance checks isInitialized before measuring distances.
     */
    private lateinit var currentLocation: Location
    /**
     * Latitude and longitude stay 0.0 until updateLocation accepts a non-mock fix;
     * buildPunchRequest sends them as strings.
     */
    private var longitude = 0.0
    private var latitude = 0.0
    /**
     * Assigned in startLocationUpdates right after fusedLocationClient, so by the time onStop sees
     * a non-null client this callback is already initialized.
     */
    private lateinit var locationCallback: LocationCallback
    private var googleMap: GoogleMap? = null
    /**
     * Sent as-is by buildPunchRequest; only a successful address lookup replaces it, and the error
     * branch leaves the previous value in place.
     */
    private var address: String = "GPS service was not available"
    private lateinit var binding: FragmentHostBinding
    private var mapFragment: SupportMapFragment? = null
    /**
     * Set in onAttach; the !! uses below rely on the fragment having been attached.
     */
    private var appContext: Context? = null
    /**
     * Created in onCreate and released in onDestroy; playSound does nothing while it is null.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var bottomSheetContainer: RelativeLayout? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var offerDetails: OfferModel? = null
    private var analytics: Amplitude? = null
    /**
     * Epoch milliseconds; markAttendance refuses any punch at or before this instant.
     */
    private var lastPunchTime: Long = 0L
    /**
     * Set in onStop when updates had been started, so onStart knows it must restart them.
     */
    private var updatesStopped = false


    companion object {

        /**
         * whether click type is marked punch in or marked punch out
         * and offerDetails
         */
        fun newInstance(
            isClockIn: Boolean,
            offerDetails: OfferModel?,
            lastPunchTime: Long,
        ): AttendanceBottomSheet {
            val fragment = AttendanceBottomSheet()
            val bundle = Bundle()
            // These keys are read back in onCreateView.
            bundle.putBoolean("isClockIn", isClockIn)
            bundle.putParcelable("offerDetails", offerDetails)
            bundle.putLong("lastPunchTime", lastPunchTime)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Plays the punch sound at full volume on both channels; called only after a successful punch.
     */
    private fun playSound() {
        mediaPlayer?.let {
            it.setVolume(1.0f, 1.0f)
            it.start()
        }
    }

    /**
     * Registered against viewLifecycleOwner, so results stop arriving once the sheet's view is
     * destroyed.
     */
    private fun observeAddress() {
        viewModel.locationAddress.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                RequestStatus.SUCCESS -> {
                    //here we not showing any error is address not find so no notifyAddressNotFound
                    address =
                        resource.data ?: "@ddress not found, but still you can register your punch"
                    binding.setLabel(address)
                    binding.setVisible(true)

                    val list: List<GeoFenceItem> = ItemListState.items

                    //Restrict radius area over map
                    if (list.isNotEmpty()) {
                        // Each entry that is both enabled and geofence-enabled gets a red circle
                        // of its radius in meters, filled with a red tint at alpha 70 of 255, plus
                        // a green marker (hue 120) at its centre. Nothing is drawn until
                        // onMapReady has set googleMap.
                        for (i in list.indices) {
                            if (list[i].isEnabled && list[i].isGeoFenceEnabled) {
                                googleMap?.let {
                                    it.addCircle(
                                        CircleOptions()
                                            .center(
                                                LatLng(
                                                    list[i].latitude!!.toDouble(),
                                                    list[i].longitude!!.toDouble()
                                                )
                                            )
                                            .radius(list[i].radius!!.toDouble())
                                            .strokeWidth(3f)
                                            .strokeColor(Color.RED)
                                            .fillColor(Color.argb(70, 150, 50, 50))
                                    )
                                }

                                googleMap?.let {
                                    it.addMarker(
                                        MarkerOptions()
                                            .position(
                                                LatLng(
                                                    list[i].latitude!!.toDouble(),
                                                    list[i].longitude!!.toDouble()
                                                )
                                            )
                                            .title("Your Office")
                                            .icon(
                                                BitmapDescriptorFactory.defaultMarker(
                                                    120f
                                                )
                                            )
                                    )
                                }
                            }
                        }
                    }
                }


                // The error payload is used as the toast text. The address field keeps its
                // previous value, the view model is told the lookup failed, and the label still
                // invites the user to punch.
                RequestStatus.ERROR -> {
                    //Show address not found error message and still allow to punch
                    AppUtils.showToast(
                        requireActivity(),
                        resource.data!!,
                        Toast.LENGTH_SHORT
                    )
                    binding.setLabel(
                        "Address not found, but still you can register your punch")
                    binding.setVisible(true)
                    viewModel.notifyAddressNotFound(resource.data)
                }

                else -> {
                    //Any other status is ignored
                }
            }
        }
    }

    /**
     * If permission allowed check for location services enable or not
     * If location services not enabled ask user to enable location services
     * If both are available start location updates
     * If permission not allowed request it, the result is handled in onRequestPermissionsResult
     */
    private fun checkLocationPermission() {
        if (LocationHelper.hasLocationPermission(requireContext())) {
            if (LocationHelper.isLocationEnabled(requireContext())) {
                startLocationUpdates()
            } else {
                requestLocationSettings(appContext!!)
            }
        } else {
            // Request code 999 must match the branch handled in onRequestPermissionsResult.
            LocationHelper.requestPermissionFromFragment(this, 999)
        }
    }

    /**
     * Check and request the location service availability programatically
     * Result will be handled in onActivityResult
     */
    private fun requestLocationSettings(context: Context) {
        // High accuracy, with a 2000 ms interval and fastest interval and at most 100 ms of
        // batching delay; startLocationUpdates builds the same request.
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 2000)
            .setWaitForAccurateLocation(false)
            .setMinUpdateIntervalMillis(2000)
            .setMaxUpdateDelayMillis(100)
            .build()
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        builder.setAlwaysShow(true) // to ask user to enable location services

        val result = LocationServices.getSettingsClient(
            requireActivity()
        ).checkLocationSettings(builder.build())
        // Resolution request code 1 must match the branch in onActivityResult that restarts location updates.
        result.addOnCompleteListener { handlerLocationResponse(this, it) }
    }

    /**
     * A successful settings task needs no further action. When the settings can be fixed by the
     * user, the system dialog is launched through the fragment, so the outcome arrives in this
     * fragment's onActivityResult.
     */
    private fun handlerLocationResponse(attendanceBottomSheet: AttendanceBottomSheet, it: Task<LocationSettingsResponse>) {
        try {
            val response = it.getResult(
                ApiException::class.java
            )
        } catch (apiException: ApiException) {
            when (apiException.statusCode) {
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    try {
                        // The cast is needed because only a ResolvableApiException carries the
                        // resolution intent to launch.
                        val resolvable = apiException as ResolvableApiException
                        attendanceBottomSheet.startIntentSenderForResult(
                            resolvable.resolution.intentSender,
                            1,
                            null,
                            0,
                            0,
                            0,
                            null
                        )
                    } catch (e: IntentSender.SendIntentException) {
                    } catch (classCastException: ClassCastException) {
                    }
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {

        // A new client is created on each call, including the restart from onStart.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(appContext!!)

        val mLocationRequest =
            LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 2000)
                .setWaitForAccurateLocation(false)
                .setMinUpdateIntervalMillis(2000)
                .setMaxUpdateDelayMillis(100)
                .build()

        // Replaced on each call; onStop removes whichever callback was registered most recently.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // only the first location of the result is used
                for (location in locationResult.locations) {
                    // A mock fix is still passed to updateLocation so the user sees the
                    // fake-location toast, but it never becomes currentLocation.
                    if (!location!!.isFromMockProvider) currentLocation = location
                    updateLocation(location)
                    break
                }
            }
        }


        // Checked again here because requestLocationUpdates needs a runtime permission; if neither
        // fine nor coarse location is granted, nothing is requested.
        if (ContextCompat.checkSelfPermission(
                appContext!!, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                appContext!!, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            return
        }

        // All callers are lifecycle or result callbacks on the main thread, so Looper.myLooper()
        // delivers fixes on the main thread, where updateLocation touches the map and shows
        // toasts.
        fusedLocationClient!!.requestLocationUpdates(
            mLocationRequest, locationCallback, Looper.myLooper()
        )

        //show current location of user on map
        googleMap?.setMyLocationEnabled(true)
    }

    /**
     * Keeps the parent views from intercepting touches while the map camera is moved
     */
    override fun onCameraMoveStarted(i: Int) {
        // Values 1, 2 and 3 are the Maps SDK camera-move reasons (gesture, API animation,
        // developer animation); each of them stops the sheet's parent from taking over the touch
        // stream, so dragging the map does not drag the sheet.
        when (i) {
            1, 2, 3 -> bottomSheetContainer?.run {

                parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
    }

    /**
     * if requestCode is 1 and result code is ok then start fetching location
     * if result code is 0 means user not allow to enable location services
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            // Only request code 1, the settings resolution started in handlerLocationResponse, is
            // acted on.
            1 -> when (resultCode) {
                Activity.RESULT_OK -> {
                    // All required changes were successfully made
                    startLocationUpdates()
                }

                Activity.RESULT_CANCELED -> {
                    // The user was asked to change settings, but chose not to
                    Toast.makeText(appContext!!, "User Cancelled", Toast.LENGTH_SHORT)
                        .show()
                }

                else -> {
                }
            }

            else -> {
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        appContext = context
    }

    /**
     * Intialize GoogleMap Object
     */
    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        // Stored first so that address results arriving later can draw geofences. The my-location
        // layer is turned on here only if permission is already granted; otherwise
        // startLocationUpdates turns it on later.
        this.googleMap = googleMap
        googleMap.setOnCameraMoveStartedListener(this)
        if (appContext?.let { LocationHelper.hasLocationPermission(it) } == true) {
            googleMap.setMyLocationEnabled(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies DialogTheme to this dialog instead of the default bottom-sheet style.
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
        // MediaPlayer.create returns null if the sound cannot be prepared, and playSound tolerates
        // that.
        mediaPlayer = MediaPlayer.create(activity, R.raw.attendance_push_notification)

    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mark_attendance_b_s, container, false)
        binding.setDetail(this)
        binding.setVisible(false)
        // Missing arguments fall back to clock-out and a last punch time of 0, which allows an
        // immediate punch.
        isClockIn = arguments?.getBoolean("isClockIn", false) ?: false
        lastPunchTime = arguments?.getLong("lastPunchTime", 0L) ?: 0L
        offerDetails = arguments?.run {
            // From API 33 (TIRAMISU) the typed getParcelable is used; older releases use the
            // untyped call with an as? cast, so a value of another type gives null.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("offerDetails", OfferModel::class.java)
            } else {
                @Suppress("DEPRECATION") getParcelable<Parcelable>(
                    "offerDetails"
                ) as? OfferModel
            }
        }
        // The binding's enabled flag follows the punch direction and is true for clock-in.
        binding.setEnabled(isClockIn)

        // The observers are registered against viewLifecycleOwner so their updates follow the view's lifecycle.
        checkLocationPermission()
        observeAddress()
        observePunchResult()
        return binding.root
    }

    /**
     * Removes the map fragment from the activity
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The map fragment was found in the activity's fragment manager in onViewCreated, so it
        // has to be removed from there when this view goes away.
        mapFragment?.let { activity?.supportFragmentManager?.beginTransaction()?.remove(it)?.commit() }
    }

    /**
     * handle the permission access result if it is true then proceed for location updates,
     * if it is false then notify user to grant the permission
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        when (requestCode) {
            999 -> {
                // Only the first result is checked, which belongs to the first permission in the
                // request.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (LocationHelper.isLocationEnabled(appContext!!)) startLocationUpdates()
                    else requestLocationSettings(appContext!!)
                } else {
                    AppUtils.showToast(
                        appContext!!, "location permission not granted", Toast.LENGTH_LONG
                    )

                }
            }
        }
    }

    /**
     * remove location request callback to stop updating location
     */
    override fun onStop() {
        super.onStop()
        fusedLocationClient?.removeLocationUpdates(locationCallback)
        // Records whether updates had been started, so onStart resumes them; it stays false if
        // startLocationUpdates never ran.
        updatesStopped = fusedLocationClient != null
    }

    override fun onStart() {
        super.onStart()
        if (updatesStopped) {
            updatesStopped = false
            startLocationUpdates()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Used only to track the clock-out event in observePunchResult.
        analytics = AppUtils.getFetchInstance(requireActivity().applicationContext)
        bottomSheetContainer = view.findViewById<View>(R.id.bottomSheetContainer) as RelativeLayout
        // Looked up in the activity's fragment manager; if no SupportMapFragment is found there,
        // getMapAsync is never called, googleMap stays null and all map drawing is skipped.
        mapFragment =
            requireActivity().supportFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment

        mapFragment?.getMapAsync(this)


    }

    /**
     * Called from the location callback with the first location of each result.
     */
    fun updateLocation(location: Location) {
        val bundle = location.extras
        if (ContextCompat.checkSelfPermission(
                appContext!!, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                appContext!!, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        fusedLocationClient!!.setMockMode(false)
        if (!location.isFromMockProvider) {
            latitude = location.latitude
            longitude = location.longitude
            val latLng = LatLng(latitude, longitude)
            // Zoom level 17 gives a street-level view centred on the new fix.
            googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
            // The query is sent as "lat,lng"; for example, 12.5 and 77.25 give "12.5,77.25".
            viewModel.getLocationAddresses(
                location.latitude.toString() + "," + location.longitude
            )
        } else {
            Toast.makeText(appContext!!, "Fake Location is On", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * items[0] exists because markAttendance returns early on an empty list; the GPS flag comes
     * from the first geofence entry only.
     */
    private fun buildPunchRequest(): MarkAttendanceRequest {
        return MarkAttendanceRequest(
            AppUtils.getDeviceId(requireContext()),
            latitude.toString(),
            longitude.toString(),
            address,
            ItemListState.items[0].isGpsEnabled
        )
    }

    /**
     * Mark user attendance if all condition required are passed
     * otherwise show error Toast
     */
    fun markAttendance() {
        // With no geofence entries the tap does nothing, and no toast is shown.
        if (ItemListState.items.isEmpty()) return
        // Example: a success at 1,000,000 ms sets lastPunchTime to 1,060,001, so a tap at
        // 1,060,001 is refused and one at 1,060,002 passes.
        if (System.currentTimeMillis() <= lastPunchTime) {
            AppUtils.showToast(
                requireActivity(),
                "You cannot mark attendance twice within one minute",
                Toast.LENGTH_LONG
            )
            return
        }
        val list: List<GeoFenceItem> = ItemListState.items
        var punchAvailable = false
        // The punch is allowed as soon as any entry has geofencing off, allows punching outside
        // its radius, or contains the current fix; otherwise the toast below is shown.
        for (i in list.indices) {
            if (!list[i].isGeoFenceEnabled) {
                punchAvailable = true
                break
            }
            if (list[i].isOutsideRadiusAllowed) {
                punchAvailable = true
                break
            }
            // Without a fix, an entry that needs a distance check is skipped, and the next entry
            // is tried.
            if (!::currentLocation.isInitialized) continue
            officeLocation = Location("")
            officeLocation.latitude = list[i].latitude!!.toDouble()
            officeLocation.longitude = list[i].longitude!!.toDouble()

            // distanceTo returns meters; for example, 87.5 m against a radius of 100 passes, while
            // 150 m fails and the loop moves on to the next entry.
            val distance = currentLocation.distanceTo(officeLocation)
            if (distance <= list[i].radius!!.toInt()) {
                punchAvailable = true
                break
            }
        }
        if (punchAvailable) {
            viewModel.markAttendance(buildPunchRequest())
        } else {
            AppUtils.showToast(
                appContext!!, "You cannot punch out of office radius", Toast.LENGTH_SHORT
            )
        }
    }

    private fun observePunchResult() {
        viewModel.markResult.observe(viewLifecycleOwner) { resource: Resource<String> ->
            when (resource.status) {
                RequestStatus.SUCCESS -> {
                    // One minute plus 1 ms is added, so the check in markAttendance (now <=
                    // lastPunchTime) blocks any punch for a full minute.
                    val oneMinute = 1000 * 60
                    lastPunchTime = System.currentTimeMillis() + oneMinute + 1
                    playSound()
                    // The triple carries the server message (empty if null), the punch direction
                    // and the new cooldown end, so the caller can pass lastPunchTime back into
                    // newInstance next time.
                    sharedViewModel.setResult(
                        Triple(
                            resource.data ?: "",
                            isClockIn, lastPunchTime
                        )
                    )
                    if (isClockIn) { // ClockIn
                        dismiss()
                    } else {  // Mark punch out

                        analytics?.let {
                            it.track(
                                "attendance-clocked-out"
                            )
                        }
                        // With offer details, the sheet stays open and the promotion activity
                        // starts with them as extras; without them, the sheet closes as it does
                        // for clock-in.
                        if (offerDetails != null) {
                            val bundle = Bundle()
                            bundle.putParcelable("offerDetails", offerDetails)
                            startActivity(
                                Intent(
                                    requireActivity(),
                                    JupiterPromoteAccActivity::class.java
                                ).putExtras(
                                    bundle
                                )
                            )
                        } else {
                            dismiss()
                        }
                    }
                }

                RequestStatus.ERROR -> {
                    // The error payload is the toast text; lastPunchTime is not changed, so the
                    // user can retry at once.
                    AppUtils.showToast(appContext!!, resource.data!!, Toast.LENGTH_SHORT)

                }

                else -> {
                    //Any other status is ignored
                }
            }
        }
    }
}
