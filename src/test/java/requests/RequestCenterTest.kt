package requests

import androidx.recyclerview.widget.RecyclerView
import hrserver.routes.AttendanceRoutes.json
import io.hrms.ixnodor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import requests.Approvals.pending
import requests.Approvals.requestCenter
import start.App
import start.AppTest

/** The request center from the start: the drawer opens it, its Pending tab counts the requests from the server. */
class RequestCenterTest : AppTest() {
    private fun leaveOfMeera() = App.server.store.insert("leaverequests", "leaverequestid", json(
        "leaverequesttypeid" to 1, "employeeid" to 1003, "senderid" to 1003, "leaveid" to 1, "leavename" to "Casual Leave",
        "leavetypeid" to 11, "leavecategoryid" to 1, "leavepolicyid" to 1, "fromdatetime" to "2026-12-21", "todatetime" to "2026-12-21",
        "fromdate" to "2026-12-21", "todate" to "2026-12-21", "leavestarttypeid" to 1, "leaveendtypeid" to 1, "leavecount" to 1,
        "comment" to "Family function", "requeststatusid" to 1, "reqaddeddate" to "2026-12-17T09:00"))

    @Test
    fun requestCenterCountsTheEmployeesOwnPendingRequests() {
        leaveOfMeera()
        val screen = requestCenter("9876543212")
        assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("POST /api/requestcenter/dashboard/ -> 200") })
        val leaves = App.allTexts(pending(screen).findViewById<RecyclerView>(R.id.recycler_view_list_leave))
        assertEquals(screen.toString(), listOf("Leave", "1"), leaves.take(2))
    }
}
