/*
 * Drives request actions taken outside a list row's quick icon, against the in-process server
 * reached through App. Each test seeds a request through the Approvals helpers and opens a list or
 * detail screen as a given user. It then acts and reads requeststatusid back from the server's
 * store. The status helper is the shared check; it takes the key column because the tables key
 * their rows differently (requestid, leaverequestid). Tests that use row selection set
 * FormState.category before opening the list and clear it to an empty string after acting, so
 * later tests start without it.
 */
package requests

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.binding.ProfileCardBinding7
import de.hdodenhof.circleimageview.CircleImageView
import hrserver.int
import hrserver.routes.AttendanceRoutes.json
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.requestcenter.attendance.regularize.view.AttendanceRegularizeActivity
import io.hrms.ixnodor.hris.requestcenter.leave.leaverequest.view.LeaveRequestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import requests.Approvals.confirm
import requests.Approvals.button
import requests.Approvals.leaveOfMeera
import requests.Approvals.pending
import requests.Approvals.requestCenter
import requests.Approvals.regularizationOfMeera
import requests.Approvals.tap
import requests.Approvals.teamList
import session.FormState
import start.App
import start.AppTest

/** Actions beyond a row's approve icon: on a request's detail screen (the manager's, the employee's own), and on several leaves at once. */
class DetailActionTest : AppTest() {
    /**
     * Finds the one row of the table whose key column equals id and returns its requeststatusid;
     * single throws if no row or several rows match, so a duplicated key fails the test instead of
     * picking one.
     */
    private fun status(table: String, key: String, id: Int) = App.server.store.table(table).single { it.int(key) == id }.int("requeststatusid")

    @Test
    fun regularizationIsRejectedOnItsDetailScreen() {
        val id = regularizationOfMeera()
        // Opens the manager's Team Requests list on its attendance card labelled Regularize; tap
        // then opens the row whose text contains the request sentence.
        val list = teamList("9876543211", R.id.recycler_view_list_attendance, "Regularize")
        val detail = tap(list.activity, R.id.recyclerView, "Meera Iyer has requested")
        assertEquals(AttendanceRegularizeActivity::class.java, detail.activity.javaClass)
        // The detail screen must have loaded the request from the server; the whole server log is
        // the failure message, so a mismatch prints every call made.
        assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("POST /api/requestcenter/loadattendancerequest -> 200") })
        assertTrue(detail.toString(), "Forgot to punch" in detail.texts)
        confirm(detail.activity, R.id.btnReject)
        // After the rejection, this request's row is expected to hold status 4.
        assertEquals(4, status("attendancerequests", "requestid", id))
    }

    @Test
    fun employeeCancelsHerOwnLeaveOnItsDetailScreen() {
        val id = leaveOfMeera().int("leaverequestid")!!
        // The employee's own path: the Pending tab of her request center, then its Leave card,
        // then the row.
        val list = tap(pending(requestCenter("9876543212")).findViewById<RecyclerView>(R.id.recycler_view_list_leave), "Leave")
        val detail = tap(list.activity, R.id.recyclerViewLeaveRequest, "Meera Iyer has requested")
        assertEquals(detail.toString(), LeaveRequestActivity::class.java, detail.activity.javaClass)
        confirm(detail.activity, R.id.buttonCancel) // her only action
        // After the cancel, the leave row is expected at status 5.
        assertEquals(5, status("leaverequests", "leaverequestid", id))
    }

    @Test
    fun leavesSelectedTogetherAreApprovedAtOnce() {
        FormState.category = "8" // Ravi's masterprofileid, as the login screens keep it
        // Two leaves give two rows to select; their ids are kept so each row can be checked after
        // the bulk approval.
        val ids = listOf(leaveOfMeera(), leaveOfMeera()).map { it.int("leaverequestid")!! }
        val list = teamList("9876543211", R.id.recycler_view_list_leave, "Leave").activity
        val rows = list.findViewById<RecyclerView>(R.id.recyclerViewLeaveRequest)
        // Rows are selected by tapping their avatar. The local avatar function walks a row's views
        // depth-first and returns the first CircleImageView, or null, which !! turns into a
        // failure. Only children 0 and 1 of the list are tapped, so both seeded leaves must be
        // laid out as the first two rows.
        repeat(2) { i ->
            fun avatar(v: View): View? = v as? CircleImageView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { avatar(g.getChildAt(it)) } }
            App.tap(avatar(rows.getChildAt(i))!!)
        }
        // With rows selected, the approve menu item raises a confirmation AlertDialog; follow
        // returns the resulting screen, and its last dialog is the one just shown.
        shadowOf(list).clickMenuItem(R.id.item_approve)
        val dialog = App.follow().dialogs.last() as androidx.appcompat.app.AlertDialog
        dialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE).performClick()
        // This second follow runs the approval the positive button starts, so the store read next
        // reflects it.
        App.follow()
        FormState.category = ""
        assertEquals(listOf(2, 2), ids.map { status("leaverequests", "leaverequestid", it) })
    }

    @Test
    fun giftLeaveSelectedThenApprovedOnItsDetailScreenLeavesNoBulkApprove() {
        FormState.category = "8"
        // Seeds a pending gift leave (type 3, gifted and sent by 1003 for employee 1001, status 1)
        // straight into the store, since no app flow creates it here.
        val id = App.server.store.insert("leaverequests", "leaverequestid", json("leaverequesttypeid" to 3, "senderid" to 1003,
            "giftedbyempid" to 1003, "employeeid" to 1001, "leaveid" to 1, "leavename" to "Casual Leave", "leavetypeid" to 11, "leavepolicyid" to 1,
            "leavecount" to 1, "fromdate" to "2026-12-21", "requeststatusid" to 1, "reqaddeddate" to "2026-12-16 10:00:00")).int("leaverequestid")!!
        val list = teamList("9876543211", R.id.recycler_view_list_leave, "Gift Leave").activity
        // The first row's data binding gives direct access to its avatar (imageIcon) and its root
        // layout; getBinding returns null for a row without a binding, and !! fails the test then.
        val row = DataBindingUtil.getBinding<ProfileCardBinding7>(list.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0))!!
        // Tapping the avatar selects the row; tapping the root layout afterwards opens the detail
        // screen while that selection is still held by the list.
        App.tap(row.imageIcon)
        val detail = App.tap(row.rootLayout)
        confirm(button(detail.activity, "Approve"))
        FormState.category = ""
        // Approval from the detail screen is expected to leave status 2, the same value the bulk
        // approval leaves.
        assertEquals(2, status("leaverequests", "leaverequestid", id))
        // Nothing is selected any more: a bulk Approve would send no request id (and crashed building it).
        assertFalse(shadowOf(list).optionsMenu.findItem(R.id.action_approve).isVisible)
    }
}
