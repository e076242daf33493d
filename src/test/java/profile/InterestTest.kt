package profile

import android.content.DialogInterface
import android.content.Intent
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import hrserver.routes.AttendanceRoutes.json
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.profile.interest.view.InterestEditActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import start.App
import start.AppTest

/** The orphaned interests screen (no route leads to it): the server's interests listed, one deleted. */
class InterestTest : AppTest() {
    @Test
    fun interestIsListedAndDeleted() {
        App.server.store.insert("employeeinterests", "employeeinterestid", json("employeeid" to 1003, "interest" to "Chess", "interesttypeid" to 1))
        App.loginAs("9876543212")
        App.start()
        App.app.startActivity(Intent(App.app, InterestEditActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        val screen = App.follow()
        assertTrue(screen.texts.containsAll(listOf("Chess", "Sports")))
        // The row's left image asks to delete it.
        val row = screen.activity.findViewById<RecyclerView>(R.id.item_list).getChildAt(0) as ViewGroup
        row.getChildAt(0).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue("Chess" !in App.follow().texts)
        assertEquals(0, App.server.store.table("employeeinterests").size)
    }
}
