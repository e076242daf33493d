package profile

import android.view.View
import android.widget.EditText
import hrserver.int
import hrserver.str
import io.hrms.ixnodor.R
import org.junit.Assert.assertEquals
import org.junit.Test
import androidx.recyclerview.widget.RecyclerView
import start.App
import start.AppTest

/** Rows of the profile edited through their "Edit" menu. */
class ProfileEditTest : AppTest() {
    /** Meera changes her default account: not saved, it waits for approval as a bank details change request. */
    @Test
    fun defaultAccountChangeIsARequest() {
        val list = openTab(7).findViewById<RecyclerView>(R.id.recyclerView_banking)
        val edit = editRow(list, R.id.imageViewMore)
        edit.findViewById<EditText>(R.id.textInputEditTextAccountNumber).setText("50100999999999")
        edit.findViewById<View>(R.id.buttonSave).performClick()
        val screen = App.follow()
        val request = App.server.store.table("employeerequests").single { it.int("employeeid") == 1003 && it.int("employeerequesttypeid") == 2 }
        assertEquals("50100999999999", request.getAsJsonObject("newbankdetail").str("accountnumber"))
        assertEquals("50100234567891", App.server.store.table("employeebanks").single().str("accountnumber"))
        assertEquals("Request sent successfully", screen.toast)
    }

    @Test
    fun educationIsEdited() {
        profile().findViewById<View>(R.id.i).performClick()
        val edit = editRow(App.follow().activity.findViewById(R.id.recyclerView), R.id.imageViewMore)
        edit.findViewById<EditText>(R.id.textInputEditTextStudyField).setText("Visvesvaraya Technological University")
        edit.findViewById<View>(R.id.buttonSave).performClick()
        val screen = App.follow()
        assertEquals("Visvesvaraya Technological University", App.server.store.table("employeeeducation").single().str("universityname"))
        assertEquals("Successfully saved!", screen.toast)
    }
}
