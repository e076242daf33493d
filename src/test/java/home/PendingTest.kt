/*
 * A login treated as a manager opens the pending-requests tab from the bottom navigation. The test
 * checks the dashboard request succeeded, then switches the spinner to its second entry, Team
 * Requests. It expects every section to list all of its request kinds, including the last ones.
 */
package home

import android.widget.Spinner
import app.contract.PendingRequestFragment
import io.hrms.ixnodor.R
import org.junit.Assert.assertTrue
import org.junit.Test
import start.App
import start.AppTest

class PendingTest : AppTest() {
    @Test
    fun pendingTabShowsEveryRowOfTheTeamRequests() {
        App.loginAs("9876543211")
        val tab = App.tap(App.start().activity.findViewById(R.id.nav_my_pending_requests))
        assertTrue(tab.toString(), tab.fragments.any { it is PendingRequestFragment })
        assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("POST /api/requestcenter/dashboard") && it.endsWith("-> 200") })
        // Ravi, a manager, picks Team Requests: each section lists all its request kinds, the last ones too.
        tab.activity.findViewById<Spinner>(R.id.spinnerRequestNumberType5).setSelection(1)
        // setSelection alone reloads the tab; App.follow returns the updated screen.
        val team = App.follow()
        println(team)
        assertTrue(team.toString(), team.texts.containsAll(listOf("Team Requests", "Probation Confirmation", "Exit Request", "Asset")))
    }
}
