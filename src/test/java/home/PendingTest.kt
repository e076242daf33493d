package home

import app.contract.PendingRequestFragment
import io.hrms.ixnodor.R
import org.junit.Assert.assertTrue
import org.junit.Test
import start.App
import start.AppTest

class PendingTest : AppTest() {
    @Test
    fun pendingTabShowsTheRequestCounts() {
        App.loginAs("9876543211")
        App.start().activity.findViewById<android.view.View>(R.id.nav_my_pending_requests).performClick()
        val screen = App.follow()
        println(screen)
        assertTrue(screen.toString(), screen.fragments.any { it is PendingRequestFragment })
        assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("POST /api/requestcenter/dashboard") && it.endsWith("-> 200") })
    }
}
