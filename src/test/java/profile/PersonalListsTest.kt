/*
 * Adds, edits and deletes rows of the profile's personal lists: contacts, dependents, skills, bank
 * accounts and custom data. Each save is checked in the server store, and each deletion in both
 * the store and the list's texts. New rows start from openEdit with a tab index and an add button
 * id. Existing rows are reached through rowMenu's Edit item and removed with deleteRow, which
 * returns the screen the test goes on with. Tests that insert nothing rely on the seeded store
 * holding exactly one row, as their single() checks require.
 */
package profile

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import hrserver.routes.AttendanceRoutes.json
import hrserver.int
import hrserver.str
import io.hrms.ixnodor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import start.App
import start.AppTest
import start.Screen

/** Personal tabs of the profile: a new row added to a list and saved; rows edited and deleted through their menus. */
class PersonalListsTest : AppTest() {
    @Test
    fun newContactIsSaved() {
        val edit = openEdit(2, R.id.fabnewcontact)
        edit.findViewById<Spinner>(R.id.spinnerContactType).pick("Landline")
        edit.findViewById<Spinner>(R.id.spinnerContactTag).pick("Work")
        App.follow()
        edit.findViewById<EditText>(R.id.etValue).setText("08041234567")
        val screen = App.tap(edit.findViewById<View>(R.id.btnSubmit))
        val row = App.server.store.table("employeecontacts").single { it.str("contacttypevalue") == "08041234567" }
        assertEquals(1003, row.int("employeeid"))
        // The type is stored as the string code 3 for Landline, which is why str() and not int()
        // is compared.
        assertEquals("3", row.str("contacttypeid"))
        assertEquals("Successfully saved!", screen.toast)
    }

    /** The type's code picks the one field shown: the phone field for a mobile number (type 2), the plain one for an e-mail address (type 1). */
    @Test
    fun mobileAndEmailContactsAreSaved() {
        val personal = openTab(2)
        // Each Triple gives the type to pick, the field id expected to be shown for it and the
        // value to type.
        for ((type, field, value) in listOf(Triple("Mobile", R.id.etSpecialValue, "9876500002"), Triple("Email", R.id.etValue, "meera@example.com"))) {
            val edit = App.tap(personal.findViewById<View>(R.id.fabnewcontact)).activity
            edit.findViewById<Spinner>(R.id.spinnerContactType).pick(type)
            edit.findViewById<Spinner>(R.id.spinnerContactTag).pick("Personal")
            App.follow()
            // single() fails if both fields or neither are shown, so exactly one field must be
            // visible for each type.
            val shown = listOf(R.id.etValue, R.id.etSpecialValue).map { edit.findViewById<EditText>(it) }.single { it.isShown }
            // The type name is the assertion message, naming the case that failed.
            assertEquals(type, field, shown.id)
            shown.setText(value)
            assertEquals(type, "Successfully saved!", App.tap(edit.findViewById<View>(R.id.btnSubmit)).toast)
        }
        // Rows are mapped from value to type code; if two rows share a value, the last one wins.
        val rows = App.server.store.table("employeecontacts").associate { it.str("contacttypevalue") to it.str("contacttypeid") }
        assertEquals("2", rows["9876500002"])
        assertEquals("1", rows["meera@example.com"])
    }

    @Test
    fun newDependentIsSaved() {
        val edit = openEdit(5, R.id.fabNewDependents)
        edit.findViewById<Spinner>(R.id.stateSpinner).pick("Mother")
        edit.findViewById<EditText>(R.id.phoneInput).setText("Lakshmi")
        edit.findViewById<EditText>(R.id.emailInput).setText("Iyer")
        edit.findViewById<EditText>(R.id.otpInput).setText("9876500001")
        // Month 4 counts from 0, so 1965, 4, 12 is stored as 1965-05-12.
        App.pickDate(edit.findViewById(R.id.nameInput), 1965, 4, 12)
        val screen = App.tap(edit.findViewById<View>(R.id.submitButton))
        val row = App.server.store.table("employeedependents").single { it.str("firstname") == "Lakshmi" }
        assertEquals("1965-05-12", row.str("dob"))
        assertEquals(1003, row.int("employeeid"))
        assertEquals("Successfully saved!", screen.toast)
    }

