/*
 * Logs in, taps the My Dash tab, and checks that the dashboard fragment is attached and shows the
 * tiles this employee's permissions allow.
 */
package home

import android.view.View
import io.hrms.ixnodor.R
import io.hrms.ixnodor.dashboard.view.DashboardFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import start.App
import start.AppTest

class MyDashTest : AppTest() {
    @Test
    fun myDashShowsTheTilesThePermissionsAllow() {
        App.loginAs("9876543212")
        val screen = App.tap(App.start().activity.findViewById<View>(R.id.nav_my_dash))
        println(screen)
        assertTrue(screen.toString(), screen.fragments.any { it is DashboardFragment })
        // containsAll passes even when more tiles are shown; it only requires these three.
        assertTrue(screen.toString(), screen.texts.containsAll(listOf("Leave", "Holiday List", "Payroll")))
    }
}
