package profile

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import hrserver.int
import hrserver.str
import io.hrms.ixnodor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import start.App
import start.AppTest

/** Personal tabs of the profile: a new row added to a list and saved. */
class PersonalListsTest : AppTest() {
    @Test
    fun newContactIsSaved() {
        val edit = openEdit(2, R.id.fabnewcontact)
        edit.findViewById<Spinner>(R.id.spinnerContactType).pick("Landline")
        edit.findViewById<Spinner>(R.id.spinnerContactTag).pick("Work")
        App.follow()
        edit.findViewById<EditText>(R.id.etValue).setText("08041234567")
        edit.findViewById<View>(R.id.btnSubmit).performClick()
        val screen = App.follow()
        val row = App.server.store.table("employeecontacts").single { it.str("contacttypevalue") == "08041234567" }
        assertEquals(1003, row.int("employeeid"))
        assertEquals("3", row.str("contacttypeid"))
        assertEquals("Successfully saved!", screen.toast)
    }

    @Test
    fun newDependentIsSaved() {
        val edit = openEdit(5, R.id.fabNewDependents)
        edit.findViewById<Spinner>(R.id.stateSpinner).pick("Mother")
        edit.findViewById<EditText>(R.id.phoneInput).setText("Lakshmi")
        edit.findViewById<EditText>(R.id.emailInput).setText("Iyer")
        edit.findViewById<EditText>(R.id.otpInput).setText("9876500001")
        App.pickDate(edit.findViewById(R.id.nameInput), 1965, 4, 12)
        edit.findViewById<View>(R.id.submitButton).performClick()
        val screen = App.follow()
        val row = App.server.store.table("employeedependents").single { it.str("firstname") == "Lakshmi" }
        assertEquals("1965-05-12", row.str("dob"))
        assertEquals(1003, row.int("employeeid"))
        assertEquals("Successfully saved!", screen.toast)
    }

    @Test
    fun newSkillIsSaved() {
        val edit = openEdit(8, R.id.fabExperiences)
        edit.findViewById<EditText>(R.id.textInputEditTextSkillsName).setText("Android")
        edit.findViewById<android.widget.RatingBar>(R.id.ratingBar).rating = 4f
        edit.findViewById<View>(R.id.buttonSave).performClick()
        val screen = App.follow()
        val row = App.server.store.table("employeeskills").single { it.str("skill") == "Android" }
        assertEquals("4.0", row.str("rating"))
        assertEquals("Successfully saved!", screen.toast)
        // The editor closed: the skills list below it is loaded again, with the new skill.
        assertTrue(screen.toString(), "Android" in screen.texts)
    }

    @Test
    fun customDataIsSaved() {
        val edit = openEdit(10, R.id.fabAddCustomData)
        edit.findViewById<io.hrms.ixnodor.CustomSpinner>(R.id.spinner).apply { setmUserActionOnSpinner(true) }.pick("Vehicle details")
        App.follow()
        edit.findViewById<com.google.android.material.textfield.TextInputLayout>(1).editText!!.setText("KA01AB1234")
        edit.findViewById<View>(R.id.submitButton).performClick()
        val screen = App.follow()
        val row = App.server.store.table("employeecustomdata").single { it.int("employeeid") == 1003 && it.int("subcustomdataid") == 1 }
        assertEquals("KA01AB1234", row.getAsJsonArray("field")[0].asJsonObject.str("fieldvalue"))
        assertEquals("Successfully saved!", screen.toast)
    }
}
