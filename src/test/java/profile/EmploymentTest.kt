/*
 * Checks the new past-employment form. Submitting it empty shows a snackbar and stores nothing,
 * while a filled form saves a row that the Past list shows once the lists are opened again.
 * pastList and newEmployment give the shared route to the form, and each call opens the screens
 * afresh from the activity it is given.
 */
package profile

import android.view.View
import android.widget.EditText
import io.hrms.ixnodor.hris.profile.employment.view.PastEmploymentFragment
import hrserver.int
import hrserver.str
import io.hrms.ixnodor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import start.App
import start.AppTest

/** The profile's employment history: a past employment added and listed. */
class EmploymentTest : AppTest() {
    /** The profile's employment "add" opens the Current and Past lists (panel_row rows); Past shown. */
    private fun pastList(profile: android.app.Activity): View {
        // single() requires exactly one PastEmploymentFragment among the fragments of the screen
        // after tab index 1 is tapped.
        return tapTab(App.tap(profile.findViewById<View>(R.id.j)).activity, R.id.tabs, 1).fragments.single { it is PastEmploymentFragment }.requireView()
    }

    /** The Past tab's add button opens the form. */
    private fun newEmployment(): android.app.Activity {
        return App.tap(pastList(profile()).findViewById<View>(R.id.fabNewEmployment)).activity
    }

    @Test
    fun companyNameIsRequired() {
        val edit = newEmployment()
        App.press(edit.findViewById<View>(R.id.action_button))
        assertEquals("Company name is required", App.snackbar(edit))
        // The empty submit must not reach the store, so the table stays at size 0.
        assertEquals(0, App.server.store.table("employeeexperience").size)
    }

    @Test
    fun pastEmploymentIsSaved() {
        val edit = newEmployment()
        edit.findViewById<EditText>(R.id.second_input).setText("Acme Systems")
        edit.findViewById<EditText>(R.id.first_input).setText("1 Residency Road")
        App.tap(edit.findViewById<View>(R.id.third_input))
        pickMonth()
        pickListed(edit.findViewById(R.id.fourth_row), "Team Lead", R.id.lst_work_role)
        // Country, state and city are picked in that order, because a state is offered only once a
        // country has been picked.
        pickListed(edit.findViewById(R.id.second_row), "India")
        pickListed(edit.findViewById(R.id.third_row), "Karnataka")
        pickListed(edit.findViewById(R.id.first_row), "Bengaluru")
        assertEquals("Successfully saved!", App.tap(edit.findViewById<View>(R.id.action_button)).toast)
        // Back to the profile; the lists opened again show the saved employment.
        App.follow().activity.onBackPressed()
        // The profile reached after the back press is the one pastList opens the lists from again.
        val past = pastList(App.follow().activity).findViewById<View>(R.id.pastemploymentRecyclerView)
        assertTrue(App.allTexts(past).containsAll(listOf("Acme Systems", "Team Lead")))
        val row = App.server.store.table("employeeexperience").single { it.str("companyname") == "Acme Systems" }
        assertEquals("Team Lead", row.str("workrolename"))
        assertEquals(5, row.int("cityid"))
        assertEquals(1003, row.int("employeeid"))
    }
}
