package home

import io.hrms.ixnodor.dashboard.NewDashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import start.App
import start.AppTest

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
        assertTrue(screen.toString(), screen.texts.any { it.contains("annual town hall") })
        assertTrue(screen.toString(), screen.toast == null || !screen.toast.startsWith("No route"))
    }
}
