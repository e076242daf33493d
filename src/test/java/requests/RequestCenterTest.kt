package requests

import androidx.recyclerview.widget.RecyclerView
import io.hrms.ixnodor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import requests.Approvals.leaveOfMeera
import requests.Approvals.pending
import requests.Approvals.requestCenter
import start.App
import start.AppTest

/** The request center from the start: the drawer opens it, its Pending tab counts the requests from the server. */
class RequestCenterTest : AppTest() {
    @Test
    fun requestCenterCountsTheEmployeesOwnPendingRequests() {
        leaveOfMeera()
        val screen = requestCenter("9876543212")
        assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("POST /api/requestcenter/dashboard/ -> 200") })
        val leaves = App.allTexts(pending(screen).findViewById<RecyclerView>(R.id.recycler_view_list_leave))
        assertEquals(screen.toString(), listOf("Leave", "1"), leaves.take(2))
    }
}
