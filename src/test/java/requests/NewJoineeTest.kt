/*
 * Covers the admin's review of an employee who added themselves. review seeds an inactive employee
 * with a request of type 1 for them, opens it from the New Employee list, and returns the review
 * screen. approve fills that form and taps Approve, and pick opens a picker dialog fragment and
 * chooses a row in it. Outcomes are checked in the store tables, the toast or snackbar shown, and
 * the Robolectric log.
 */
package requests

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.Spinner
import androidx.fragment.app.DialogFragment
import hrserver.int
import hrserver.str
import hrserver.routes.AttendanceRoutes.json
import hrserver.routes.EmployeeRequestRoutes
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.requestcenter.employees.addemployees.view.AddEmployeeActivity
import io.hrms.ixnodor.hris.requestcenter.employees.addemployees.view.EmployeesRequestListActivity
import io.hrms.ixnodor.hris.requestcenter.employees.addemployees.view.NewEmployeePolicyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLog
import requests.Approvals.button
import requests.Approvals.confirm
import requests.Approvals.listToAct
import requests.Approvals.tap
import start.App
import start.AppTest
import start.Screen

/** Asha (admin) reviews a new joinee who added themselves: the New Employee list (its Team Requests card), then the request. */
class NewJoineeTest : AppTest() {
    /**
     * Id of the employee request review raised, read afterwards to find that request's row; 0
     * until review runs in the test.
     */
    private var request = 0

    /** Kiran's self-added profile waiting for review; Asha's review screen. */
    private fun review(callingCode: String = "91"): Screen {
        val store = App.server.store
        // The joinee is stored with isactive false and the given callingCode, which defaults to 91
        // and is 44 in the calling-code test.
        val kiran = store.insert("employees", "employeeid", json("firstname" to "Kiran", "lastname" to "Das", "callingcode" to callingCode,
            "primarymobile" to "9876543220", "emailid" to "kiran.das@example.com", "dateofbirth" to "1999-05-04", "isactive" to false)).int("employeeid")!!
        request = EmployeeRequestRoutes.raise(store, 1, kiran, kiran, json("comment" to "New joinee")).int("employeerequestid")!!
        // The extra argument opens the list as the admin's number instead of the helper's default.
        val list = listToAct(EmployeesRequestListActivity::class.java, 2, "New Employee", "9876543210")
        val detail = tap(list.activity, R.id.recyclerView, "Kiran Das just added themselves as an employee")
        assertEquals(detail.toString(), AddEmployeeActivity::class.java, detail.activity.javaClass)
        // The joinee's email must be on the review screen, shown in brackets.
        assertTrue(detail.toString(), "[kiran.das@example.com]" in detail.texts)
        return detail
    }

