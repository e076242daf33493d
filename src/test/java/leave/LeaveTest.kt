package leave

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.hrms.ixnodor.R
import io.hrms.ixnodor.dashboard.view.DashboardFragment
import io.hrms.ixnodor.track.holidaylist.view.NewHolidayListActivity
import io.hrms.ixnodor.track.leavebalance.view.LeaveBalanceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import start.App
import start.AppTest
import start.Screen

/** The jobs of the leave area, each from the start: log in, My Dash, the tile the user taps. */
class LeaveTest : AppTest() {
    /** Meera logs in, opens My Dash and taps the tile named [tile]. */
    private fun openTile(tile: String): Screen {
        App.loginAs("9876543212")
        val dashboard = App.start().activity
        dashboard.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.nav_my_dash
        val myDash = App.follow().fragments.single { it is DashboardFragment }
        val grid = myDash.requireView().findViewById<RecyclerView>(R.id.recyclerViewFeatures)
        val item = (0 until grid.childCount).map { grid.getChildAt(it) }.first { tile in texts(it) }
        assertTrue(tile, item.findViewById<View>(R.id.containerLayout).performClick())
        return App.follow()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun leaveTileOpensBalanceWhichAsksTheServer() {
        val screen = openTile("Leave")
        assertEquals(screen.toString(), LeaveBalanceActivity::class.java, screen.activity.javaClass)
        assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("POST /api/leaves/leavebalance -> 200") })
    }

    @Test
    fun holidayListShowsTheYearsHolidays() {
        val screen = openTile("Holiday List")
        assertEquals(screen.toString(), NewHolidayListActivity::class.java, screen.activity.javaClass)
        assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("POST /api/leaves/getemployeeholiday/1 -> 200") })
        // Mandatory and optional tabs, each from the seeded holidays of the year.
        assertTrue(screen.toString(), screen.texts.containsAll(listOf("Republic Day", "Mon, 26-01-2026", "Christmas", "Fri, 25-12-2026")))
    }
}
