/*
 * Covers My Desk as the logged-in start screen: its startup requests and texts, the shift card and
 * clock info after a punch seeded straight into the server's store, and clock-in through the
 * attendance sheet. Before logging in, the clock-in tests set up the phone with location
 * permission, an enabled GPS provider with a simulated fix, a device id and a playable punch
 * sound. The last test stops and restarts the dashboard's activity between two fixes. This checks
 * that the punch carries the location reported after the return.
 */
package home

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import androidx.databinding.DataBindingUtil
import app.attendance4.AttendanceBottomSheet
import app.binding.ProfileBinding4
import brireria.BrireRiaFragment
import hrserver.routes.AttendanceRoutes
import hrserver.str
import io.hrms.ixnodor.dashboard.NewDashboardActivity
import io.hrms.ixnodor.dashboard.brireria.view.ShiftDetailsActivity
import io.hrms.ixnodor.track.attendancelogs.view.TodaysAttendanceLogActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import start.App
import start.AppTest
import start.Screen
import java.time.LocalDate
import java.time.LocalTime

class MyDeskTest : AppTest() {
    @Test
    fun loggedInStartOpensMyDeskWithItsStartupCalls() {
        App.loginAs("9876543212")
        val screen = App.start()
        println(screen)
        assertEquals(screen.toString(), NewDashboardActivity::class.java, screen.activity.javaClass)
        val log = App.server.log.toString()
        assertTrue(log, log.contains("GET /api/subscription/verifysubscription/example -> 200"))
        assertTrue(log, log.contains("GET /api/attendance/empcurrentshift"))
        assertTrue(screen.toString(), screen.texts.containsAll(listOf("Annual town hall", "Filter: My department")))
        assertTrue(screen.toString(), screen.texts.any { it.contains("annual town hall") })
        // A toast is allowed, but not one that starts with "No route".
        assertTrue(screen.toString(), screen.toast == null || !screen.toast.startsWith("No route"))
    }

    @Test
    fun theShiftCardOpensTheShift() {
        val desk = deskAfterAPunch()
        assertTrue(desk.toString(), desk.texts.any { it.startsWith("Last clock-in: 09:40 AM") })
        // The card's hint follows the phone's clock: within the window (07:30 to 22:30) of the shift of its day, it tells
        // when the shift ends.
        if (LocalDate.now() == shiftDate() && LocalTime.now() in LocalTime.of(8, 0)..LocalTime.of(22, 0)) assertTrue(desk.toString(), desk.texts.any { it.startsWith("Your shift ends at") })
        val shift = App.tap(card(desk).clockCard)
        println(shift)
        assertEquals(shift.toString(), ShiftDetailsActivity::class.java, shift.activity.javaClass)
        assertTrue(shift.toString(), shift.texts.containsAll(listOf("General Shift", "09:30 AM - 06:30 PM")))
    }

    @Test
    fun theClockInfoOpensTodaysPunches() {
        val punches = App.tap(card(deskAfterAPunch()).clockInfo)
        println(punches)
        assertEquals(punches.toString(), TodaysAttendanceLogActivity::class.java, punches.activity.javaClass)
        assertTrue(punches.toString(), punches.texts.any { it.contains("09:40") })
    }

    @Test
    fun clockInFromMyDeskPunchesThroughTheAttendanceSheet() {
        // The phone as the user has it: location allowed and on at the office, an id, the punch sound playable.
        shadowOf(App.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(App.app.getSystemService(LocationManager::class.java)).apply {
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            simulateLocation(Location(LocationManager.GPS_PROVIDER).also { it.latitude = 18.5914; it.longitude = 73.739; it.time = System.currentTimeMillis() })
        }
        // A fixed device id is stored before login so that the punch has an id to send; its value
        // is not checked.
        Settings.Secure.putString(App.app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        // The provider lets the shadow MediaPlayer accept any data source, so playing the punch
        // sound does not fail.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo() }
        App.loginAs("9876543212")
        // The first "Clock in" tap, on My Desk, opens the attendance sheet; the second, inside the
        // sheet's own view, makes the punch.
        val sheet = App.tap(App.start().activity.window.decorView, "Clock in").fragments.filterIsInstance<AttendanceBottomSheet>().single()
        val desk = App.tap(sheet.requireView(), "Clock in")
        println(desk)
        assertEquals(1003, App.server.store.table("punches").single().get("employeeid").asInt)
        assertTrue(desk.toString(), desk.texts.any { it.startsWith("Last clock-in:") })
    }

    @Test
    fun theClockInSheetFollowsThePhoneWhenTheUserComesBackToTheApp() {
        shadowOf(App.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(App.app.getSystemService(LocationManager::class.java)).apply { setProviderEnabled(LocationManager.GPS_PROVIDER, true) }
        fun phoneAt(latitude: Double, longitude: Double) = locations.simulateLocation(Location(LocationManager.GPS_PROVIDER)
            .also { it.latitude = latitude; it.longitude = longitude; it.time = System.currentTimeMillis() })
        phoneAt(18.5914, 73.739)
        Settings.Secure.putString(App.app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo() }
        App.loginAs("9876543212")
        val screen = App.tap(App.start().activity.window.decorView, "Clock in")
        val sheet = screen.fragments.filterIsInstance<AttendanceBottomSheet>().single()
        assertTrue(screen.toString(), "Tech Park, Hinjawadi Phase 1, Pune, Maharashtra 411057, India" in screen.texts)
        // The user leaves the app with the sheet open (Home), reaches the Bengaluru office and comes back to it.
        @Suppress("UNCHECKED_CAST")
        val dashboard = (App::class.java.getDeclaredField("activities").apply { isAccessible = true }.get(App) as List<ActivityController<*>>).last()
        dashboard.pause().stop()
        // The new fix is simulated only while the activity is stopped. The stored punch can carry
        // the second address only if the sheet takes the location again after the restart.
        phoneAt(12.9757, 77.6051)
        dashboard.restart().resume()
        App.follow()
        App.tap(sheet.requireView(), "Clock in")
        assertEquals("12 MG Road, Bengaluru, Karnataka 560001, India", App.server.store.table("punches").single().str("transactionlocation"))
    }

    /** The shift date Meera's punches count for now, by the company's clock (the server's). */
    private fun shiftDate() = AttendanceRoutes.shiftDateOf(App.server.store, 1003, AttendanceRoutes.now(App.server.store))

    /**
     * Seeds one mobile punch at 09:40 for employee 1003 directly in the server's store, dated by
     * the shift date the server computes. It then logs in and starts, so My Desk loads with that
     * punch already recorded.
     */
    private fun deskAfterAPunch(): Screen {
        val day = shiftDate()
        App.server.store.insert("punches", "transactionid", AttendanceRoutes.json("employeeid" to 1003, "sourceid" to 2, "sourcename" to "Mobile",
            "deviceserialnumber" to "d1", "latitude" to 18.5914, "longitude" to 73.739, "transactionlocation" to "Tech Park, Pune", "transactiondatetime" to "$day 09:40:00", "shiftdate" to day.toString()))
        App.loginAs("9876543212")
        return App.start().also { println(it) }
    }

    /**
     * Reads the data binding attached to the team fragment's root view; the !! fails the test if
     * that view has no binding.
     */
    private fun card(desk: Screen) = DataBindingUtil.getBinding<ProfileBinding4>(desk.fragments.single { it is BrireRiaFragment }.requireView())!!

}
