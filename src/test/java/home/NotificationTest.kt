/*
 * Shows that notifications are listed in the notification centre and that each one, or a push
 * carrying the same fields, opens the request it names. The tests insert rows into the server's
 * notifications table and log in. They then reach the centre either by selecting the toolbar
 * bell's menu item and following the activity it starts, or by starting the app with extras.
 * requestsOfMeera links every request code to the activity and a text that opening it must show.
 */
package home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import hrserver.routes.AttendanceRoutes.json
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.requestcenter.assets.view.AssetsRequestActivity
import io.hrms.ixnodor.hris.requestcenter.attendance.regularize.view.AttendanceRegularizeActivity
import io.hrms.ixnodor.hris.requestcenter.expense.advance.view.ExpenseAdvanceRequestActivity
import io.hrms.ixnodor.hris.requestcenter.leave.leaverequest.view.LeaveRequestActivity
import io.hrms.ixnodor.notification.view.NotificationCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.fakes.RoboMenuItem
import requests.Approvals.leaveOfMeera
import requests.Approvals.regularizationOfMeera
import start.App
import start.AppTest

class NotificationTest : AppTest() {
    @Test
    fun toolbarBellListsMyNotifications() {
        // The row is parsed from JSON with the body nested under "message". The screen must show
        // that body, not the request code.
        App.server.store.insert("notifications", "notificationid", hrserver.HrServer.gson.fromJson(
            """{"employeeid":1003,"entityid":1,"subentityid":1,"message":{"body":"Your leave was approved"},"requestcode":"LR-1","notifiedon":"2026-12-16 10:00:00"}""",
            com.google.gson.JsonObject::class.java))
        App.loginAs("9876543212")
        val dashboard = App.start().activity
        // Selecting the bell's menu item directly must report it handled; App.follow then picks up
        // the activity it started.
        assertTrue(dashboard.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.notification)))
        val screen = App.follow()
        println(screen)
        assertEquals(screen.toString(), NotificationCenterActivity::class.java, screen.activity.javaClass)
        assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("GET /api/subscription/notificationlist/") })
        assertTrue(screen.toString(), screen.texts.any { it.contains("Your leave was approved") })
    }

    /** Meera's requests of four kinds by the codes their notifications carry, with the screen each opens in. */
    private fun requestsOfMeera() = mapOf(
        // As the app applies it: from and to with their times.
        "RC4-1-" + leaveOfMeera().apply { addProperty("fromdatetime", "2026-12-21 09:30:00"); addProperty("todatetime", "2026-12-21 18:30:00") }
            .get("leaverequestid").asInt to (LeaveRequestActivity::class.java to "Family function"),
        "RC5-2-1" to (ExpenseAdvanceRequestActivity::class.java to "Client visit to Pune"), // the seed's advance
        "RC9-1-1" to (AssetsRequestActivity::class.java to "MON-0015"), // the seed's asset
        "RC3-3-${regularizationOfMeera()}" to (AttendanceRegularizeActivity::class.java to "Forgot to punch"))

    @Test
    fun aNotificationOpensItsRequest() {
        App.loginAs("9876543212")
        requestsOfMeera().forEach { (code, opens) ->
            App.server.store.table("notifications").clear()
            App.server.store.insert("notifications", "notificationid", json("employeeid" to 1003, "entityid" to 1, "subentityid" to 1,
                "requestcode" to code, "notifiedon" to "2026-12-17 09:00:00").apply { add("message", json("body" to "Request sent")) })
            App.start().activity.onOptionsItemSelected(RoboMenuItem(R.id.notification))
            val list = App.follow().activity.findViewById<RecyclerView>(R.id.recyclerView)
            // Only a rightIcon that is present and shown counts. Zero or several such rows make
            // single() throw.
            val screen = App.tap((0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.rightIcon) }.single { it?.isShown == true }!!)
            // The message starts with the code, so a failure names the request kind that opened
            // the wrong screen.
            assertEquals(code + screen, opens.first, screen.activity.javaClass)
            assertTrue(code + screen, screen.texts.any { opens.second in it })
        }
    }

    @Test
    fun aPushForARequestOpensIt() {
        App.loginAs("9876543212")
        requestsOfMeera().forEach { (code, opens) ->
            val screen = App.start(mapOf("entityid" to "1", "requestcode" to code))
            assertEquals(code + screen, opens.first, screen.activity.javaClass)
            assertTrue(code + screen, screen.texts.any { opens.second in it })
        }
    }

    @Test
    fun aTappedNotificationOpensTheNotificationCentre() {
        App.loginAs("9876543212")
        // With the "showNotification" extra the app goes straight to the centre, without the bell.
        val screen = App.start(mapOf("showNotification" to "true"))
        println(screen)
        assertEquals(screen.toString(), NotificationCenterActivity::class.java, screen.activity.javaClass)
        // This path must contain the segment 0, while the bell test accepts any notificationlist
        // path.
        assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("GET /api/subscription/notificationlist/0/") })
    }
}
