/*
 * Saves single fields of employee 1003 from the profile's personal tabs and reads them back with
 * store.employee, whose result the !! requires to exist. openEdit takes a tab index and an add
 * button id. One test instead counts server log lines to check that a request is sent only once.
 */
package profile

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import hrserver.str
import io.hrms.ixnodor.R
import org.junit.Assert.assertEquals
import org.junit.Test
import start.App
import start.AppTest

/** Personal tabs of the profile: fields of the employee saved. */
class PersonalDataTest : AppTest() {
    @Test
    fun aboutMeIsSaved() {
        val edit = openEdit(0, R.id.fab_add_aboutme)
        edit.findViewById<Spinner>(R.id.spinner_country).pick("Ms.")
        edit.findViewById<EditText>(R.id.txt_address).setText("I build the HR app.")
        val screen = App.tap(edit.findViewById<View>(R.id.btn_save_address))
        // The text is read back from the employee record, not from the form, so the save must
        // reach the server.
        assertEquals("I build the HR app.", App.server.store.employee(1003)!!.str("aboutyourself"))
        assertEquals("Successfully saved!", screen.toast)
    }

    @Test
    fun anniversaryIsSaved() {
        val edit = openEdit(4, R.id.fabAddEdit)
        // Month indexes start at 0, so 2020, 10, 25 is stored as 2020-11-25.
        App.pickDate(edit.findViewById(R.id.textInputEditTextMarriage), 2020, 10, 25)
        val screen = App.tap(edit.findViewById<View>(R.id.buttonSave))
        assertEquals("2020-11-25", App.server.store.employee(1003)!!.str("marriageanniversarydate"))
        assertEquals("Successfully saved!", screen.toast)
    }

    /** Personal opened asks for the important dates once, as for each of its other sections. */
    @Test
    fun importantDatesAreAskedOnce() {
        val profile = profile()
        // The lambda counts the matching POST lines each time it is called, so the counts before
        // and after bracket the tap.
        val asked = { App.server.log.count { it.startsWith("POST /api/employee/getempallpersonaldates") } }
        val before = asked()
        App.tap(profile.findViewById<View>(R.id.B))
        // Exactly one new request is allowed, so 0 or 2 fail, and the whole log is printed as the
        // message.
        assertEquals(App.server.log.toString(), 1, asked() - before)
    }

    @Test
    fun bioDataIsSaved() {
        val edit = openEdit(3, R.id.fabAddEditBioData)
        assertCaption(edit.findViewById(R.id.genderSpinner), "Gender")
        assertCaption(edit.findViewById(R.id.bloodGroupSpinner), "Blood group")
        assertCaption(edit.findViewById(R.id.maritalStatusSpinner), "Marital status")
        edit.findViewById<Spinner>(R.id.genderSpinner).pick("Female")
        edit.findViewById<Spinner>(R.id.bloodGroupSpinner).pick("A+")
        edit.findViewById<Spinner>(R.id.maritalStatusSpinner).pick("Single")
        edit.findViewById<EditText>(R.id.genderPronounText).setText("she/her")
        edit.findViewById<EditText>(R.id.challengedText).setText("No")
        val screen = App.tap(edit.findViewById<View>(R.id.submitButton))
        assertEquals("she/her", App.server.store.employee(1003)!!.str("genderpronoun"))
        assertEquals("Successfully saved!", screen.toast)
    }
}
