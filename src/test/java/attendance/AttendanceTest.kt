/*
 * Drives the attendance screens end to end on Robolectric against the in-test server. Each test
 * seeds rows in App.server.store, opens a dashboard tile or screen through App, taps or fills
 * views, and then checks both what the screen shows and which rows the server stored. The private
 * helpers seed a punch for today, give the device a location fix, and open one option of Update
 * Attendance. Tests that need a date build it from LocalDate.now().
 */
package attendance

import android.Manifest
import android.content.Intent
import io.hrms.ixnodor.HomeActivity
import android.widget.EditText
import android.widget.Spinner
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.attendance6.AttendanceOptionsFragment
import io.hrms.ixnodor.track.attendancelogs.view.CurrentShiftPolicyActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import hrserver.routes.AttendanceRoutes
import hrserver.str
import io.hrms.ixnodor.R
import io.hrms.ixnodor.track.markattendance.view.MarkAttendanceActivity
import io.hrms.ixnodor.track.updateattendance.view.RegularizeAttendanceActivity
import io.hrms.ixnodor.track.updateattendance.view.UpdateAttendaceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import start.App
import start.AppTest
import start.Screen
import java.time.LocalDate

/** The attendance jobs, each from the start: log in, My Dash, the tile the user taps. */
class AttendanceTest : AppTest() {
    @Test
    fun markAttendancePunchesInWithTheAddressOfTheFix() {
        // The fix must be in place before the tile opens, because the address is asserted on the
        // screen before any tap.
        deviceAt(12.9757, 77.6051)
        val screen = App.openTile("Mark Attendance")
        assertEquals(screen.toString(), MarkAttendanceActivity::class.java, screen.activity.javaClass)
        val address = "12 MG Road, Bengaluru, Karnataka 560001, India"
        assertTrue(screen.toString(), address in screen.texts)
        val punched = App.tap(screen.activity.findViewById(R.id.lottieFingerPrint))
        // single() also fails if the tap stored no punch or stored more than one.
        val punch = App.server.store.table("punches").single()
        assertEquals(address, punch.str("transactionlocation"))
        // Only the clock part of the stored "date time" value must appear on the result screen.
        // For example, "<date> 09:40:00" gives "09:40:00".
        assertTrue(punched.toString(), punch.str("transactiondatetime")!!.substringAfter(' ') in punched.texts)
    }

    @Test
    fun geoTrackingMarksTodaysPunchOnTheMap() {
        // Seeds a punch at known coordinates so the map has a point to mark.
        punchToday()
        val screen = App.openTile("Geo Tracking")
        var map: GoogleMap? = null
        // getMapAsync hands the map over only through its callback. The test relies on
        // App.follow() letting that callback run before map is read.
        screen.fragments.filterIsInstance<SupportMapFragment>().single().getMapAsync { map = it }
        App.follow()
        // The first marker must carry the seeded punch: the title "Start", its location as the
        // snippet, and its exact latitude and longitude.
        val start = map!!.shapes.filterIsInstance<Marker>().first()
        assertEquals(listOf("Start", "Tech Park, Pune", 18.5914, 73.739), listOf(start.title, start.snippet, start.position.latitude, start.position.longitude))
    }

