/*
 * Opens the work profile from the profile's R.id.C view, switches to its second tab and checks the
 * listed reporting offices, exactly one of them marked Current.
 */
package profile

import android.view.View
import io.hrms.ixnodor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import start.App
import start.AppTest

/** The profile's work profile: work details and the reporting offices (empworkdetail, empreportingoffice). */
class WorkProfileTest : AppTest() {
    @Test
    fun reportingOfficesAreListed() {
        // Tab index 1 of tabsWorkProfile holds the reporting offices.
        val texts = tapTab(App.tap(profile().findViewById<View>(R.id.C)).activity, R.id.tabsWorkProfile, 1).texts
        assertTrue(texts.containsAll(listOf("Tech Park, Pune", "Plot 7, Hinjewadi Phase 1, ", "Pune - 411057", "Head Office, Bengaluru")))
        assertEquals(1, texts.count { it == "Current" })
    }
}
