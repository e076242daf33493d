package home

import io.hrms.ixnodor.R
import io.hrms.ixnodor.notification.view.NotificationCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import start.App
import start.AppTest

class NotificationTest : AppTest() {
    @Test
    fun toolbarBellListsMyNotifications() {
        App.server.store.insert("notifications", "notificationid", hrserver.HrServer.gson.fromJson(
            """{"employeeid":1003,"entityid":1,"subentityid":1,"message":{"body":"Your leave was approved"},"requestcode":"LR-1","notifiedon":"2026-12-16 10:00:00"}""",
            com.google.gson.JsonObject::class.java))
        App.loginAs("9876543212")
        val dashboard = App.start().activity
        assertTrue(dashboard.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.notification)))
        val screen = App.follow()
        println(screen)
        assertEquals(screen.toString(), NotificationCenterActivity::class.java, screen.activity.javaClass)
        assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("GET /api/subscription/notificationlist/") })
        assertTrue(screen.toString(), screen.texts.any { it.contains("Your leave was approved") })
    }

    @Test
    fun aTappedNotificationOpensTheNotificationCentre() {
        App.loginAs("9876543212")
        val screen = App.start(mapOf("showNotification" to "true"))
        println(screen)
        assertEquals(screen.toString(), NotificationCenterActivity::class.java, screen.activity.javaClass)
        assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("GET /api/subscription/notificationlist/0/") })
    }
}
