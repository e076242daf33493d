/*
 * Seeds a pending missing clock-out auto request for ten days ago. Then, as the manager, it opens
 * the request from the Attendance Update list, checks its detail screen and taps
 * generate-and-approve. Afterwards the auto request must have status 2, and an approved
 * regularization must exist for employee 1003.
 */
package requests

import hrserver.int
import hrserver.routes.AttendanceRoutes.json
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.requestcenter.autorequest.view.AutoRequestAttendanceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import requests.Approvals.confirm
import requests.Approvals.tap
import requests.Approvals.teamList
import start.App
import start.AppTest
import java.time.LocalDate

/** An auto request (a day clocked in but not out) opened from its list, then generated and approved on its detail screen. */
class AutoRequestTest : AppTest() {
    @Test
    fun missingClockOutIsGeneratedAndApprovedOnItsDetailScreen() {
        val day = LocalDate.now().minusDays(10).toString()
        // This is the attendance the request proposes for that day. The leave and comp-off keys
        // are mapped to null and spread into json, so they are present but empty.
        val data = json("shiftdate" to day, "fromdate" to day, "todate" to day, "intime" to "07:13:00", "indate" to day, "outtime" to "16:13:00",
            "outdate" to day, *listOf("rawvalue", "leaveid", "leavename", "leavetypeid", "leavetypename", "leavecategoryid", "leavecategoryname",
                "etcreditcompoffid", "compoffrequestdata").map { it to null }.toTypedArray())
        // senderid equals employeeid, so the employee raised the request for itself.
        val id = App.server.store.insert("autorequests", "autorequestid", json("employeeid" to 1003, "senderid" to 1003, "sendersourceid" to 1,
            "requesttypeid" to 1, "subrequesttypeid" to 1, "subrequesttypename" to "Missing clock-out", "shiftdate" to day, "requesteddata" to data,
            "requeststatusid" to 1, "comment" to "No clock-out on $day", "reqaddeddate" to "${day}T23:00")).int("autorequestid")
        // The manager login opens the auto request card in the Team Requests view.
        val list = teamList("9876543211", R.id.recycler_view_list_auto_request, "Attendance Update")
        // The row is found by its in-time text "07:13", and the tap should open the detail screen.
        val detail = tap(list.activity, R.id.recyclerView, "07:13")
        assertEquals(detail.toString(), AutoRequestAttendanceActivity::class.java, detail.activity.javaClass)
        assertTrue(detail.toString(), "No clock-out on $day" in detail.texts)
        // confirm taps the generate-and-approve button and answers Yes in the dialog it opens.
        confirm(detail.activity, R.id.autoRequestGenerateApprove)
        assertEquals(2, App.server.store.table("autorequests").single { it.int("autorequestid") == id }.int("requeststatusid"))
        // Approving it adds the approved regularization it proposes.
        assertTrue(App.server.store.table("attendancerequests").any { it.int("requeststatusid") == 2 && it.int("employeeid") == 1003 })
    }
}
