/*
 * Covers addresses, medical conditions and languages on the profile's personal tabs. Each is saved
 * through its form and checked in the server store, then edited or deleted through rowMenu and
 * deleteRow. Country, state and city are chosen through pickListed in cascade order. Month fields
 * are set by tapping the field and calling pickMonth, and the saved date falls on the first of the
 * month. Tests without an insert rely on the seeded store holding exactly one address or language.
 */
package profile

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.NumberPicker
import hrserver.routes.AttendanceRoutes.json
import hrserver.int
import hrserver.str
import io.hrms.ixnodor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import start.App
import start.AppTest
import start.Screen

/** Personal tabs of the profile: addresses, medical conditions, languages added, edited and deleted. */
class PersonalRecordsTest : AppTest() {
    @Test
    fun newAddressIsSavedAndShown() {
        val edit = openEdit(1, R.id.fabNewAddress)
        // The address type spinner is left on its initial choice, which the store then holds as
        // addresstypeid 2.
        assertCaption(edit.findViewById(R.id.spinner), "Address type")
        edit.findViewById<EditText>(R.id.input_one).setText("12 Park Street")
        pickListed(edit.findViewById(R.id.row_three), "India")
        pickListed(edit.findViewById(R.id.row_four), "Tamil Nadu")
        // The city is picked last, after country and state, as the cascade requires.
        pickListed(edit.findViewById(R.id.row_two), "Chennai")
        edit.findViewById<EditText>(R.id.input_three).setText("600001")
        assertEquals("Successfully saved!", App.tap(edit.findViewById<View>(R.id.profile_submit_button)).toast)
        val row = App.server.store.table("employeeaddresses").single { it.str("addressline1") == "12 Park Street" }
        assertEquals(2, row.int("addresstypeid"))
        assertEquals(4, row.int("cityid"))
        // Screen wraps the activity of the reopened tab to read its texts, showing that the list
        // is fetched again after the save.
        val screen = Screen(openTab(1))
        assertTrue(screen.toString(), screen.texts.contains("12 Park Street"))
    }

    /** The first address's menu edits it, then deletes it: gone from the server and from the list, the other one stays. */
    @Test
    fun addressIsEditedAndDeleted() {
        App.server.store.insert("employeeaddresses", "employeeaddressid", json("employeeid" to 1003, "addresstypeid" to 2,
            "addressline1" to "7 MG Road", "addressline2" to "", "countryid" to 1, "stateid" to 2, "cityid" to 5, "pincode" to "560001"))
        // The seeded address is the first row, so the Edit item applies to it while the inserted
        // one is left unchanged.
        val edit = rowMenu(openTab(1).findViewById(R.id.addressRecyclerView), "Edit")
        edit.findViewById<EditText>(R.id.input_one).setText("45 3rd Cross, Indiranagar")
        assertEquals("Successfully saved!", App.tap(edit.findViewById<View>(R.id.profile_submit_button)).toast)
        assertEquals("45 3rd Cross, Indiranagar", App.server.store.table("employeeaddresses").first().str("addressline1"))
        val screen = deleteRow(App.follow().activity.findViewById(R.id.addressRecyclerView))
        // The whole table must hold only the inserted address, proving that only the edited row
        // was deleted.
        assertEquals(listOf("7 MG Road"), App.server.store.table("employeeaddresses").map { it.str("addressline1") })
        assertTrue(screen.toString(), "45 3rd Cross, Indiranagar" !in screen.texts && "7 MG Road" in screen.texts)
    }

    /** The only address, primary, made secondary: a new address may then be the primary one. */
    @Test
    fun primaryIsOfferedAgainOnceTheOnlyPrimaryBecomesSecondary() {
        // No address is inserted, so the seeded one is the only row, as the single() check below
        // requires.
        val edit = rowMenu(openTab(1).findViewById(R.id.addressRecyclerView), "Edit")
        edit.findViewById<android.widget.Spinner>(R.id.spinner).pick("Secondary")
        assertEquals("Successfully saved!", App.tap(edit.findViewById<View>(R.id.profile_submit_button)).toast)
        assertEquals(2, App.server.store.table("employeeaddresses").single().int("addresstypeid"))
        val add = App.tap(App.follow().activity.findViewById<View>(R.id.fabNewAddress)).activity
        val types = add.findViewById<android.widget.Spinner>(R.id.spinner)
        // A spinner shows only its selected item, so getView is called for every adapter position
        // and all texts are gathered to see each type offered.
        val offered = (0 until types.adapter.count).flatMap { App.allTexts(types.adapter.getView(it, null, types)) }
        assertTrue(offered.toString(), "Primary" in offered)
    }

    /** The cascade: a state is offered only once a country is picked. */
    @Test
    fun stateNeedsACountryFirst() {
        // Tapping the state row before any country is picked only shows a toast.
        assertEquals("Please select country first", App.tap(openEdit(1, R.id.fabNewAddress).findViewById<View>(R.id.row_four)).toast)
    }

    @Test
    fun medicalConditionIsSaved() {
        val edit = openEdit(6, R.id.newMedicalFab)
        edit.findViewById<EditText>(R.id.thirdInput).setText("Asthma")
        edit.findViewById<EditText>(R.id.firstInput).setText("Mild")
        App.tap(edit.findViewById<View>(R.id.fourthInput))
        pickMonth()
        assertEquals("Successfully saved!", App.tap(edit.findViewById<View>(R.id.btnSave)).toast)
        val row = App.server.store.table("employeemedical").single { it.str("condition") == "Asthma" }
        assertEquals(1003, row.int("employeeid"))
        // The tap, pickMonth and the save store only a month, so the date ends in day 01.
        assertTrue(row.str("conditionstartdate")!!.endsWith("-01"))
    }

