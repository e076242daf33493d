/*
 * Tests sharing one folder from its options sheet: with a department, with one employee, with all
 * employees minus exclusions, and with nobody. Each test chooses a share type on the Spinner,
 * picks entries in list dialogs by row text, taps Share and reads the single driveshares row. Two
 * tests then open HR Drive as another mobile number and look under Shared with me.
 */
package drive

import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import drive.DriveSteps.open
import drive.DriveSteps.option
import drive.DriveSteps.row
import hrserver.int
import io.hrms.ixnodor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import profile.pick
import start.App
import start.AppTest

/** Meera shares a folder with her department (Engineering), or with Ravi alone; Ravi finds it under "Shared with me". */
class DriveShareTest : AppTest() {
    @Test
    fun folderSharedWithDepartmentReachesColleague() {
        val share = option(App.openTile("HR Drive").activity, "My Certificates", R.id.ll_share).activity
        // pick selects the Spinner entry by its text, and follow lets the screen update for the
        // chosen type.
        share.findViewById<Spinner>(R.id.Spinner).pick("Groups")
        App.follow()
        // Opens the department list by its label, takes the view of the last fragment, and taps
        // the clickable view in the matching row.
        App.tap(App.clickable(row(App.tap(share.window.decorView, "Select Department").fragments.last().requireView(), "Engineering"))!!)
        // Once one is picked the row shows its add icon alone: it opens the departments again (Back closes them).
        App.tap(share.findViewById(R.id.RowTwo))
        ((share as FragmentActivity).supportFragmentManager.findFragmentByTag("departmentList") as DialogFragment).dialog!!.onBackPressed()
        // follow runs after the department list is closed, before Share is tapped.
        App.follow()
        App.tap(share.window.decorView, "Share")
        val stored = App.server.store.table("driveshares").single()
        // The ids are checked as stored: share type, the folder's explorer id and the sharing
        // employee.
        assertEquals(listOf(3, 5, 1003), listOf(stored.int("sharedfortypeid"), stored.int("explorerid"), stored.int("empshareby")))
        // sharedforids is stored as a JSON array holding the chosen department's id.
        assertEquals("[2]", stored.get("sharedforids").toString())
        // openTile with a second mobile number opens HR Drive as that login, so the share is seen
        // from the receiving side.
        val shared = open(App.openTile("HR Drive", "9876543211").activity, "Shared with me")
        assertTrue(shared.toString(), "My Certificates" in shared.texts)
    }

    @Test
    fun folderSharedWithOneEmployeeReachesHim() {
        val share = option(App.openTile("HR Drive").activity, "My Certificates", R.id.ll_share).activity
        share.findViewById<Spinner>(R.id.Spinner).pick("Specific Employees")
        App.follow()
        App.tap(App.clickable(row(App.tap(share.window.decorView, "Select Employee").fragments.last().requireView(), "Ravi Kumar"))!!)
        App.tap(share.window.decorView, "Share")
        val stored = App.server.store.table("driveshares").single()
        // An employee share stores a different share type id from a group share.
        assertEquals(listOf(0, 5), listOf(stored.int("sharedfortypeid"), stored.int("explorerid")))
        assertEquals("[1002]", stored.get("sharedforids").toString())
        val shared = open(App.openTile("HR Drive", "9876543211").activity, "Shared with me")
        assertTrue(shared.toString(), "My Certificates" in shared.texts)
        // A third login that was not chosen must not see the folder.
        assertTrue(open(App.openTile("HR Drive", "9876543210").activity, "Shared with me").texts.none { it == "My Certificates" })
    }

    @Test
    fun exclusionsRemovedWithAllEmployeeChipAreNotShared() {
        val share = option(App.openTile("HR Drive").activity, "My Certificates", R.id.ll_share).activity
        // Local helper: taps the opener view, then the clickable view in the named row of the list
        // it shows.
        fun choose(opener: Int, name: String) = App.tap(App.clickable(row(App.tap(share.findViewById(opener)).fragments.last().requireView(), name))!!)
        share.findViewById<Spinner>(R.id.Spinner).pick("Specific Employees")
        App.follow()
        choose(R.id.RowThree, "All Employee")
        // CheckBox is tapped before the two RowFour picks, which this test treats as exclusions
        // from All Employee.
        App.tap(share.findViewById(R.id.CheckBox))
        choose(R.id.RowFour, "Asha Rao")
        choose(R.id.RowFour, "Ravi Kumar")
        // Closing the "All Employee" chip takes its exclusions off the screen; picking it again shows none.
        App.tap((share.findViewById<ViewGroup>(R.id.FifthFlexbox).getChildAt(0) as ViewGroup).getChildAt(1))
        choose(R.id.RowThree, "All Employee")
        App.tap(share.window.decorView, "Share")
        // Even though All Employee is picked again, the stored exclusions must be an empty JSON
        // array.
        assertEquals("[]", App.server.store.table("driveshares").single().get("excludeempids").toString())
    }

    @Test
    fun shareWithNobodyIsRefused() {
        val share = option(App.openTile("HR Drive").activity, "My Certificates", R.id.ll_share).activity
        // Action is pressed with no one chosen; the check runs on the device, so no sharedexplorer
        // request appears.
        App.press(share.findViewById<View>(R.id.Action))
        assertEquals("Please select employee", App.snackbar(share))
        assertTrue(App.server.log.none { it.contains("sharedexplorer") })
    }
}