    @Test
    fun dependentIsEditedAndDeleted() {
        App.server.store.insert("employeedependents", "employeedependentid", json("employeeid" to 1003, "firstname" to "Lakshmi",
            "lastname" to "Iyer", "contactnumber" to "9876500001", "dob" to "1965-05-12", "relationshipid" to 2, "isemergency" to true))
        val edit = rowMenu(openTab(5).findViewById(R.id.dependentsRecyclerView), "Edit")
        edit.findViewById<EditText>(R.id.phoneInput).setText("Lalitha")
        assertEquals("Successfully saved!", App.tap(edit.findViewById<View>(R.id.submitButton)).toast)
        // single() proves the edit changed the inserted row instead of adding another.
        assertEquals("Lalitha", App.server.store.table("employeedependents").single().str("firstname"))
        val screen = deleteRow(App.follow().activity.findViewById(R.id.dependentsRecyclerView))
        assertEquals(0, App.server.store.table("employeedependents").size)
        assertTrue(screen.toString(), "Lalitha" !in screen.texts)
    }

    @Test
    fun newSkillIsSaved() {
        val edit = openEdit(8, R.id.fabExperiences)
        edit.findViewById<EditText>(R.id.textInputEditTextSkillsName).setText("Android")
        // The rating is set directly on the RatingBar, and 4f is stored as the string 4.0.
        edit.findViewById<android.widget.RatingBar>(R.id.ratingBar).rating = 4f
        assertCaption(edit.findViewById(R.id.ratingBar), "Rating")
        // ADD comes after the fields.
        assertTrue(edit.findViewById<View>(R.id.buttonSave).y > edit.findViewById<View>(R.id.ratingBar).y)
        val screen = App.tap(edit.findViewById<View>(R.id.buttonSave))
        val row = App.server.store.table("employeeskills").single { it.str("skill") == "Android" }
        assertEquals("4.0", row.str("rating"))
        assertEquals("Successfully saved!", screen.toast)
        // The editor closed: the skills list below it is loaded again, with the new skill.
        assertTrue(screen.toString(), "Android" in screen.texts)
    }

    @Test
    fun skillIsEditedAndDeleted() {
        // Nothing is inserted first, so the store must start with exactly one skill for the
        // single() check after saving.
        val edit = rowMenu(openTab(8).findViewById(R.id.experiencesRecyclerView), "Edit")
        edit.findViewById<EditText>(R.id.textInputEditTextSkillsName).setText("Kotlin Coroutines")
        assertEquals("Successfully saved!", App.tap(edit.findViewById<View>(R.id.buttonSave)).toast)
        assertEquals("Kotlin Coroutines", App.server.store.table("employeeskills").single().str("skill"))
        val screen = deleteRow(App.follow().activity.findViewById(R.id.experiencesRecyclerView))
        assertEquals(0, App.server.store.table("employeeskills").size)
        assertTrue(screen.toString(), "Kotlin Coroutines" !in screen.texts)
    }

