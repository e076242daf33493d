package profile

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import hrserver.int
import hrserver.str
import io.hrms.ixnodor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import start.App
import start.AppTest
import start.Screen

/** Personal tabs of the profile: addresses, medical conditions, languages added and saved. */
class PersonalRecordsTest : AppTest() {
    @Test
    fun newAddressIsSavedAndShown() {
        val edit = openEdit(1, R.id.fabNewAddress)
        edit.findViewById<EditText>(R.id.input_one).setText("12 Park Street")
        pickListed(edit.findViewById(R.id.row_three), "India")
        pickListed(edit.findViewById(R.id.row_four), "Tamil Nadu")
        pickListed(edit.findViewById(R.id.row_two), "Chennai")
        edit.findViewById<EditText>(R.id.input_three).setText("600001")
        edit.findViewById<View>(R.id.profile_submit_button).performClick()
        assertEquals("Successfully saved!", App.follow().toast)
        val row = App.server.store.table("employeeaddresses").single { it.str("addressline1") == "12 Park Street" }
        assertEquals(2, row.int("addresstypeid"))
        assertEquals(4, row.int("cityid"))
        val screen = Screen(openTab(1))
        assertTrue(screen.toString(), screen.texts.contains("12 Park Street"))
    }

    /** The cascade: a state is offered only once a country is picked. */
    @Test
    fun stateNeedsACountryFirst() {
        openEdit(1, R.id.fabNewAddress).findViewById<View>(R.id.row_four).performClick()
        assertEquals("Please select country first", App.follow().toast)
    }

    @Test
    fun medicalConditionIsSaved() {
        val edit = openEdit(6, R.id.newMedicalFab)
        edit.findViewById<EditText>(R.id.thirdInput).setText("Asthma")
        edit.findViewById<EditText>(R.id.firstInput).setText("Mild")
        edit.findViewById<View>(R.id.fourthInput).performClick()
        pickMonth()
        edit.findViewById<View>(R.id.btnSave).performClick()
        assertEquals("Successfully saved!", App.follow().toast)
        val row = App.server.store.table("employeemedical").single { it.str("condition") == "Asthma" }
        assertEquals(1003, row.int("employeeid"))
        assertTrue(row.str("conditionstartdate")!!.endsWith("-01"))
    }

    @Test
    fun languageIsSaved() {
        val edit = openEdit(9, R.id.fabNewLanguage)
        pickListed(edit.findViewById(R.id.layout_vaccination_yes), "Kannada")
        edit.findViewById<android.widget.Spinner>(R.id.spinnerSpecify).pick("Intermediate")
        edit.findViewById<CheckBox>(R.id.checkbox2).isChecked = true
        edit.findViewById<View>(R.id.btn_collection_done).performClick()
        assertEquals("Successfully saved!", App.follow().toast)
        val row = App.server.store.table("employeelanguages").single { it.int("languageid") == 3 }
        assertEquals(2, row.int("fluencyid"))
        assertEquals(1003, row.int("employeeid"))
    }
}
