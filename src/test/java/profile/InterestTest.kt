/*
 * Reaches the interests screen by starting its activity directly after login. It then checks
 * adding, editing and deleting an interest, both in the list's texts and in the server's
 * employeeinterests table. Rows are driven by child position: child 0 of a list row is tapped to
 * delete and child 2 to edit.
 */
package profile

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import hrserver.routes.AttendanceRoutes.json
import hrserver.str
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.profile.interest.view.InterestEditActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import start.App
import start.AppTest

/** The orphaned interests screen (no route leads to it): the server's interests listed, one added, edited, deleted. */
class InterestTest : AppTest() {
    private fun interests(): start.Screen {
        App.loginAs("9876543212")
        App.start()
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
        // context, not from an activity.
        App.app.startActivity(Intent(App.app, InterestEditActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return App.follow()
    }

    /** The add button's form (InsertUpdateActivity, with its bar) saves a new interest; the row's right image edits it. */
    @Test
    fun interestIsAddedAndEdited() {
        var form = App.tap(interests().activity.findViewById<View>(R.id.fab)).activity
        form.findViewById<EditText>(R.id.input_field).setText("Chess")
        form.findViewById<Spinner>(R.id.spinner).pick("Sports")
        var screen = App.tap(form.findViewById<View>(R.id.submit_button))
        assertTrue(screen.toString(), screen.texts.containsAll(listOf("Chess", "Sports")))
        form = App.tap((screen.activity.findViewById<RecyclerView>(R.id.item_list).getChildAt(0) as ViewGroup).getChildAt(2)).activity
        // The form's texts must include a title starting with Update and the loaded name, which
        // shows it opened on the existing row.
        assertTrue(App.follow().texts.let { it.any { t -> t.startsWith("Update ") } && "[Chess]" in it })
        form.findViewById<EditText>(R.id.input_field).setText("Go")
        screen = App.tap(form.findViewById<View>(R.id.submit_button))
        assertTrue(screen.toString(), "Go" in screen.texts && "Chess" !in screen.texts)
        // single() shows that the edit replaced the row instead of adding a second one.
        assertEquals("Go", App.server.store.table("employeeinterests").single().str("interest"))
    }

    @Test
    fun interestIsListedAndDeleted() {
        App.server.store.insert("employeeinterests", "employeeinterestid", json("employeeid" to 1003, "interest" to "Chess", "interesttypeid" to 1))
        val screen = interests()
        // The row stores only interesttypeid 1, yet the list shows a type name beside the
        // interest.
        assertTrue(screen.texts.containsAll(listOf("Chess", "Sports")))
        // The row's left image asks to delete it.
        val row = screen.activity.findViewById<RecyclerView>(R.id.item_list).getChildAt(0) as ViewGroup
        App.tap(row.getChildAt(0))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue("Chess" !in App.follow().texts)
        // Both the list and the table must lose the row once the positive button confirms.
        assertEquals(0, App.server.store.table("employeeinterests").size)
    }
}
