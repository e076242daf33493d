/*
 * Tests that the request center counts requests from the server's data. Each test seeds one of
 * Meera's leave requests, opens the center as her, and reads the first two texts of a tab's leave
 * list: the label and its count.
 */
package requests

import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import hrserver.int
import hris.requestcenter.pending.ProcessedRequestFragment
import io.hrms.ixnodor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import requests.Approvals.leaveOfMeera
import requests.Approvals.pending
import requests.Approvals.requestCenter
import start.App
import start.AppTest

/** The request center from the start: the drawer opens it, its Pending and Processed tabs count the requests from the server. */
class RequestCenterTest : AppTest() {
    @Test
    fun requestCenterCountsTheEmployeesOwnPendingRequests() {
        leaveOfMeera()
        val screen = requestCenter("9876543212")
        // Both the commodity fetch and the dashboard post must appear in the server log with a
        // 200.
        assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("GET /api/superuser/getcommoditybycommoditytypeid/") && "-> 200" in it })
        assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("POST /api/requestcenter/dashboard/ -> 200") })
        val leaves = App.allTexts(pending(screen).findViewById<RecyclerView>(R.id.recycler_view_list_leave))
        // Only the first two texts, the label and its count, are compared.
        assertEquals(screen.toString(), listOf("Leave", "1"), leaves.take(2))
    }

    @Test
    fun requestCenterOfACompanyWithAttendanceAndLeaveOnlyCountsTheLeave() {
        // Keeps only the commodity with id 1.
        App.server.store.table("commodities").removeAll { it.int("commodityid") != 1 }
        leaveOfMeera()
        val screen = requestCenter("9876543212")
        val leaves = App.allTexts(pending(screen).findViewById<RecyclerView>(R.id.recycler_view_list_leave))
        assertEquals(screen.toString(), listOf("Leave", "1"), leaves.take(2))
    }

    @Test
    fun processedTabCountsByTheStatusPicked() {
        // The seeded leave is stored with status 2, so it is counted on the Processed tab.
        leaveOfMeera().addProperty("requeststatusid", 2)
        val processed = requestCenter("9876543212").fragments.single { it is ProcessedRequestFragment }.requireView()
        fun leaves() = App.allTexts(processed.findViewById<RecyclerView>(R.id.recyclerviewleave)).take(2)
        assertEquals(listOf("Leave", "1"), leaves())
        processed.findViewById<Spinner>(R.id.spinner_pendingtype).setSelection(2) // Rejected
        // Runs the spinner's listener, which fires after layout, and any refetch before the count
        // is read again.
        App.follow()
        // The same leave no longer counts once Rejected is picked.
        assertEquals(listOf("Leave", "0"), leaves())
    }
}
