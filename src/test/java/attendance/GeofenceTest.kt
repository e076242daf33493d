/*
 * Tests geofenced attendance end to end. startGeofencing puts an office fence into the device
 * policy, starts the device outside it, logs in and opens GeoFencingActivity. enterOffice moves
 * the fix inside the fence and hands the resulting IntentReceiver broadcast to WorkerJobService by
 * hand. The tests then check the punch the server stored and the notification shown. In the
 * offline case they also check that a punch held on the phone is sent once a validated network
 * returns.
 */
package attendance

import android.Manifest
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import app.database.DatabaseHelper
import app.services.IntentReceiver
import app.services.WorkerJobService
import hrserver.routes.AttendanceRoutes
import hrserver.str
import io.hrms.ixnodor.track.geofence.view.GeoFencingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import start.App
import start.AppTest
import java.time.Duration

/** Geofencing from the start: the office fence registered, the device walking into it, the app marking attendance. */
class GeofenceTest : AppTest() {
    /**
     * The transactionlocation that every test expects on the stored punch.
     */
    private val office = "12 MG Road, Bengaluru, Karnataka 560001, India"

    @Test
    fun enteringTheOfficeFenceMarksAttendanceByItself() {
        val fencing = startGeofencing(autoPunch = true)
        assertTrue(fencing.toString(), "Geo fencing started" in fencing.texts)
        enterOffice()
        assertEquals(office, App.server.store.table("punches").single().str("transactionlocation"))
        // With auto punch on, no user action is needed, and the last notification reports the
        // clock-in.
        assertEquals("Clock-in registered", notifications().last().extras.getCharSequence("android.text").toString())
    }

    @Test
    fun theNotificationsClockInActionMarksAttendance() {
        startGeofencing(autoPunch = false)
        enterOffice()
        // With auto punch off, entering the fence must post exactly one notification asking the
        // user.
        val asked = notifications().single()
        assertEquals("Looks like you've reached office", asked.extras.getCharSequence("android.title").toString())
        // Sends the PendingIntent of the CLOCK IN action as if it had been tapped.
        asked.actions.single { it.title.toString() == "CLOCK IN" }.actionIntent.send()
        // Drains every started-service intent and keeps the last one, which is the one the action
        // started.
        val started = generateSequence { shadowOf(App.app).nextStartedService }.last()
        // The test builds the started class itself and runs its start command with that intent.
        Robolectric.buildService(Class.forName(started.component!!.className) as Class<Service>, started).create().startCommand(0, 1)
        App.follow()
        assertEquals(office, App.server.store.table("punches").single().str("transactionlocation"))
    }

    @Test
    fun aPunchMadeOfflineIsSentWhenTheNetworkReturns() {
        startGeofencing(autoPunch = true)
        val connectivity = shadowOf(App.app.getSystemService(ConnectivityManager::class.java))
        val online = App.app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        // A null active network puts the device offline for the walk-in.
        connectivity.setActiveNetworkInfo(null)
        // Taken from the server store's clock at the walk-in; this is the time the punch must
        // carry later.
        val walkIn = AttendanceRoutes.now(App.server.store)
        enterOffice()
        // While offline, the punch must not reach the server.
        assertTrue(App.server.store.table("punches").isEmpty())
        // The network returns (validated, as WorkManager's CONNECTED constraint needs) and the system tells its listeners.
        connectivity.setActiveNetworkInfo(online)
        val network = App.app.getSystemService(ConnectivityManager::class.java).activeNetwork!!
        val capabilities = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) }
        connectivity.setNetworkCapabilities(network, capabilities)
        connectivity.networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
        App.follow()
        val punch = App.server.store.table("punches").single()
        assertEquals(office, punch.str("transactionlocation"))
        // Kept on the phone in UTC, stored at the walk-in's own time (the company's clock).
        val stored = AttendanceRoutes.moment(punch.str("transactiondatetime"))!!
        // Allows a minute either way for the time the test itself takes.
        assertTrue("$walkIn / $stored", Duration.between(walkIn, stored).abs() < Duration.ofMinutes(1))
        // Once the punch is sent, getLatLongs must find nothing left in the phone's database.
        assertTrue(DatabaseHelper(App.app).getLatLongs().isEmpty())
    }

    /** The office fence (100 m around 12 MG Road) in the device policy; logs in and opens geofencing as the dashboard does. */
    private fun startGeofencing(autoPunch: Boolean): start.Screen {
        // Sets the fence centre and radius in the single device-policy row, plus whether entering
        // the fence punches by itself.
        App.server.store.table("devicepolicies").single().apply {
            addProperty("isgpsrestricted", true); addProperty("latitude", 12.9756); addProperty("longitude", 77.605)
            addProperty("radius", 100); addProperty("isautopunch", autoPunch)
        }
        shadowOf(App.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(App.app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        Settings.Secure.putString(App.app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        // The device starts outside the fence. 12.99 lies about 0.0144 degrees of latitude,
        // roughly 1.6 km, north of the 12.9756 centre, far beyond 100 m.
        moveTo(12.99, 77.60)
        App.loginAs("9876543212")
        val dashboard = App.start().activity
        dashboard.startActivity(Intent(dashboard, GeoFencingActivity::class.java))
        return App.follow()
    }

    /** The device walks into the fence; then, as JobScheduler would (Robolectric's drops the work the app's
     *  receiver enqueued), WorkerJobService handles the receiver's broadcast. */
    private fun enterOffice() {
        // Now inside the fence: about 0.0001 degrees from the centre on each axis, roughly 15 m in
        // all, well within 100 m.
        moveTo(12.9757, 77.6051)
        App.follow()
        // The last broadcast aimed at IntentReceiver carries the fence event that is replayed
        // next.
        val event = shadowOf(App.app).broadcastIntents.last { it.component?.className == IntentReceiver::class.java.name }
        val service = Robolectric.buildService(WorkerJobService::class.java).create().get()
        // onHandleWork is looked up as a declared method, made accessible and called by reflection
        // with that broadcast.
        service.javaClass.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }.invoke(service, event)
        App.follow()
    }

    private fun moveTo(latitude: Double, longitude: Double) =
        shadowOf(App.app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER)
            .also { it.latitude = latitude; it.longitude = longitude; it.time = System.currentTimeMillis() })

    /**
     * Every notification the app has posted, read through the NotificationManager shadow.
     */
    private fun notifications() = shadowOf(App.app.getSystemService(NotificationManager::class.java)).allNotifications
}
