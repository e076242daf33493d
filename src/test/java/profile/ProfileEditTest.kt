/*
 * Drives the profile's Edit menu flows as a user would, then checks the rows in the in-memory
 * server store and the toast on the final screen. Each test reaches its list through the shared
 * steps (profile, openTab, rowMenu, deleteRow, pickMonth), fills in fields, taps Save and reads
 * the store's tables. The banking test also checks that the bank row keeps its old account while a
 * request row carries the new one.
 */
package profile

import android.view.View
import android.widget.EditText
import hrserver.int
import hrserver.str
import io.hrms.ixnodor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.recyclerview.widget.RecyclerView
import start.App
import start.AppTest

/** Rows of the profile edited through their "Edit" menu. */
class ProfileEditTest : AppTest() {
    /** Meera changes her default account: not saved, it waits for approval as a bank details change request. */
    @Test
    fun defaultAccountChangeIsARequest() {
        // Tab index 7 of Personal holds the banking list, and rowMenu acts on its first row.
        val list = openTab(7).findViewById<RecyclerView>(R.id.recyclerView_banking)
        val edit = rowMenu(list, "Edit")
        edit.findViewById<EditText>(R.id.textInputEditTextAccountNumber).setText("50100999999999")
        val screen = App.tap(edit.findViewById<View>(R.id.buttonSave))
        // single() fails on none or several matches, so after Save there must be exactly one type
        // 2 request for employee 1003.
        val request = App.server.store.table("employeerequests").single { it.int("employeeid") == 1003 && it.int("employeerequesttypeid") == 2 }
        assertEquals("50100999999999", request.getAsJsonObject("newbankdetail").str("accountnumber"))
        // The bank row still holds its earlier number, so Save wrote only the request and left the
        // account untouched.
        assertEquals("50100234567891", App.server.store.table("employeebanks").single().str("accountnumber"))
        assertEquals("Request sent successfully", screen.toast)
    }

    @Test
    fun educationIsEdited() {
        // The profile's R.id.i view opens the education list, and the first row's "Edit" item
        // opens its edit screen.
        val edit = rowMenu(App.tap(profile().findViewById<View>(R.id.i)).activity.findViewById(R.id.recyclerView), "Edit")
        edit.findViewById<EditText>(R.id.textInputEditTextStudyField).setText("Visvesvaraya Technological University")
        val screen = App.tap(edit.findViewById<View>(R.id.buttonSave))
        // single() also proves the edit changed the one seeded row instead of adding a second.
        assertEquals("Visvesvaraya Technological University", App.server.store.table("employeeeducation").single().str("universityname"))
        assertEquals("Successfully saved!", screen.toast)
    }

    /** A new entry's From date opens the month picker (the date fields start with an empty tag); the first entry is then deleted. */
    @Test
    fun educationIsAddedAndDeleted() {
        App.tap(profile().findViewById<View>(R.id.i))
        // follow() settles the list screen the tap opened before its add button is tapped.
        val edit = App.tap(App.follow().activity.findViewById<View>(R.id.fab)).activity
        edit.findViewById<android.widget.Spinner>(R.id.spinnerGrade).pick("Master's")
        // This text is what the checks below find under institutename.
        edit.findViewById<EditText>(R.id.textInputEditTextStudyLevel).setText("IISc")
        // Tapping this field opens the month picker that pickMonth then accepts.
        App.tap(edit.findViewById<View>(R.id.textInputEditTextUniversityName))
        pickMonth()
        edit.findViewById<EditText>(R.id.textInputEditTextStudyField).setText("IISc Bengaluru")
        edit.findViewById<EditText>(R.id.textInputEditTextFromDate).setText("Postgraduate")
        assertEquals("Successfully saved!", App.tap(edit.findViewById<View>(R.id.buttonSave)).toast)
        // The spinner's "Master's" is stored as educationgradeid 5.
        assertEquals(5, App.server.store.table("employeeeducation").single { it.str("institutename") == "IISc" }.int("educationgradeid"))
        // deleteRow deletes the first listed row, so only "IISc" is left, which shows the seeded
        // RV College row was listed first.
        val screen = deleteRow(App.follow().activity.findViewById(R.id.recyclerView))
        assertEquals(listOf("IISc"), App.server.store.table("employeeeducation").map { it.str("institutename") })
        // screen.toString() is the failure message, so a failed check shows what the screen holds.
        assertTrue(screen.toString(), "RV College of Engineering" !in screen.texts && "IISc" in screen.texts)
    }

    /** An entry still going on (no To date, kept as null) gets a new From date and is saved. */
    @Test
    fun ongoingEducationGetsANewFromDate() {
        // The seeded row's todate is set to JSON null before the screen loads it, so the entry
        // counts as still going on.
        App.server.store.table("employeeeducation").single().add("todate", com.google.gson.JsonNull.INSTANCE)
        val edit = rowMenu(App.tap(profile().findViewById<View>(R.id.i)).activity.findViewById(R.id.recyclerView), "Edit")
        App.tap(edit.findViewById<View>(R.id.textInputEditTextUniversityName))
        pickMonth()
        assertEquals("Successfully saved!", App.tap(edit.findViewById<View>(R.id.buttonSave)).toast)
    }
}