    @Test
    fun attendanceLogsShowTheMonthsDays() {
        punchToday()
        val list = App.openTile("Attendance Logs").activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Scrolling to the last row makes the list bind its final rows before the checks.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        val screen = App.follow()
        // The whole server log is the failure message, so a failing run shows every request that
        // was made.
        assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("POST /api/attendance/getattendancelog -> 200") })
        assertTrue(screen.toString(), "Present" in screen.texts)
    }

    @Test
    fun shiftPolicyOfALoggedDayShowsTheShiftAndItsPolicies() {
        val logs = App.openTile("Attendance Logs")
        // Tapping the first log row must leave exactly one AttendanceOptionsFragment on the
        // resulting screen.
        val sheet = App.tap(logs.activity.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0))
            .fragments.filterIsInstance<AttendanceOptionsFragment>().single()
        val screen = App.tap(sheet.requireView().findViewById(R.id.relative_layout_shift_policy))
        assertEquals(screen.toString(), CurrentShiftPolicyActivity::class.java, screen.activity.javaClass)
        assertTrue(screen.toString(), screen.texts.containsAll(listOf("General Shift", "Standard Attendance")))
    }

    @Test
    fun regularizingWithoutAShiftDateAsksForOne() {
        // R.id.layout3 opens the regularize form. The other tests use layout1 for a work request
        // and layout4 for a missed clock-in.
        val form = updateAttendance(R.id.layout3)
        App.press(form.findViewById(R.id.actionButton))
        // Idling the main looper runs the posted validation before a new Screen reads the form's
        // texts again.
        shadowOf(Looper.getMainLooper()).idle()
        val screen = Screen(form)
        assertTrue(screen.toString(), "Please select shift date" in screen.texts)
    }

    @Test
    fun workRequestOnDutyReachesTheServer() {
        val form = updateAttendance(R.id.layout1)
        val tomorrow = LocalDate.now().plusDays(1)
        // pickDate passes the month zero-based, as date pickers count it. For a date in March,
        // monthValue 3 becomes 2.
        pickDate(form.findViewById(R.id.linearLayoutFromDate), tomorrow)
        pickDate(form.findViewById(R.id.linearLayouttodateCalender), tomorrow.plusDays(1))
        // Position 2 is what the server must receive as workrequesttypeid "2".
        form.findViewById<Spinner>(R.id.spinnerWorkTypeRequest).setSelection(2)
        form.findViewById<EditText>(R.id.textInputEditTextMessage).setText("Client site")
        App.follow()
        val screen = App.tap(form.findViewById(R.id.buttonsubmit))
        // The stored row holds the request body, and the first element of its "attendancerequest"
        // array is the submitted day.
        val item = App.server.store.table("attendancerequests").single().getAsJsonArray("attendancerequest")[0].asJsonObject
        assertEquals(listOf(tomorrow.toString(), "2"), listOf(item.str("fromshiftdate"), item.str("workrequesttypeid")))
        assertEquals(screen.toString(), "Your request is submitted", screen.toast)
    }

    @Test
    fun regularizingADaySendsItsShiftAndClockTimes() {
        val form = updateAttendance(R.id.layout3)
        pickDate(form.findViewById(R.id.bodyLayout), LocalDate.now().minusDays(1))
        val screen = App.tap(form.findViewById(R.id.actionButton))
        assertEquals(screen.toString(), UpdateAttendaceActivity::class.java, screen.activity.javaClass)
        assertTrue(screen.toString(), "General Shift" in screen.texts)
        screen.activity.findViewById<Spinner>(R.id.sp_currency).setSelection(1)
        screen.activity.findViewById<EditText>(R.id.tie_claim_amount).setText("Forgot to punch")
        App.follow()
        // The submit button opens another screen, and that screen's buttonSave sends the request.
        val sent = App.tap(App.tap(screen.activity.findViewById(R.id.btn_submit)).activity.findViewById(R.id.buttonSave))
        val item = App.server.store.table("attendancerequests").single().getAsJsonArray("attendancerequest")[0].asJsonObject
        // The stored shiftdate is parsed so that it is compared as a day against yesterday.
        assertEquals(LocalDate.now().minusDays(1), LocalDate.parse(item.str("shiftdate")))
        assertEquals(sent.toString(), "Your request is submitted", sent.toast)
    }

    @Test
    fun regularizingADayWithNoShiftStaysOnTheForm() {
        // Moving the start of every shift plan to today leaves yesterday without an assigned
        // shift, so the form must stay open and show the toast.
        App.server.store.table("empshiftplanner").forEach { it.addProperty("fromdate", LocalDate.now().toString()) }
        val form = updateAttendance(R.id.layout3)
        pickDate(form.findViewById(R.id.bodyLayout), LocalDate.now().minusDays(1))
        val screen = App.tap(form.findViewById(R.id.actionButton))
        assertEquals(screen.toString(), RegularizeAttendanceActivity::class.java, screen.activity.javaClass)
        assertTrue(screen.toString(), screen.toast!!.startsWith("No shift is assigned"))
    }

    @Test
    fun missedClockInRequestsTodaysShiftAtTheTimeShown() {
        // A shift from 00:00:00 to 23:59:59 with zero cutoffs covers every clock time of the day,
        // so today has a shift whenever the test runs.
        App.server.store.table("shifts").single().apply { addProperty("shiftbegintime", "00:00:00"); addProperty("shiftendtime", "23:59:59"); addProperty("earlycutoff", "0:00"); addProperty("endcutoff", "0:00") }
        val form = updateAttendance(R.id.layout4)
        form.findViewById<Spinner>(R.id.workTypeSpinner).setSelection(1)
        form.findViewById<EditText>(R.id.commentEditText).setText("Forgot to clock in")
        App.follow()
        val screen = App.tap(form.findViewById(R.id.submitButton))
        val item = App.server.store.table("attendancerequests").single().getAsJsonArray("attendancerequest")[0].asJsonObject
        // Position 1 is the first work type: the app puts "Select Location" before the server's list.
        assertEquals(listOf(LocalDate.now(), form.findViewById<View>(R.id.editTextClockIn).tag, "1", "1"),
            listOf(AttendanceRoutes.day(item.str("shiftdate")), item.str("intime"), item.str("shifttimingid"), item.str("workrequesttypeid")))
        assertEquals(screen.toString(), "Your request is submitted", screen.toast)
    }

    @Test
    fun oldAttendanceHomeShowsTheMonthsStatsAndUpcomingLeave() {
        val tomorrow = LocalDate.now().plusDays(1).toString()
        // Seeds one leave request of employee 1003 that covers all of tomorrow, for the counts the
        // old home screen shows.
        App.server.store.insert("leaverequests", "leaverequestid", AttendanceRoutes.json("leaverequesttypeid" to 1, "employeeid" to 1003,
            "requeststatusid" to 1, "leaveid" to 1, "leavename" to "Casual Leave", "leavetypeid" to 1, "leavepolicyid" to 1, "fromdate" to tomorrow,
            "todate" to tomorrow, "periodstart" to tomorrow, "fromdatetime" to "$tomorrow 00:00:00", "todatetime" to "$tomorrow 23:59:59"))
        // Every media source gets empty media info, so a sound the screens play finds a source
        // under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo() }
        App.loginAs("9876543212")
        val dashboard = App.start().activity
        dashboard.startActivity(Intent(dashboard, HomeActivity::class.java)) // its host: no screen opens it now
        val screen = App.follow()
        // The seeded leave request must show up in both the scheduled-leave line and the request
        // count.
        assertTrue(screen.toString(), screen.texts.containsAll(listOf("1 leaves scheduled this month", "1 Request(s)")))
    }

    /** Opens the Update Attendance tile and taps its [option]: the form it opens. */
    private fun updateAttendance(option: Int) =
        App.tap(App.openTile("Update Attendance").activity.findViewById(option)).activity

    /** Taps [field] and picks [date] in the date picker it opens. */
    private fun pickDate(field: View, date: LocalDate) = App.pickDate(field, date.year, date.monthValue - 1, date.dayOfMonth)

    /** A punch of today (the device's date, which the screens ask for) at Tech Park, Pune. */
    private fun punchToday() {
        val today = LocalDate.now()
        // Stored at 09:40 on today's date with shiftdate today, as a mobile punch at the
        // coordinates the map test checks.
        App.server.store.insert("punches", "transactionid", AttendanceRoutes.json("employeeid" to 1003, "sourceid" to 2, "sourcename" to "Mobile",
            "deviceserialnumber" to "d1", "latitude" to 18.5914, "longitude" to 73.739, "transactionlocation" to "Tech Park, Pune",
            "transactiondatetime" to "$today 09:40:00", "shiftdate" to today.toString()))
    }

    /** The device's location on, its last fix at [latitude], [longitude]; the punch sound playable. */
    private fun deviceAt(latitude: Double, longitude: Double) {
        shadowOf(App.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = shadowOf(App.app.getSystemService(LocationManager::class.java))
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).also { it.latitude = latitude; it.longitude = longitude; it.time = System.currentTimeMillis() })
        // Gives the device a fixed ANDROID_ID before any screen reads it.
        Settings.Secure.putString(App.app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        // Uses the same media info provider as the home-screen test, so the punch sound can play.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo() }
    }
}