    /** Meera (born 21 Nov 1996) may date a condition from her birth month. */
    @Test
    fun conditionFromTheBirthMonthIsSaved() {
        val edit = openEdit(6, R.id.newMedicalFab)
        edit.findViewById<EditText>(R.id.thirdInput).setText("Asthma")
        edit.findViewById<EditText>(R.id.firstInput).setText("Mild")
        App.tap(edit.findViewById<View>(R.id.fourthInput))
        // The local function walks the view tree depth first and collects every NumberPicker in
        // order.
        fun pickers(v: View): List<NumberPicker> = if (v is NumberPicker) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { pickers(v.getChildAt(it)) } else emptyList()
        // Destructuring takes the first two pickers found, month before year; fewer than two would
        // throw.
        val (month, year) = pickers(ShadowDialog.getLatestDialog().window!!.decorView)
        year.value = 1996
        // Month value 10 with year 1996 is saved as 1996-11-01, so the month picker counts from 0.
        month.value = 10
        pickMonth()
        assertEquals("Successfully saved!", App.tap(edit.findViewById<View>(R.id.btnSave)).toast)
        assertEquals("1996-11-01", App.server.store.table("employeemedical").single { it.str("condition") == "Asthma" }.str("conditionstartdate"))
    }

    /** A saved condition opens with its months shown and keeps its dates; then it is deleted. */
    @Test
    fun medicalConditionIsEditedAndDeleted() {
        App.server.store.insert("employeemedical", "employeemedicalconditionid", json("employeeid" to 1003, "condition" to "Asthma",
            "conditionname" to "Mild", "conditionstartdate" to "2019-03-01", "conditionenddate" to "2020-06-01"))
        val edit = rowMenu(openTab(6).findViewById(R.id.recyclerViewMedical), "Edit")
        // A stored 2019-03-01 shows as Mar 2019, so the edit form renders each month by its name
        // and year.
        assertTrue(Screen(edit).texts.containsAll(listOf("[Mar 2019]", "[Jun 2020]")))
        edit.findViewById<EditText>(R.id.firstInput).setText("Severe")
        assertEquals("Successfully saved!", App.tap(edit.findViewById<View>(R.id.btnSave)).toast)
        val row = App.server.store.table("employeemedical").single()
        // Both dates must survive an edit that changed only the condition name.
        assertEquals(listOf("Severe", "2019-03-01", "2020-06-01"), listOf("conditionname", "conditionstartdate", "conditionenddate").map { row.str(it) })
        val screen = deleteRow(App.follow().activity.findViewById(R.id.recyclerViewMedical))
        assertEquals(0, App.server.store.table("employeemedical").size)
        assertTrue(screen.toString(), "Asthma" !in screen.texts)
    }

    @Test
    fun medicalConditionWithoutEndDateIsEdited() {
        App.server.store.insert("employeemedical", "employeemedicalconditionid", json("employeeid" to 1003, "condition" to "Asthma",
            "conditionname" to "Mild", "conditionstartdate" to "2019-03-01", "conditionenddate" to ""))
        val edit = rowMenu(openTab(6).findViewById(R.id.recyclerViewMedical), "Edit")
        assertEquals("Successfully saved!", App.tap(edit.findViewById<View>(R.id.btnSave)).toast)
        val row = App.server.store.table("employeemedical").single()
        assertEquals(listOf("2019-03-01", ""), listOf("conditionstartdate", "conditionenddate").map { row.str(it) })
    }

    @Test
    fun languageIsSaved() {
        val edit = openEdit(9, R.id.fabNewLanguage)
        pickListed(edit.findViewById(R.id.layout_vaccination_yes), "Kannada")
        edit.findViewById<android.widget.Spinner>(R.id.spinnerSpecify).pick("Intermediate")
        // checkbox2 is ticked before saving, but the row check covers only languageid, fluencyid
        // and employeeid.
        edit.findViewById<CheckBox>(R.id.checkbox2).isChecked = true
        assertEquals("Successfully saved!", App.tap(edit.findViewById<View>(R.id.btn_collection_done)).toast)
        // The language picked by name is found by its id 3, and the fluency picked as Intermediate
        // is found by fluencyid 2.
        val row = App.server.store.table("employeelanguages").single { it.int("languageid") == 3 }
        assertEquals(2, row.int("fluencyid"))
        assertEquals(1003, row.int("employeeid"))
    }

    @Test
    fun languageIsEditedAndDeleted() {
        // The seeded store must hold exactly one language, as the single() check requires, and its
        // English row must be gone after the delete.
        val edit = rowMenu(openTab(9).findViewById(R.id.languageRecyclerView), "Edit")
        edit.findViewById<android.widget.Spinner>(R.id.spinnerSpecify).pick("Intermediate")
        assertEquals("Successfully saved!", App.tap(edit.findViewById<View>(R.id.btn_collection_done)).toast)
        assertEquals(2, App.server.store.table("employeelanguages").single().int("fluencyid"))
        val screen = deleteRow(App.follow().activity.findViewById(R.id.languageRecyclerView))
        assertEquals(0, App.server.store.table("employeelanguages").size)
        assertTrue(screen.toString(), "English" !in screen.texts)
    }
}