    /** Meera deletes her only account, then adds one: with no default account left, it is saved at once. */
    @Test
    fun bankAccountIsDeletedAndAdded() {
        // Deleting first leaves the table empty, as the size check confirms, so the new account is
        // the only one.
        val screen = deleteRow(openTab(7).findViewById(R.id.recyclerView_banking))
        assertEquals(0, App.server.store.table("employeebanks").size)
        assertTrue(screen.toString(), "50100234567891" !in screen.texts)
        val edit = App.tap(screen.activity.findViewById<View>(R.id.fab_new_banking)).activity
        pickListed(edit.findViewById(R.id.relativeLayoutBankName), "ICICI Bank")
        edit.findViewById<EditText>(R.id.textInputEditTextBranchName).setText("Koramangala")
        edit.findViewById<EditText>(R.id.textInputEditTextAccountHolderName).setText("Meera Iyer")
        edit.findViewById<EditText>(R.id.textInputEditTextAccountNumber).setText("000401234567")
        edit.findViewById<Spinner>(R.id.spinnerAccountType).pick("Savings")
        edit.findViewById<EditText>(R.id.textInputEditTextIFSCCode).setText("ICIC0000004")
        App.tap(edit.findViewById<View>(R.id.buttonSave))
        // The bank picked by name is stored as its id, and the row is found by the typed account
        // number.
        assertEquals(3, App.server.store.table("employeebanks").single { it.str("accountnumber") == "000401234567" }.int("banknameid"))
    }

    /** A saved section is listed on the Other Data tab opened again, opens in the document view and is edited there. */
    @Test
    fun customDataIsSaved() {
        val edit = openEdit(10, R.id.fabAddCustomData)
        edit.findViewById<io.hrms.ixnodor.CustomSpinner>(R.id.spinner).apply { setmUserActionOnSpinner(true) }.pick("Vehicle details")
        App.follow()
        // Vehicle type shows its name until one is picked.
        val type = edit.findViewById<ViewGroup>(R.id.formLayout).let { form -> (0 until form.childCount).map { form.getChildAt(it) } }
            .filterIsInstance<ViewGroup>().map { it.getChildAt(0) }.filterIsInstance<Spinner>().single()
        // The spinner must be shown, have nonzero height and carry its caption text before any
        // pick.
        assertTrue(Screen(edit).toString(), type.isShown && type.height > 0 && "Vehicle type" in App.allTexts(type))
        type.pick("Two-wheeler")
        // Id 1 is a plain number, so the text field is found by an id set at run time.
        edit.findViewById<com.google.android.material.textfield.TextInputLayout>(1).editText!!.setText("KA01AB1234")
        val screen = App.tap(edit.findViewById<View>(R.id.submitButton))
        val row = App.server.store.table("employeecustomdata").single { it.int("employeeid") == 1003 && it.int("subcustomdataid") == 1 }
        assertEquals("KA01AB1234", row.getAsJsonArray("field")[0].asJsonObject.str("fieldvalue"))
        assertEquals("Successfully saved!", screen.toast)
        // Back to the profile; Personal opened again, its Other Data tab lists the section.
        screen.activity.onBackPressed()
        // Tab index 10 is the same index openEdit used, so the list on it is loaded again after
        // the save.
        val list = tapTab(App.tap(App.follow().activity.findViewById<View>(R.id.B)).activity, R.id.tabs, 10).activity.findViewById<RecyclerView>(R.id.recyclerViewCustomData)
        val view = App.tap(App.clickable(list.getChildAt(0))!!)
        assertEquals(view.toString(), "IdentityViewActivity", view.activity.javaClass.simpleName)
        assertTrue(view.toString(), "KA01AB1234" in view.texts)
        // Its edit icon opens the form; saved with a new value, the section opened again shows it.
        val form = App.tap(view.activity.findViewById<View>(R.id.avatar)).activity
        form.findViewById<com.google.android.material.textfield.TextInputLayout>(1).editText!!.setText("KA05MN9876")
        assertEquals("Successfully saved!", App.tap(form.findViewById<View>(R.id.submitButton)).toast)
        // The row is opened again from the refreshed list, so the new value must come from the
        // store and not from the old view.
        val again = App.tap(App.clickable(App.follow().activity.findViewById<RecyclerView>(R.id.recyclerViewCustomData).getChildAt(0))!!)
        assertTrue(again.toString(), "KA05MN9876" in again.texts)
    }
}
