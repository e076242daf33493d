/*
 * Runs an attendance dashboard screen that shows attendance statistics, upcoming leaves, holidays
 * and events, pending checklists, and a map-backed clock-in and clock-out card. onCreate creates
 * the backing lists, and onViewCreated binds the views, hands those same lists to the adapters and
 * asks DashboardPresenter for the four dashboard loads. Tapping mark attendance runs permission
 * check, then location settings, then fused location updates, then onLocationChanged, then address
 * lookup, then showAddress, which draws geofence circles and loads either punch status or the
 * current shift. Clock taps are debounced and then checked against the GeoFenceItem entries in
 * ItemListState.items before presenter.punch sends them. The shared state is FormState.reference,
 * the cached location and coordinates, and transactionLocations.
 */
package app.contract

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.afollestad.materialdialogs.MaterialDialog
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.card.MaterialCardView

import app.adapters.BirthdayAdapter
import app.adapters.EventAdapter
import app.adapters.LocaleAdapter
import app.adapters.TravelAdapter
import app.approval2.SessionManager
import app.beacon2.BeaconViewModel
import app.checklist.ChecklistData
import app.dashboard2.DashboardPresenter
import app.enums.PunchType
import geofence.GeoFenceItem
import app.model3.EmployeeEvent
import app.model3.Holiday
import app.model3.TrackDashboardModel
import app.model3.UpcomingLeavesDashboardModel
import com.google.gson.JsonObject
import app.storage.SessionPreferences
import app.text.AppUtils
import app.text.LocationHelper
import io.hrms.ixnodor.R
import io.hrms.ixnodor.checklist.view.CheckListActivitiesActivity
import io.hrms.ixnodor.checklist.view.CheckListActivity
import io.hrms.ixnodor.hris.profile.ProfileActivity
import io.hrms.ixnodor.hris.requestcenter.dashboard.view.RequestCenterDashboardActivity
import io.hrms.ixnodor.track.attendancelogs.view.TodaysAttendanceLogActivity
import io.hrms.ixnodor.track.holidaylist.view.NewHolidayListActivity
import session.FormState
import session.ItemListState

/**
 * DashboardPresenter is built with this fragment as its view, and each override here only updates
 * widgets or starts the next load. The class also implements OnMapReadyCallback so getMapAsync can
 * hand it the GoogleMap.
 */
class AttendanceDashboardFragment : Fragment(), OnMapReadyCallback, FeedbackContractView {

