package auth

import android.view.View
import app.storage.SessionPreferences
import io.hrms.ixnodor.R
import io.hrms.ixnodor.dashboard.NewDashboardActivity
import io.hrms.ixnodor.loginmodule.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import start.App
import start.AppTest

/** Forced logout: a login the server has ended answers 401, and AuthInterceptor sends the app back to login. */
class ForcedLogoutTest : AppTest() {
    @Test
    fun aLoginEndedAtTheServerSendsTheAppBackToLogin() {
        App.loginAs("9876543211")
        val dashboard = App.start()
        assertEquals(dashboard.toString(), NewDashboardActivity::class.java, dashboard.activity.javaClass)
        val prefs = SessionPreferences(App.app)
        assertTrue(App.server.store.logout(prefs.getLoginInfoId().toInt(), prefs.getUserId().toInt()))
        // Ravi, a manager, opens the Pending tab: its request carries the ended login's token.
        val after = App.tap(dashboard.activity.findViewById<View>(R.id.nav_my_pending_requests))
        assertTrue(App.server.log.toString(), App.server.log.any { it.endsWith("-> 401") })
        assertEquals(after.toString(), LoginActivity::class.java, after.activity.javaClass)
        assertFalse(prefs.isLoggedIn())
    }
}
