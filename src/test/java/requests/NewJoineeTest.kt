package requests

import android.content.Intent
import hrserver.int
import hrserver.routes.AttendanceRoutes.json
import hrserver.routes.EmployeeRequestRoutes
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.requestcenter.employees.addemployees.view.AddEmployeeActivity
import io.hrms.ixnodor.hris.requestcenter.employees.addemployees.view.EmployeesRequestListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import requests.Approvals.button
import requests.Approvals.confirm
import requests.Approvals.tap
import start.App
import start.AppTest
import start.Screen

/** Asha (admin) reviews a new joinee who added themselves: the New Employee list (as its Pending card opens it), then the request. */
class NewJoineeTest : AppTest() {
    private var request = 0

    /** Kiran's self-added profile waiting for review; Asha's profile may add employees (feature 1202); her review screen. */
    private fun review(): Screen {
        val store = App.server.store
        store.table("features").add(json("featureid" to 1202, "featurename" to "Add Employee", "parentmenuid" to 12, "iconcode" to "person_add",
            "routing" to "/hris/employee/add", "sequenceno" to 40))
        store.table("profilepermissions").first { it.int("masterprofileid") == 9 }.getAsJsonArray("featureids").add(1202)
        val kiran = store.insert("employees", "employeeid", json("firstname" to "Kiran", "lastname" to "Das", "callingcode" to "91",
            "primarymobile" to "9876543220", "emailid" to "kiran.das@example.com", "dateofbirth" to "1999-05-04", "isactive" to false)).int("employeeid")!!
        request = EmployeeRequestRoutes.raise(store, 1, kiran, kiran, json("comment" to "New joinee")).int("employeerequestid")!!
        App.loginAs("9876543210")
        App.start().activity.startActivity(Intent(App.app, EmployeesRequestListActivity::class.java).putExtra("description", "just added themselves as an employee")
            .putExtra("which", 1).putExtra("employeerequesttypeid", 1).putExtra("requeststatusid", 1).putExtra("requestsectionid", 2)
            .putExtra("requestmoduleid", 3).putExtra("ismyrequest", false).putExtra("displayName", "New Employee"))
        val detail = tap(App.follow().activity, R.id.recyclerView, "Kiran Das just added themselves as an employee")
        assertEquals(detail.toString(), AddEmployeeActivity::class.java, detail.activity.javaClass)
        assertTrue(detail.toString(), "[kiran.das@example.com]" in detail.texts)
        return detail
    }

    @Test
    fun newJoineeIsSentBackToResubmit() {
        val after = confirm(button(review().activity, "Reject"))
        assertEquals(after.toString(), "Request Resubmit", after.toast)
        assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("POST /api/employee/updateemployeerequest -> 200") })
        assertEquals(4, App.server.store.table("employeerequests").single { it.int("employeerequestid") == request }.int("requeststatusid"))
    }

    @Test
    fun approvingNeedsTheDateOfJoining() {
        val screen = review()
        check(button(screen.activity, "Approve").performClick())
        assertEquals("Please enter date of joining", App.snackbar(screen.activity))
    }
}