    /**
     * The view model is created lazily on first use, which is the beacon call in onCreate, and is
     * scoped to this fragment.
     */
    private val viewModel: BeaconViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }

    companion object Keys {
        /**
         * Request code passed to startIntentSenderForResult for the location-settings resolution
         * and matched again in onActivityResult. Permission requests use a separate code, 999.
         */
        private const val LOCATION_REQUEST_CODE = 1
    }

    private lateinit var recyclerViewUpcomingLeaves: RecyclerView
    private lateinit var recyclerViewUpcomingHoliday: RecyclerView
    private lateinit var recyclerViewUpcomingEvent: RecyclerView
    private lateinit var recyclerViewCheckList: RecyclerView
    private lateinit var upcomingLeavesAdapter: TravelAdapter
    private lateinit var upcomingHolidayAdapter: LocaleAdapter
    private lateinit var upcomingEventAdapter: BirthdayAdapter
    private lateinit var pendingCheckListAdapter: EventAdapter

    private lateinit var arrayListDashboard: ArrayList<Any>
    private lateinit var arrayListUpcomingLeaves: ArrayList<UpcomingLeavesDashboardModel>
    private lateinit var arrayListUpcomingHoliday: ArrayList<Holiday>
    private lateinit var arrayListUpcomingEvent: ArrayList<EmployeeEvent>
    private lateinit var arrayListMisc: ArrayList<Any>
    private lateinit var arrayListPendingChecklist: ArrayList<ChecklistData>

    /**
     * Holds the last model passed to showDashboard. It stays null until then, and
     * onRequestCenterClick does nothing while it is null.
     */
    private var trackDashboardModel: TrackDashboardModel? = null
    private lateinit var textViewLocation: TextView
    private lateinit var textViewPendingCheckListSeeAll: TextView

    private lateinit var textViewConsistentStreak: TextView
    private lateinit var textViewLatemark: TextView
    private lateinit var textViewHardWorkOnShift: TextView
    private lateinit var textViewPendingRequest: TextView
    private lateinit var textViewLeaveCount: TextView
    private lateinit var textViewHolidayCount: TextView
    private lateinit var textViewViewAllHolidayList: TextView
    private lateinit var textViewNoUpcomingEvent: TextView
    private lateinit var textViewViewNoLeaves: TextView
    private lateinit var textViewConsistentStreakEmoji: TextView
    private lateinit var textViewLatemarkEmoji: TextView
    private lateinit var textViewHardWorkOnShiftEmoji: TextView
    private lateinit var textViewPendingRequestEmoji: TextView
    private lateinit var textViewHardWorkOffShift: TextView
    private lateinit var textViewHardWorkOffShiftEmoji: TextView
    private lateinit var textViewLastUpdated: TextView
    /**
     * Stays null until onMapReady runs, so every map call goes through ?. and is skipped before
     * the map is ready.
     */
    private var googleMap: GoogleMap? = null
    private lateinit var locationCallback: LocationCallback
    private lateinit var mapFragment: SupportMapFragment

    private lateinit var sessionPreferences: SessionPreferences
    private lateinit var buttonRefresh: ImageView
    /**
     * latitude and longitude start at 0.0 and change only when onLocationChanged accepts a fix
     * that is not from a mock provider. getMarkAttendanceParams sends whatever values they hold.
     */
    private var latitude: Double = 0.0
    private lateinit var buttonClockIn: AppCompatButton
    private var longitude: Double = 0.0
    private lateinit var buttonClockOut: AppCompatButton
    /**
     * Assigned only inside startLocationUpdates, which also assigns locationCallback, so a
     * non-null client implies an initialized callback.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private lateinit var cardViewRequest: CardView
    private lateinit var materialDialog: MaterialDialog
    private lateinit var linearLayoutLeaveSection: LinearLayout
    private lateinit var presenter: DashboardPresenter
    private lateinit var shimmerViewContainer: ShimmerFrameLayout
    private lateinit var doLogout: SessionManager
    private lateinit var linearLayoutSkeleton: LinearLayout
    /**
     * Set by the location callback for the first location of each result. punch reads it with
     * distanceTo, so it must be set before a geofenced punch is checked.
     */
    private lateinit var location: Location
    private lateinit var linearLayoutNoInterneteMessage: LinearLayout
    /**
     * Rebuilt for each geofenced item in punch and used only for its distance check.
     */
    private lateinit var officeLocation: Location
    private lateinit var linearLayoutDashBoardData: LinearLayout
    /**
     * Compared in showAddress with FormState.reference to choose between loading punch status and
     * loading the current shift.
     */
    private var selectedDate: String = ""
    private lateinit var linearLayoutAttendanceStatus: LinearLayout
    private lateinit var thankYouSound: MediaPlayer
    private lateinit var linearLayoutCheckList: LinearLayout
    /**
     * Refilled by showAddress. Only element 0 is sent, as transactionlocation, in
     * getMarkAttendanceParams.
     */
    private var transactionLocations: ArrayList<String> = ArrayList()
    private lateinit var buttonRetry: Button
    /**
     * Starts at 3 and is lowered in showAddress to the address count when fewer addresses arrive,
     * for example 2 addresses make it 2. It is never raised again.
     */
    private var maxLocationCount: Int = 3
    /**
     * One empty JsonObject reused for all four initial loads and for retries.
     */
    private lateinit var requestParam: JsonObject
    private lateinit var linearLayoutMarkAttendance: LinearLayout
    /**
     * Elapsed-realtime timestamps of the last accepted clock-in and clock-out taps, used for the
     * 2000 ms debounce. They start at 0.
     */
    private var lastClockInTapTime = 0L
    private lateinit var materialCardViewMarkAttendance: MaterialCardView
    private var lastClockOutTapTime = 0L
    private lateinit var cardViewAddress: CardView
    /**
     * Captured in onAttach. Most code uses it with !!, so it must be set before onCreate and the
     * view callbacks run, and the fragment lifecycle ensures that order.
     */
    private var appContext: Context? = null
    private lateinit var cardViewTodaysAttendanceLogs: CardView
    private lateinit var relativeLayoutMapView: RelativeLayout
    private lateinit var relativeLayoutPunchButton: RelativeLayout

    /**
     * Keeps the attach context so onCreate can build SessionPreferences before any view exists.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        appContext = context
    }

    /**
     * Creates every backing list here, once per fragment instance, so the adapters built in
     * onViewCreated and the show methods that clear and refill these lists share the same objects.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading viewModel here triggers the lazy creation before the beacon call.
        viewModel.beacon("hris", "my-desk-main")
        arrayListDashboard = arrayListOf()
        arrayListMisc = arrayListOf()
        arrayListUpcomingLeaves = arrayListOf()
        arrayListUpcomingHoliday = arrayListOf()
        arrayListUpcomingEvent = arrayListOf()
        arrayListPendingChecklist = arrayListOf()
        requestParam = JsonObject()
        sessionPreferences = SessionPreferences(appContext!!)
        // The player created here is released in onDestroy and replayed by onPunchMarked.
        thankYouSound = MediaPlayer.create(activity, R.raw.sonar)
        selectedDate = AppUtils.getCurrentDate()
    }


    /**
     * Inflates the dashboard layout without attaching it. All view lookups happen in
     * onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_feedback, container, false)
    }

    /**
     * Binds the views, builds one adapter per list, starts the loading shimmer and sends the
     * initial loads. setListeners runs last because it also registers click listeners on two
     * adapters that must exist by then.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        linearLayoutMarkAttendance = view.findViewById(R.id.linearLayoutMarkAttendance)
        cardViewAddress = view.findViewById(R.id.cardViewAddress)
        materialCardViewMarkAttendance = view.findViewById(R.id.materialCardViewMarkAttendance)
        cardViewTodaysAttendanceLogs = view.findViewById(R.id.cardViewAttendanceLogs)
        relativeLayoutMapView = view.findViewById(R.id.relativeLayoutMapView)
        relativeLayoutPunchButton = view.findViewById(R.id.relativeLayoutPunchButton)
        linearLayoutLeaveSection = view.findViewById(R.id.linearLayoutLeaveSection)
        shimmerViewContainer = view.findViewById(R.id.shimmerViewContainer)
        linearLayoutSkeleton = view.findViewById(R.id.linearLayoutSkeleton)
        linearLayoutNoInterneteMessage = view.findViewById(R.id.linearLayoutNoInterneteMessage)
        linearLayoutDashBoardData = view.findViewById(R.id.linearLayoutDashBoardData)
        linearLayoutAttendanceStatus = view.findViewById(R.id.linearLayoutAttendanceStatus)
        linearLayoutCheckList = view.findViewById(R.id.linearLayoutCheckList)
        textViewPendingCheckListSeeAll = view.findViewById(R.id.textViewPendingChecklistSeeAll)
        textViewLocation = view.findViewById(R.id.textViewLocation)
        textViewConsistentStreak = view.findViewById(R.id.textViewConsistentStreak)
        textViewLatemark = view.findViewById(R.id.textViewLatemark)
        textViewHardWorkOnShift = view.findViewById(R.id.textViewHardWorkOnShift)
        textViewPendingRequest = view.findViewById(R.id.textViewPendingRequest)
        textViewLeaveCount = view.findViewById(R.id.textViewLeaveCount)
        textViewHolidayCount = view.findViewById(R.id.textViewHolidayCount)
        textViewViewAllHolidayList = view.findViewById(R.id.textViewViewAllHolidays)
        textViewNoUpcomingEvent = view.findViewById(R.id.textViewNoUpcomingEvent)
        textViewViewNoLeaves = view.findViewById(R.id.textViewViewNoLeaves)
        textViewConsistentStreakEmoji = view.findViewById(R.id.textViewConsistentStreakEmoji)
        textViewLatemarkEmoji = view.findViewById(R.id.textViewLatemarkEmoji)
        textViewHardWorkOnShiftEmoji = view.findViewById(R.id.textViewHardWorkOnShiftEmoji)
        textViewPendingRequestEmoji = view.findViewById(R.id.textViewPendingRequestEmoji)
        textViewHardWorkOffShift = view.findViewById(R.id.textViewHardWorkOffShift)
        textViewHardWorkOffShiftEmoji = view.findViewById(R.id.textViewHardWorkOffShiftEmoji)
        textViewLastUpdated = view.findViewById(R.id.textViewLastUpdated)
        buttonRefresh = view.findViewById(R.id.buttonRefresh)
        cardViewRequest = view.findViewById(R.id.cardViewRequest)
        buttonRetry = view.findViewById(R.id.buttonRetry)
        buttonClockIn = view.findViewById(R.id.buttonClockIn)
        buttonClockOut = view.findViewById(R.id.buttonClockOut)
        recyclerViewUpcomingLeaves = view.findViewById(R.id.recyclerViewUpcomingLeaves)
        recyclerViewUpcomingHoliday = view.findViewById(R.id.recyclerViewUpcomingHoliday)
        recyclerViewUpcomingEvent = view.findViewById(R.id.recyclerViewUpcomingEvent)
        recyclerViewCheckList = view.findViewById(R.id.recyclerViewChecklist)
        LinearLayoutManager(appContext).setOrientation(LinearLayoutManager.VERTICAL)
        // The map is a child fragment found by id, and the cast fails if that id holds anything
        // other than a SupportMapFragment.
        mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The map arrives later through onMapReady, and until then googleMap stays null.
        mapFragment.getMapAsync(this)
        val layoutManagerUpcomingLeavesNew = LinearLayoutManager(appContext)
        recyclerViewUpcomingLeaves.setLayoutManager(layoutManagerUpcomingLeavesNew)
        upcomingLeavesAdapter = TravelAdapter(appContext!!, arrayListUpcomingLeaves)
        recyclerViewUpcomingLeaves.setAdapter(upcomingLeavesAdapter)
        val layoutManagerUpcomingHoliday = LinearLayoutManager(appContext)
        recyclerViewUpcomingHoliday.setLayoutManager(layoutManagerUpcomingHoliday)
        upcomingHolidayAdapter = LocaleAdapter(appContext!!, arrayListUpcomingHoliday)
        recyclerViewUpcomingHoliday.setAdapter(upcomingHolidayAdapter)
        val layoutManagerUpcomingEvent = LinearLayoutManager(appContext)
        recyclerViewUpcomingEvent.setLayoutManager(layoutManagerUpcomingEvent)
        upcomingEventAdapter = BirthdayAdapter(appContext!!, arrayListUpcomingEvent)
        recyclerViewUpcomingEvent.setAdapter(upcomingEventAdapter)
        recyclerViewCheckList.setLayoutManager(
            LinearLayoutManager(
                appContext,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        pendingCheckListAdapter = EventAdapter(appContext!!, arrayListPendingChecklist)
        recyclerViewCheckList.setAdapter(pendingCheckListAdapter)
        // The snap helper is attached to the horizontal checklist list, so a fling settles on a
        // single card.
        val snapHelperUpcomingLeaves: SnapHelper = LinearSnapHelper()
        snapHelperUpcomingLeaves.attachToRecyclerView(recyclerViewCheckList)
        shimmerViewContainer.startShimmer()
        // Built after the views are bound because it takes this fragment as its view.
        presenter = DashboardPresenter(this)
        doLogout = SessionManager(appContext!!)
        // Until the geofence items are loaded, the mark-attendance card and today's logs card stay
        // hidden. showDashboardData decides their later visibility.
        if (!ItemListState.loaded) {
            materialCardViewMarkAttendance.setVisibility(View.GONE)
            cardViewTodaysAttendanceLogs.setVisibility(View.GONE)
        }
        // The four loads run independently. Only showEvents calls showDashboardData, so
        // the data layout and the stopped shimmer appear when events arrive, whatever the other
        // loads do.
        if (AppUtils.isNetworkAvailable(appContext!!)) {
            presenter.loadDashboard(requestParam, false)
            presenter.loadUpcomingLeaves(requestParam)
            presenter.loadHolidays(requestParam)
            presenter.loadEvents(requestParam)
        } else {
            showNoInternet()
        }
        // Listeners are set whether or not the network was available, so the retry button works
        // from the no-internet state.
        setListeners()
    }

    override fun onResume() {
        super.onResume()
        if (fusedLocationClient != null) {
            // A permission or settings result may have started updates already while paused.
            fusedLocationClient?.removeLocationUpdates(locationCallback)
            startLocationUpdates()
        }
    }

    override fun onPause() {
        super.onPause()
        // Updates are restarted in onResume once they have been started.
        // fusedLocationClient is non-null only after startLocationUpdates has also assigned
        // locationCallback, so the lateinit callback is initialized whenever this call runs.
        fusedLocationClient?.removeLocationUpdates(locationCallback)
    }

    /**
     * Frees the MediaPlayer created in onCreate, and no sound can play after this.
     */
    override fun onDestroy() {
        super.onDestroy()
        thankYouSound.release()
    }

    /**
     * Handles the result of the location-settings resolution started in requestLocationSettings.
     * RESULT_OK starts updates, a cancel only shows a toast, and any other result code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == LOCATION_REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    startLocationUpdates()
                }

                Activity.RESULT_CANCELED -> {
                    Toast.makeText(appContext!!, "User Cancelled", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * 999 matches the request code used by checkLocationPermission. Only the first grant result is
     * checked, so granting just the first of several permissions counts as granted.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 999) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // With permission granted, updates start at once if location services are on, and
                // otherwise the settings dialog flow is started.
                if (LocationHelper.isLocationEnabled(appContext!!)) {
                    startLocationUpdates()
                } else {
                    requestLocationSettings(appContext!!)
                }
            } else {
                AppUtils.showToast(appContext!!, "location permission not granted", Toast.LENGTH_LONG)
            }
        }
    }

    /**
     * First step of the location flow, entered from onMarkAttendanceClick. A missing permission
     * leads to onRequestPermissionsResult, disabled location leads to requestLocationSettings, and
     * otherwise updates start directly.
     */
    private fun checkLocationPermission() {
        if (LocationHelper.hasLocationPermission(context!!)) {
            if (LocationHelper.isLocationEnabled(context!!)) {
                startLocationUpdates()
            } else {
                requestLocationSettings(appContext!!)
            }
        } else {
            LocationHelper.requestPermissionFromFragment(this, 999)
        }
    }

    /**
     * Asks the settings client whether the device settings satisfy a request with a 10000 ms
     * interval and a 5000 ms fastest interval. The context parameter is not read, because the
     * settings client is taken from requireActivity().
     */
    private fun requestLocationSettings(context: Context) {
        val locationRequest = LocationRequest.create()
        locationRequest.setPriority(100)
        locationRequest.setInterval(10000)
        locationRequest.setFastestInterval(5000)
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        // setAlwaysShow asks the settings dialog to be shown whenever a resolution is needed.
        builder.setAlwaysShow(true)
        val client = LocationServices.getSettingsClient(requireActivity())
        val task = client.checkLocationSettings(builder.build())
        // getResult throws ApiException when settings are not satisfied. When they are satisfied,
        // nothing happens here and updates must be started by some other path.
        task.addOnCompleteListener { task ->
            try {
                val response = task.getResult(ApiException::class.java)
            } catch (exception: ApiException) {
                // Only RESOLUTION_REQUIRED is acted on, and every other status code is dropped
                // silently. Launching through the fragment sends the outcome to this fragment's
                // onActivityResult with LOCATION_REQUEST_CODE.
                when (exception.statusCode) {
                    CommonStatusCodes.RESOLUTION_REQUIRED -> try {
                        val resolvableApiException = exception as ResolvableApiException
                        startIntentSenderForResult(
                            resolvableApiException.resolution.intentSender,
                            LOCATION_REQUEST_CODE,
                            null,
                            0,
                            0,
                            0,
                            null
                        )
                    } catch (ex: IntentSender.SendIntentException) {
                    } catch (ex: ClassCastException) {
                    }
                }
            }
        }
    }

   /**
    * Each call builds a new client and a new callback with a 2000 ms interval. onResume relies on
    * removing the old callback before calling this again.
    */
   private fun startLocationUpdates() {
    fusedLocationClient = LocationServices.getFusedLocationProviderClient(appContext!!)
    val locationRequest =
        LocationRequest().setInterval(2 * 1000L)
            .setFastestInterval(2000)
            .setPriority(100)
    // The callback stores the first location of each result into the location field and then runs
    // onLocationChanged with it.
    locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            val locationList = locationResult.locations
            for (location in locationList) {
                this@AttendanceDashboardFragment.location = location
                onLocationChanged(location)
                // Only the first reported location is handled.
                break
            }
        }
    }

    // Returns before requesting updates when neither fine nor coarse permission is held. The
    // client and callback are still assigned, so the later remove calls in onPause and onResume
    // still have a callback to pass.
    if (ContextCompat.checkSelfPermission(
            appContext!!,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED &&
        ContextCompat.checkSelfPermission(
            appContext!!,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        return
    }
    // Looper.myLooper() delivers callbacks on the calling thread's looper. That is the main thread
    // for these UI callers.
    fusedLocationClient!!.requestLocationUpdates(
        locationRequest,
        locationCallback,
        Looper.myLooper()
    )
    // Shows the blue-dot layer only if the map is already ready, and a later onMapReady does not
    // turn it on.
    googleMap?.setMyLocationEnabled(true)
}

/**
 * Called for each accepted location result. It rechecks permission and rejects mock-provider fixes
 * with a toast, which leaves latitude and longitude at their previous values.
 */
fun onLocationChanged(location: Location) {
    val extras = location.extras
    if (ContextCompat.checkSelfPermission(
            appContext!!,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED &&
        ContextCompat.checkSelfPermission(
            appContext!!,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        return
    }
    fusedLocationClient!!.setMockMode(false)
    if (!location.isFromMockProvider) {
        latitude = location.latitude
        longitude = location.longitude
        val currentLatLng = LatLng(latitude, longitude)
        // Moves the camera to the fix at zoom level 17.
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                currentLatLng,
                17f
            )
        )
        // Sends the coordinates as one "lat,lng" string, for example 1.5 and 2.25 become
        // "1.5,2.25". The address list comes back through showAddress.
        presenter.lookupAddress(
            location.latitude.toString() + "," + location.longitude.toString()
        )
    } else {
        Toast.makeText(appContext!!, "Fake Location is On", Toast.LENGTH_SHORT).show()
    }
}


    /**
     * Shows the message only while a context is attached. Error number "15" additionally logs out
     * through SessionManager.
     */
    override fun showError(message: String, errorNumber: String) {
        if (appContext != null) {
            AppUtils.showToast(appContext!!, message, Toast.LENGTH_LONG)
        }
        if (errorNumber == "15") {
            doLogout.logoutAndRedirect()
        }
    }

    /**
     * Each call builds and shows a new non-cancelable progress dialog and keeps only the newest
     * one in materialDialog.
     */
    override fun showLoader() {
        materialDialog = MaterialDialog.Builder(appContext!!)
            .title(R.string.app_name)
            .content(R.string.please_wait)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    /**
     * Swaps the shimmer skeleton for the data layout. Only the first GeoFenceItem's isEnabled
     * decides whether the mark-attendance card is shown.
     */
    fun showDashboardData() {
        linearLayoutDashBoardData.setVisibility(View.VISIBLE)
        shimmerViewContainer.stopShimmer()
        linearLayoutSkeleton.setVisibility(View.GONE)
        linearLayoutNoInterneteMessage.setVisibility(View.GONE)
        // An unloaded or empty ItemListState hides the card and stops here, which avoids indexing
        // items[0] on an empty list.
        if (!ItemListState.loaded || ItemListState.items.isEmpty()) {
            materialCardViewMarkAttendance.setVisibility(View.GONE)
            return
        }

        // The cast assumes ItemListState.items holds GeoFenceItem objects, and another type would
        // throw ClassCastException.
        val geoFenceItem = ItemListState.items[0] as GeoFenceItem
        if (geoFenceItem.isEnabled) {
            materialCardViewMarkAttendance.setVisibility(View.VISIBLE)
        } else {
            materialCardViewMarkAttendance.setVisibility(View.GONE)
        }
    }

    /**
     * The dialog is lateinit and exists only after showLoader has run, so the check keeps a hide
     * that comes before any show from throwing.
     */
    override fun hideLoader() {
        if (this::materialDialog.isInitialized) {
            materialDialog.dismiss()
        }
    }

    override fun hideRefreshing() {}

    /**
     * Replaces the adapter's list contents in place, then toggles between the empty message and
     * the list. For example, 3 leaves show "3 leaves scheduled this month".
     */
    override fun showUpcomingLeaves(upcomingLeaveList: ArrayList<UpcomingLeavesDashboardModel>) {
        arrayListUpcomingLeaves.clear()
        arrayListUpcomingLeaves.addAll(upcomingLeaveList)
        val leaveSize = arrayListUpcomingLeaves.size
        if (leaveSize == 0) {
            textViewViewNoLeaves.setVisibility(View.VISIBLE)
            recyclerViewUpcomingLeaves.setVisibility(View.GONE)
            textViewLeaveCount.setText(" No leaves scheduled this month")
        } else {
            textViewViewNoLeaves.setVisibility(View.GONE)
            recyclerViewUpcomingLeaves.setVisibility(View.VISIBLE)
            textViewLeaveCount.setText(leaveSize.toString() + " leaves scheduled this month")
        }
        upcomingLeavesAdapter.notifyDataSetChanged()
    }

    /**
     * Same in-place refill as the leaves list. With no holidays, the view-all link is shown and
     * the list is hidden, and when holidays exist the link is hidden.
     */
    override fun showHolidays(upcomingHolidayList: ArrayList<Holiday>) {
        arrayListUpcomingHoliday.clear()
        arrayListUpcomingHoliday.addAll(upcomingHolidayList)
        val holidaySize = arrayListUpcomingHoliday.size
        if (holidaySize == 0) {
            textViewHolidayCount.setText("No upcoming holidays \uD83E\uDD37\u200D")
            textViewViewAllHolidayList.setVisibility(View.VISIBLE)
            recyclerViewUpcomingHoliday.setVisibility(View.GONE)
        } else {
            textViewHolidayCount.setText(holidaySize.toString() + " upcoming holiday(s). Yay \uD83C\uDF89 ")
            textViewViewAllHolidayList.setVisibility(View.GONE)
            recyclerViewUpcomingHoliday.setVisibility(View.VISIBLE)
        }
        upcomingHolidayAdapter.notifyDataSetChanged()
    }

    /**
     * Refills the events list. It also ends by calling showDashboardData, so the event result is
     * what reveals the dashboard layout.
     */
    override fun showEvents(upcomingEventList: ArrayList<EmployeeEvent>) {
        arrayListUpcomingEvent.clear()
        arrayListUpcomingEvent.addAll(upcomingEventList)
        val eventSize = arrayListUpcomingEvent.size
        if (eventSize == 0) {
            textViewNoUpcomingEvent.setVisibility(View.VISIBLE)
            recyclerViewUpcomingEvent.setVisibility(View.GONE)
        } else {
            textViewNoUpcomingEvent.setVisibility(View.GONE)
            recyclerViewUpcomingEvent.setVisibility(View.VISIBLE)
        }
        upcomingEventAdapter.notifyDataSetChanged()
        showDashboardData()
    }

    /**
     * Plays the sound created in onCreate after a punch is marked.
     */
    override fun onPunchMarked() {
        thankYouSound.setVolume(50f, 50f)
        thankYouSound.start()
    }

    /**
     * Stores the map for later camera moves, geofence drawing and the my-location layer.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
    }

    /**
     * Puts the pair in the clocked-in state: clock-in is disabled and shows the 12-hour clock-in
     * time, and clock-out is enabled. Today's logs card is also revealed.
     */
    override fun showClockIn(clockintime: String) {
        buttonClockOut.setEnabled(true)
        buttonClockIn.setEnabled(false)
        buttonClockOut.setText("CLOCK OUT")
        buttonClockOut.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.primary
            )
        )
        buttonClockIn.setText("Clocked In \n" + AppUtils.toTwelveHourTime(clockintime))
        buttonClockIn.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        buttonClockOut.setBackground(ContextCompat.getDrawable(appContext!!, R.drawable.button_primary_outline))
        relativeLayoutPunchButton.setVisibility(View.VISIBLE)
        cardViewTodaysAttendanceLogs.setVisibility(View.VISIBLE)
    }

    /**
     * Mirror of showClockIn: clock-in is re-enabled and clock-out is disabled with the 12-hour
     * clock-out time. The clock-out background set by showClockIn is left as it was.
     */
    override fun showClockOut(clockouttime: String) {
        buttonClockIn.setEnabled(true)
        buttonClockOut.setEnabled(false)
        buttonClockIn.setText("CLOCK IN")
        buttonClockIn.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.primary
            )
        )
        buttonClockOut.setText("Clocked Out \n" + AppUtils.toTwelveHourTime(clockouttime))
        buttonClockOut.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        relativeLayoutPunchButton.setVisibility(View.VISIBLE)
        cardViewTodaysAttendanceLogs.setVisibility(View.VISIBLE)
    }

    /**
     * No punch yet: clock-out is disabled with the shaded background, and clock-in's enabled state
     * is left unchanged. Today's logs card is hidden because there is nothing to list.
     */
    override fun showNoPunch() {
        buttonClockOut.setEnabled(false)
        buttonClockOut.setBackground(ContextCompat.getDrawable(appContext!!, R.drawable.button_white_shaded))
        relativeLayoutPunchButton.setVisibility(View.VISIBLE)
        cardViewTodaysAttendanceLogs.setVisibility(View.GONE)
    }

    /**
     * FormState.reference holds the shift date that showAddress compares against before
     * deciding what to load.
     */
    override fun showCurrentShift(shiftDate: String) {
        FormState.reference = shiftDate
        // Together with showAddress this chains the loads: showAddress asks for the current shift
        // when the dates differ, and this method then loads punch status for that shift date.
        presenter.loadPunchStatus(getShiftDateParams(shiftDate))
    }

   /**
    * Sends at most one punch. Items are tried in order, and the first one that allows the punch
    * wins and stops the loop. With an empty ItemListState.items nothing is sent and no toast is
    * shown.
    */
   fun punch(punch: PunchType) {
    if (ItemListState.items.isNotEmpty()) {
        val itemSize: Int = ItemListState.items.size
        var isOfficeWithinRadius = false
        for (i in 0 until itemSize) {
            val geoFenceItem: GeoFenceItem = ItemListState.items[i] as GeoFenceItem
            // Items with geofencing off allow the punch at once. Geofenced items that allow
            // outside-radius punching do too, before any distance is computed.
            if (geoFenceItem.isGeoFenceEnabled) {
                if (geoFenceItem.isOutsideRadiusAllowed) {
                    presenter.punch(getMarkAttendanceParams(), punch)
                    isOfficeWithinRadius = true
                    break
                }
                 officeLocation = Location("")
                val latitude = geoFenceItem.latitude!!.toDouble()
                officeLocation.latitude  = latitude 
                val longitude = geoFenceItem.longitude!!.toDouble()
                officeLocation.longitude  = longitude
                // Distance in meters from the cached location to the office. For example, radius
                // 100 with distance 80.5 punches, while distance 120 moves on to the next item.
                val distanceTo = location.distanceTo(officeLocation)
                if (distanceTo <= geoFenceItem.radius!!.toInt()) {
                    presenter.punch(getMarkAttendanceParams(), punch)
                    isOfficeWithinRadius = true
                    break
                }
            } else {
                presenter.punch(getMarkAttendanceParams(), punch)
                isOfficeWithinRadius = true
                break
            }
        }
        // No item allowed the punch, so the button disabled by the click handler is re-enabled for
        // another try.
        if (!isOfficeWithinRadius) {
            AppUtils.showToast(appContext!!, "You cannot punch out of office radius", Toast.LENGTH_SHORT)
            if (punch == PunchType.CLOCKIN) {
                buttonClockIn.isEnabled = true
            } else {
                buttonClockOut.isEnabled = true
            }
        }
    }
}

    /**
     * Re-enables whichever button the click handler disabled, then reports the error the same way
     * showError does, including logout on "15".
     */
    override fun showPunchError(message: String, errorNumber: String, punch: PunchType) {
        if (punch == PunchType.CLOCKIN) {
            buttonClockIn.setEnabled(true)
        } else {
            buttonClockOut.setEnabled(true)
        }
        if (appContext != null) {
            AppUtils.showToast(appContext!!, message, Toast.LENGTH_LONG)
        }
        if (errorNumber == "15") {
            doLogout.logoutAndRedirect()
        }
    }

    /**
     * Shows the first address, so the list must not be empty. It refills transactionLocations and
     * caps maxLocationCount at the list size.
     */
    override fun showAddress(locationAddress: ArrayList<String>) {
        textViewLocation.setText(locationAddress[0])
        transactionLocations.clear()
        transactionLocations.addAll(locationAddress)
        if (transactionLocations.size < maxLocationCount) {
            maxLocationCount = transactionLocations.size
        }
        // Each item with both isEnabled and isGeoFenceEnabled gets a red-outlined circle of its
        // radius in meters and a marker at its center. Items are added again on every call, so
        // repeated addresses stack overlays.
        if (ItemListState.items.size > 0) {
            for (i in 0 until ItemListState.items.size) {
                val geoFenceItem = ItemListState.items[i] as GeoFenceItem
                if (geoFenceItem.isEnabled && geoFenceItem.isGeoFenceEnabled) {
                    googleMap?.addCircle(
                        CircleOptions().center(
                            LatLng(
                                geoFenceItem.latitude!!.toDouble(),
                                geoFenceItem.longitude!!.toDouble()
                            )
                        ).radius(geoFenceItem.radius!!.toDouble())
                            .strokeWidth(3f)
                            .strokeColor(Color.RED)
                            .fillColor(Color.argb(70, 150, 50, 50))
                    )
                    googleMap?.addMarker(
                        MarkerOptions().position(
                            LatLng(
                                geoFenceItem.latitude!!.toDouble(),
                                geoFenceItem.longitude!!.toDouble()
                            )
                        )
                            .title("Your Office")
                            .icon(BitmapDescriptorFactory.defaultMarker(120.0f))
                    )
                }
            }
            // The address card is revealed only when at least one geofence item exists.
            cardViewAddress.setVisibility(View.VISIBLE)
        }

        // selectedDate is today's date from onCreate. If it matches the shift date stored by
        // showCurrentShift, punch status is loaded directly; otherwise the current shift is
        // fetched first.
        if (selectedDate == FormState.reference) {
            presenter.loadPunchStatus(getShiftDateParams(selectedDate))
        } else {
            presenter.loadCurrentShift()
        }
    }

    /**
     * Shows the offline message and retry button in place of the skeleton, the data layout and the
     * mark-attendance card.
     */
    fun showNoInternet() {
        linearLayoutNoInterneteMessage.setVisibility(View.VISIBLE)
        shimmerViewContainer.stopShimmer()
        linearLayoutSkeleton.setVisibility(View.GONE)
        materialCardViewMarkAttendance.setVisibility(View.GONE)
        linearLayoutDashBoardData.setVisibility(View.GONE)
    }

    /**
     * Body for a manual refresh: a single isrefresh flag set to true.
     */
    fun getRefreshParams(): JsonObject {
        val params = JsonObject()
        params.addProperty("isrefresh", true)
        return params
    }

   /**
    * Wraps one shift date under the shiftdate key for loadPunchStatus.
    */
   fun getShiftDateParams(shiftDate: String): JsonObject {
    val params = JsonObject()
    params.addProperty("shiftdate", shiftDate)
    Log.d("resultdate", params.toString())
    return params
}

    /**
     * Builds the punch body from the device id and the last accepted coordinates.
     * transactionlocation is the first address from showAddress, or an empty value when none has
     * arrived.
     */
    fun getMarkAttendanceParams(): JsonObject {
        val params = JsonObject()
        params.addProperty("deviceserialnumber", AppUtils.getDeviceId(context!!))
        params.addProperty("latitude", latitude)
        params.addProperty("longitude", longitude)
        if (transactionLocations.isEmpty()) {
            params.addProperty("transactionlocation", "")
        } else {
            params.addProperty("transactionlocation", transactionLocations[0])
        }
        Log.d("req-markAttendance", params.toString())
        return params
    }

    /**
     * Caches the model for onRequestCenterClick and fills the stat texts and emoji labels.
     */
    override fun showDashboard(trackDashboardModel: TrackDashboardModel) {
        this.trackDashboardModel = trackDashboardModel
        textViewConsistentStreak.setText(trackDashboardModel.consistentStreak.toString() + " day(s)")
        textViewLatemark.setText(trackDashboardModel.lateMarkCount.toString() + " time(s)")
        textViewHardWorkOnShift.setText(trackDashboardModel.workingDayOvertimeMinute.toString() + " minute(s)")
        textViewHardWorkOffShift.setText(trackDashboardModel.nonWorkingDayOvertimeMinute.toString() + " minute(s)")
        textViewPendingRequest.setText(trackDashboardModel.pendingRequestCount.toString() + " Request(s)")
        textViewConsistentStreakEmoji.setText(trackDashboardModel.consistentStreakEmoji)
        textViewLatemarkEmoji.setText(trackDashboardModel.lateMarkCountEmoji)
        textViewHardWorkOnShiftEmoji.setText(trackDashboardModel.workingDayOvertimeMinuteEmoji)
        textViewHardWorkOffShiftEmoji.setText(trackDashboardModel.nonWorkingDayOvertimeMinuteEmoji)
        // lastUpdatedAt must hold a space. The text before the first space is formatted as a date
        // and the text after it as a 12-hour time, and a value without a space throws on index 1.
        val lastUpdated =
            AppUtils.formatDateForDisplay(trackDashboardModel.lastUpdatedAt.split(" ")[0]) +
                " " + AppUtils.toTwelveHourTime(trackDashboardModel.lastUpdatedAt.split(" ")[1])
        textViewLastUpdated.setText("Last update: $lastUpdated")
    }

    /**
     * Wires every click target to its handler. The handlers receive the clicked view but do not
     * use it.
     */
    private fun setListeners() {
        linearLayoutMarkAttendance.setOnClickListener(View.OnClickListener { view ->
            onMarkAttendanceClick(
                view
            )
        })
        buttonClockIn.setOnClickListener(View.OnClickListener { view -> onClockInClick(view) })
        buttonClockOut.setOnClickListener(View.OnClickListener { view -> onClockOutClick(view) })
        cardViewTodaysAttendanceLogs.setOnClickListener(View.OnClickListener { view ->
            onTodaysAttendanceLogClick(
                view
            )
        })
        buttonRetry.setOnClickListener(View.OnClickListener { view -> onRetryClick(view) })
        textViewViewAllHolidayList.setOnClickListener(View.OnClickListener { view ->
            onHolidayListClick(
                view
            )
        })
        cardViewRequest.setOnClickListener(View.OnClickListener { view ->
            onRequestCenterClick(
                view
            )
        })
        upcomingEventAdapter.setOnItemClickListener(object :
            BirthdayAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                val intent = Intent(appContext, ProfileActivity::class.java)
                // Passes the event's employeeId as an Int, or -1 when it equals
                // FormState.employeeName. toInt() throws on a non-numeric id.
                if (arrayListUpcomingEvent[position].employeeId != FormState.employeeName) {
                    intent.putExtra(
                        "employeeid",
                        arrayListUpcomingEvent[position].employeeId.toInt()
                    )
                } else {
                    intent.putExtra("employeeid", -1)
                }
                startActivity(intent)
                requireActivity().overridePendingTransition(
                    R.anim.slide_left_out,
                    R.anim.slide_right_in
                )
            }
        })
        buttonRefresh.setOnClickListener(View.OnClickListener { view -> onRefreshClick(view) })
        textViewPendingCheckListSeeAll.setOnClickListener(View.OnClickListener { view ->
            onCheckListSeeAllClick(
                view
            )
        })
        // Opens the checklist activities screen for the tapped card, passing its id, effective
        // date, share flag and owner details as extras.
        pendingCheckListAdapter.setOnItemClickListener(object :
            EventAdapter.OnItemClickListener {
            override fun onItemClick(data: ChecklistData) {
                val intent = Intent(appContext, CheckListActivitiesActivity::class.java)
                intent.putExtra("empchecklistid", data.empChecklistId)
                intent.putExtra("effectivefrom", data.effectiveFrom)
                intent.putExtra("isShareCheckList", data.isShareCheckList)
                intent.putExtra("ownername", data.fullName)
                intent.putExtra("ownerProfile", data.imagePath)
                startActivity(intent)
                requireActivity().overridePendingTransition(
                    R.anim.slide_left_out,
                    R.anim.slide_right_in
                )
            }
        })
    }

    /**
     * Starts the location flow and swaps the mark-attendance card for the map view. The card is
     * hidden even if permission is then refused.
     */
    private fun onMarkAttendanceClick(view: View?) {
        checkLocationPermission()
        materialCardViewMarkAttendance.setVisibility(View.GONE)
        relativeLayoutMapView.setVisibility(View.VISIBLE)
    }

    /**
     * Debounces taps within 2000 ms of the last accepted one. For example, a tap at 11500 after
     * one at 10000 gives 1500, which is ignored. An accepted tap disables the button before punch
     * runs.
     */
    private fun onClockInClick(view: View?) {
        if (SystemClock.elapsedRealtime() - lastClockInTapTime <= 2000) {
            return
        }
        lastClockInTapTime = SystemClock.elapsedRealtime()
        buttonClockIn.setEnabled(false)
        punch(PunchType.CLOCKIN)
    }

    /**
     * Same debounce and disabling as clock-in, using its own timestamp so the two buttons do not
     * block each other.
     */
    private fun onClockOutClick(view: View?) {
        if (SystemClock.elapsedRealtime() - lastClockOutTapTime <= 2000) {
            return
        }
        lastClockOutTapTime = SystemClock.elapsedRealtime()
        buttonClockOut.setEnabled(false)
        punch(PunchType.CLOCKOUT)
    }

    /**
     * Opens today's attendance log screen with the shared slide transition.
     */
    private fun onTodaysAttendanceLogClick(view: View?) {
        startActivity(
            Intent(
                appContext!!,
                TodaysAttendanceLogActivity::class.java
            )
        )
        requireActivity().overridePendingTransition(
            R.anim.slide_left_out,
            R.anim.slide_right_in
        )
    }

    /**
     * Repeats the initial four loads when the network is back. Otherwise it shows the offline
     * state again.
     */
    private fun onRetryClick(view: View?) {
        if (AppUtils.isNetworkAvailable(appContext!!)) {
            presenter.loadDashboard(requestParam, false)
            presenter.loadUpcomingLeaves(requestParam)
            presenter.loadHolidays(requestParam)
            presenter.loadEvents(requestParam)
            if (!ItemListState.loaded) {
                materialCardViewMarkAttendance.setVisibility(View.GONE)
                cardViewTodaysAttendanceLogs.setVisibility(View.GONE)
            }
        } else {
            showNoInternet()
        }
    }

    private fun onHolidayListClick(view: View?) {
        startActivity(
            Intent(
                appContext!!,
                NewHolidayListActivity::class.java
            )
        )
        requireActivity().overridePendingTransition(
            R.anim.slide_left_out,
            R.anim.slide_right_in
        )
    }

    /**
     * Opens the request center only after showDashboard has run and only when pendingRequestCount
     * is not zero. Other taps do nothing.
     */
    private fun onRequestCenterClick(view: View?) {
        if (trackDashboardModel != null) {
            if (trackDashboardModel!!.pendingRequestCount.toInt() != 0) {
                startActivity(
                    Intent(
                        appContext!!,
                        RequestCenterDashboardActivity::class.java
                    )
                )
                requireActivity().overridePendingTransition(
                    R.anim.slide_left_out,
                    R.anim.slide_right_in
                )
            }
        }
    }

    /**
     * Reloads only the statistics with the isrefresh body and a true flag. The leave, holiday and
     * event lists are not reloaded.
     */
    private fun onRefreshClick(view: View?) {
        presenter.loadDashboard(getRefreshParams(), true)
    }

    /**
     * Opens the full checklist screen with the shared slide transition.
     */
    private fun onCheckListSeeAllClick(view: View?) {
        startActivity(
            Intent(
                appContext!!,
                CheckListActivity::class.java
            )
        )
        requireActivity().overridePendingTransition(
            R.anim.slide_left_out,
            R.anim.slide_right_in
        )
    }
}
