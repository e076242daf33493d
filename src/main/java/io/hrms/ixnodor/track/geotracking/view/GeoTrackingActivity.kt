/*
 * Shows the punch locations for one shift date on a Google map: a green start marker, numbered
 * blue labels for the points in between, a blue end marker, and a red line joining them. onCreate
 * sets today as the selected date, registers the repository callback through loadPunches and
 * requests the map. The first fetch runs in onMapReady, so the map is assigned before the callback
 * draws on it. Choosing a date from the menu rebuilds the request and fetches again, and the
 * callback clears the map and redraws. The start and end markers are kept in fields so two layout
 * views can open their info windows.
 */
package io.hrms.ixnodor.track.geotracking.view

import io.hrms.ixnodor.R
import android.app.DatePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.DatePicker
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.approval2.SessionManager
import app.beacon2.BeaconViewModel
import app.binding.CardLayoutBinding2
import app.dates.DateLimits
import app.network.punch.PunchCallback
import app.network.punch.PunchRepository
import app.text.AppUtils
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import java.util.Calendar
import punch.AllPunchModel
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.maps.android.ui.IconGenerator
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.GoogleMap
import com.google.gson.JsonObject

class GeoTrackingActivity : AppCompatActivity(), OnMapReadyCallback {

    private val viewModel: BeaconViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }

    private lateinit var binding: CardLayoutBinding2
    private lateinit var mMap: GoogleMap
    /**
     * Set by the punch callback and reset to null on each load. The click listeners read it to
     * decide between showing an info window and a "No Logs" toast.
     */
    private var startMarker: Marker? = null
    private var endMarker: Marker? = null
    private lateinit var getAllPunch: PunchRepository

    /**
     * Fixed when the activity is created. It is the upper bound of the date picker, while
     * selectedDate holds the date actually sent as "shiftdate".
     */
    private var todayDate: String = ""
    private var selectedDate: String = ""
    private lateinit var calendarToday: Calendar
    private lateinit var doLogout: SessionManager
    /**
     * Appended to a year-month-day string so AppUtils.parseDateToMillis receives a date with a
     * midnight time when it sets the picker bounds.
     */
    private var timeSuffix: String = " 00:00:00"

    /**
     * The first fetch is started here rather than in onCreate, so the callback never runs before
     * mMap is set.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        val params = buildPunchRequest()
        getAllPunch.fetchPunches(params)
    }


    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CardLayoutBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val mapFragment = supportFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment

        mapFragment.getMapAsync(this)

        doLogout = SessionManager(this)

        calendarToday = Calendar.getInstance()
        // Get current date components
        val year = calendarToday.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so January (0) becomes 1. Parts are not zero-padded, so a
        // month of 1 and a day of 5 give "year-1-5".
        val month = calendarToday.get(Calendar.MONTH) + 1
        val day = calendarToday.get(Calendar.DAY_OF_MONTH)

        todayDate = "$year-$month-$day"
        selectedDate = todayDate
        getAllPunch = PunchRepository()
        // Only registers the callback and click listeners; no request is sent from here.
        loadPunches()
        viewModel.beacon("track", "attendance-geotrack")
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_calendar, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_date -> {
                // Depends on selectedDate having exactly three dash-separated numeric parts. The
                // month is turned back to zero-based because DatePickerDialog expects that.
                val (year, month, day) = selectedDate.split("-")
                showDatePicker(year.toInt(), month.toInt() - 1, day.toInt())
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun buildPunchRequest(): JsonObject {
        val params = JsonObject()
        params.addProperty("shiftdate", selectedDate)
        Log.d("result", params.toString())
        return params
    }

    fun loadPunches() {
        getAllPunch.setCallback(object : PunchCallback {
            override fun onPunchesLoaded(arrayList: ArrayList<AllPunchModel>) {
                // Clearing removes the previous date's markers and line. The fields are nulled so
                // the click listeners cannot show markers that no longer exist.
                mMap.clear()
                startMarker = null
                endMarker = null

                // Entries with sourceId 1 are left out of all drawing. The first remaining entry
                // is treated as the start.
                val locations = arrayList.filter {
                    it.sourceId != 1
                }

                if (locations.isNotEmpty()) {

                    val loggedInLocation = locations[0]
                    startMarker = mMap.addMarker(
                        MarkerOptions()
                            .position(
                                LatLng(
                                    loggedInLocation.latitude!!.toDouble(),
                                    loggedInLocation.longitude!!.toDouble()
                                )
                            ).title("Start")
                            .snippet(loggedInLocation.transactionLocation)
                            .icon(BitmapDescriptorFactory.defaultMarker(120f))
                    )

                    // Centres on the start point at zoom 14 whatever the number of points.
                    mMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                loggedInLocation.latitude!!.toDouble(),
                                loggedInLocation.longitude!!.toDouble()
                            ), 14f
                        )
                    )

                    // With exactly two points, the end marker is placed here. The loop below then
                    // breaks at i = 1 because endMarker is already set.
                    if (locations.size == 2) {
                        val punchLabelData = locations[1]
                        endMarker = mMap.addMarker(
                            MarkerOptions()
                                .position(
                                    LatLng(
                                        punchLabelData.latitude!!.toDouble(),
                                        punchLabelData.longitude!!.toDouble()
                                    )
                                )
                                .title("End")
                                .snippet(punchLabelData.transactionLocation)
                                .icon(BitmapDescriptorFactory.defaultMarker(240f))
                        )
                    }

                    // Index 0 is the start, so the loop covers the rest. For three points, i = 1
                    // gets a label icon showing "1" and i = 2 becomes the end marker. For a single
                    // point the range is empty and no end marker exists.
                    for (i in 1..<locations.size) {
                        if (endMarker != null) break
                        val punchLabelData = locations[i]
                        // Builder for the numbered label icon
                        val labelBuilder = IconGenerator(this@GeoTrackingActivity)
                        labelBuilder.setRotation(0)
                        labelBuilder.setContentRotation(0)
                        labelBuilder.setStyle(7)
                        labelBuilder.setBackground(ContextCompat.getDrawable(this@GeoTrackingActivity, R.drawable.md_blue_400))

                        // Only the last index gets the end marker; every earlier index gets a
                        // numbered label icon.
                        if (i == locations.size - 1) {
                            endMarker = mMap.addMarker(
                                MarkerOptions()
                                    .position(
                                        LatLng(
                                            punchLabelData.latitude!!.toDouble(),
                                            punchLabelData.longitude!!.toDouble()
                                        )
                                    ).title("End")
                                    .snippet(punchLabelData.transactionLocation)
                                    .icon(BitmapDescriptorFactory.defaultMarker(240f))
                            )
                        } else {
                            val markerOptions = MarkerOptions()
                                .icon(BitmapDescriptorFactory.fromBitmap(labelBuilder.makeIcon(i.toString())))
                                .position(
                                    LatLng(
                                        punchLabelData.latitude!!.toDouble(),
                                        punchLabelData.longitude!!.toDouble()
                                    )
                                )
                                .snippet(punchLabelData.transactionLocation)
                                .anchor(labelBuilder.anchorU, labelBuilder.anchorV)
                            mMap.addMarker(markerOptions)
                        }
                    }


                    // Points are added in list order, so the line follows the filtered punches
                    // from start to end, including for a single point.
                    val polylineOptions = PolylineOptions()
                    polylineOptions.width(8f)
                    polylineOptions.color(Color.RED)
                    for (punch in locations) {
                        val lat = punch.latitude!!.toDouble()
                        val lng = punch.longitude!!.toDouble()
                        polylineOptions.add(LatLng(lat, lng))

                        mMap.addPolyline(polylineOptions)
                    }
                } else {
                    // The map stays cleared and both marker fields stay null, so the layout clicks
                    // show "No Logs".
                    AppUtils.showToast(this@GeoTrackingActivity, "No Punch", Toast.LENGTH_SHORT)
                }
            }

            override fun onError(message: String, errorNumber: String) {
                AppUtils.showToast(this@GeoTrackingActivity, message, Toast.LENGTH_SHORT)
                // Error code "15" ends the session through SessionManager after the message is
                // shown; any other code only shows the toast.
                if (errorNumber == "15") {
                    doLogout.logoutAndRedirect()
                }
            }
        })
        // contentLayout opens the start marker's info window and container opens the end marker's.
        // Both read the fields at click time, so they follow the latest load.
        binding.contentLayout.setOnClickListener {
            // Show marker text when clicked
            if (startMarker != null) {
                startMarker!!.showInfoWindow()
            } else {
                AppUtils.showToast(this@GeoTrackingActivity, "No Logs", Toast.LENGTH_SHORT)
            }
        }

        binding.container.setOnClickListener {
            // Show marker text when clicked
            if (endMarker != null) {
                endMarker!!.showInfoWindow()
            } else {
                AppUtils.showToast(this@GeoTrackingActivity, "No Logs", Toast.LENGTH_SHORT)
            }
        }
    }

    /**
     * Expects a zero-based month, as passed from onOptionsItemSelected. The listener converts back
     * with m + 1 and refetches, and the registered callback redraws the map for the new date.
     */
    fun showDatePicker(year: Int, month: Int, day: Int) {
        val datePickerDialog = DatePickerDialog(
            this,
            { _: DatePicker, y: Int, m: Int, d: Int ->
                selectedDate = "$y-${m + 1}-$d"
                val params = buildPunchRequest()
                getAllPunch.fetchPunches(params)
            },
            year,
            month,
            day
        )

        val fromDate: String = DateLimits.earliestDate()
        // The latest selectable day is the date the activity was created on, and the earliest is
        // the one from DateLimits.earliestDate. Both are parsed at midnight through timeSuffix.
        datePickerDialog.datePicker.maxDate = AppUtils.parseDateToMillis(todayDate + timeSuffix)
        datePickerDialog.datePicker.minDate = AppUtils.parseDateToMillis(fromDate + timeSuffix)
        datePickerDialog.show()
    }
}