    @Test
    fun newJoineeIsSentBackToResubmit() {
        // Reject sends the request back: the toast reads "Request Resubmit", updateemployeerequest
        // must succeed, and the request row ends at status 4.
        val after = confirm(button(review().activity, "Reject"))
        assertEquals(after.toString(), "Request Resubmit", after.toast)
        assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("POST /api/employee/updateemployeerequest -> 200") })
        assertEquals(4, App.server.store.table("employeerequests").single { it.int("employeerequestid") == request }.int("requeststatusid"))
    }

    @Test
    fun approvingNeedsTheDateOfJoining() {
        val screen = review()
        // Approve without a joining date is refused with a snackbar.
        App.press(button(screen.activity, "Approve"))
        assertEquals("Please enter date of joining", App.snackbar(screen.activity))
    }

    /** Asha fills the whole form and approves; the joinee's policies screen opens and she gives them the India holiday plan and a shift with its policies. */
    @Test
    fun approvedJoineeIsAssignedPolicies() {
        // approve fills and submits the form; the policies screen must open next.
        val policies = approve(review().activity)
        assertEquals(policies.toString(), NewEmployeePolicyActivity::class.java, policies.activity.javaClass)
        assertTrue(policies.toString(), "Let\u2019s assign policies to [Kiran Das]!" in policies.texts)
        pick(policies.activity, R.id.selectHolidayPlan, R.id.recyclerView, "India")
        pick(policies.activity, R.id.selectShift, R.id.recyclerView, "General Shift")
        pick(policies.activity, R.id.selectDevicePolicy, R.id.recyclerView, "Mobile and web punch")
        pick(policies.activity, R.id.selectAttendancePolicy, R.id.recyclerView, "Standard Attendance")
        pick(policies.activity, R.id.selectWeeklyOffPolicy, R.id.recyclerView, "Saturday and Sunday off")
        // The server log is the failure message, so a failed submit shows which calls were made.
        assertEquals(App.server.log.toString(), "Policy assign successfully", App.tap(policies.activity.findViewById<View>(R.id.submitButton)).toast)
        val kiran = App.server.store.table("employees").single { it.str("emailid") == "kiran.das@example.com" }
        assertEquals(2, App.server.store.table("employeerequests").single { it.int("employeerequestid") == request }.int("requeststatusid"))
        // The joining date set in approve, 4 Jan 2027, and the picked department are stored on the
        // employee.
        assertEquals(listOf("2027-01-04", "Engineering"), listOf(kiran.str("dateofjoining"), kiran.str("department")))
        val assigned = App.server.store.table("policyassignments").single { it.int("employeeid") == kiran.int("employeeid") }
        // The picked holiday plan, shift and week-off policy are each stored as id 1, and the
        // shift is also entered in empshiftplanner.
        assertEquals(listOf(1, 1, 1), listOf("holidayplanid", "shiftid", "weekoffpolicyid").map { assigned.int(it) })
        assertTrue(App.server.store.table("empshiftplanner").any { it.int("employeeid") == kiran.int("employeeid") && it.int("shiftid") == 1 })
    }

    /** A joinee who filed with a UK number (+44) keeps that calling code once approved, and the log holds no password. */
    @Test
    fun approvedJoineeKeepsTheirCallingCodeAndTheLogNoPassword() {
        val form = review("44").activity
        approve(form)
        assertEquals("44", App.server.store.table("employees").single { it.str("emailid") == "kiran.das@example.com" }.str("callingcode"))
        // The request sends the generated password; the request the app logs leaves it out.
        val password = AddEmployeeActivity::class.java.getDeclaredField("password").apply { isAccessible = true }.get(form) as String
        // The approve-newemployee tag must have logged something, and the password must be eight
        // characters long.
        assertTrue(App.server.log.toString(), ShadowLog.getLogsForTag("approve-newemployee").isNotEmpty() && password.length == 8)
        // No logged message may contain the password text.
        assertTrue(ShadowLog.getLogs().none { password in it.msg })
    }

    /** Fills the review [form] (joining 4 Jan 2027, the first of each list, Engineering's Software Engineer) and taps Approve. */
    private fun approve(form: Activity): Screen {
        (App.tap(form.findViewById<View>(R.id.linearLayoutDOJ)).dialogs.last() as DatePickerDialog).apply { updateDate(2027, 0, 4) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Sets position 1 in each of the five spinners; follow then runs once before department
        // and designation are picked.
        for (id in listOf(R.id.spinnerBusinessUnit, R.id.spinnerEmployeeType, R.id.spinnerOfficeAddress, R.id.spinnerProbation, R.id.spinnerGender))
            form.findViewById<Spinner>(id).setSelection(1)
        App.follow()
        pick(form, R.id.relativeLayoutDepartment, R.id.filtered_list, "Engineering")
        pick(form, R.id.relativeLayoutDesignation, R.id.filtered_list, "Software Engineer")
        // Returns the screen that Approve leads to, which the caller checks.
        return App.tap(button(form, "Approve"))
    }

    /** Taps [row] and the item [text] of the list [list] in the picker it opens. */
    private fun pick(activity: Activity, row: Int, list: Int, text: String) {
        // App.tap on the row returns the resulting screen. Its last DialogFragment is taken as the
        // picker just opened, and its list is searched for the row showing text.
        tap(App.tap(activity.findViewById<View>(row)).fragments.last { it is DialogFragment }.requireView().findViewById(list), text)
    }
}
