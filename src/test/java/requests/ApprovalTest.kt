/*
 * Has the manager login (9876543211) approve each kind of pending request from its Team Requests
 * list, and checks that employee 1003's own requests show neither icon. Each test puts a request
 * straight into the server store with requeststatusid 1 and opens its list through the Approvals
 * steps. It then taps the row's approve icon and answers Yes. Finally approved checks that the
 * route returned 200 and that the row's status became 2.
 */
package requests

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import hrserver.int
import hrserver.routes.AttendanceRoutes.json
import hrserver.str
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.requestcenter.attendance.regularize.view.AttendanceRegularizeListActivity
import io.hrms.ixnodor.hris.requestcenter.employees.exitrequest.view.EmployeeExitRequestListActivity
import io.hrms.ixnodor.hris.requestcenter.expense.view.ExpenseRequestListActivity
import io.hrms.ixnodor.hris.requestcenter.leave.leaverequest.view.LeaveRequestListActivity
import io.hrms.ixnodor.hris.requestcenter.leave.optionalholiday.view.LeaveOptionalHolidayListActivity
import io.hrms.ixnodor.hris.requestcenter.leave.giftrequest.view.LeaveGiftRequestListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import requests.Approvals.approve
import requests.Approvals.leaveOfMeera
import requests.Approvals.listToAct
import requests.Approvals.pending
import requests.Approvals.requestCenter
import requests.Approvals.regularizationOfMeera
import requests.Approvals.row
import requests.Approvals.tap
import requests.Approvals.teamList
import start.App
import start.AppTest
import java.time.LocalDate

/** The manager approves employees' requests with the approve icon of their rows in the lists (the Pending tab's Team Requests cards). */
class ApprovalTest : AppTest() {
    /**
     * Both checks must pass: the route logged a 200, and exactly one row whose [key] equals [id]
     * now has requeststatusid 2. single throws on no match or on several.
     */
    private fun approved(route: String, table: String, key: String, id: Int?) {
        assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("POST /api/requestcenter/$route -> 200") })
        assertEquals(2, App.server.store.table(table).single { it.int(key) == id }.int("requeststatusid"))
    }

    @Test
    fun leaveIsApprovedFromTheList() {
        // The seeded leave's id is read back so the check at the end targets that row.
        val id = leaveOfMeera().int("leaverequestid")
        // This opens the leave card's list directly by its recycler id, and the next line checks
        // which screen came up.
        val list = teamList("9876543211", R.id.recycler_view_list_leave, "Leave")
        assertEquals(LeaveRequestListActivity::class.java, list.activity.javaClass)
        approve(list.activity, R.id.recyclerViewLeaveRequest, "Meera Iyer has requested")
        approved("actionleaverequest", "leaverequests", "leaverequestid", id)
    }

    @Test
    fun regularizationIsApprovedFromTheList() {
        val id = regularizationOfMeera()
        // Section 3 maps to the attendance cards' list in Approvals' SECTIONS. listToAct also
        // checks that the expected list activity opened.
        val list = listToAct(AttendanceRegularizeListActivity::class.java, 3, "Regularize")
        approve(list.activity, R.id.recyclerView, "Meera Iyer has requested")
        approved("actionattendancerequest", "attendancerequests", "requestid", id)
    }

    @Test
    fun expenseAdvanceIsApprovedFromTheList() {
        // The advance is stored with type 2 and status 1 so it shows as pending in the Expense
        // Advance list.
        val id = App.server.store.insert("expenserequests", "expenserequestid", json("expenserequesttypeid" to 2, "employeeid" to 1003,
            "senderid" to 1003, "actualcurrencycode" to "INR", "conversionrate" to 1.0, "totalamount" to 5000.0, "comment" to "Client visit",
            "requeststatusid" to 1, "reqaddeddate" to "2026-12-16 10:00")).int("expenserequestid")
        val list = listToAct(ExpenseRequestListActivity::class.java, 5, "Expense Advance")
        approve(list.activity, R.id.shimmerRecyclerView, "Meera Iyer has applied")
        approved("actionexpenserequest", "expenserequests", "expenserequestid", id)
    }

    @Test
    fun exitIsApprovedFromTheList() {
        // The expected exit date is 30 days ahead, matching noticeperioddays. Approval copies it
        // to the employee's exitdate, which is checked at the end.
        val exit = LocalDate.now().plusDays(30).toString()
        val id = App.server.store.insert("exitrequests", "exitrequestid", json("employeeid" to 1003, "senderid" to 1003, "subscriptionexitreasonid" to 1,
            "reason" to "Higher studies", "reasontypeid" to 1, "comment" to "Moving abroad", "noticeperioddays" to 30, "expectedexitdate" to exit,
            "requeststatusid" to 1, "reqaddeddate" to "2026-12-16 10:00:00")).apply { add("requestid", get("exitrequestid")) }.int("exitrequestid")
        val list = listToAct(EmployeeExitRequestListActivity::class.java, 2, "Exit Request")
        // Exit rows take the approve tap on row_image_end instead of the default row_image_start.
        approve(list.activity, R.id.recyclerView, "Meera Iyer has initiated a Resignation", R.id.row_image_end)
        approved("exitapproval", "exitrequests", "exitrequestid", id)
        assertEquals(exit, App.server.store.employee(1003)!!.str("exitdate"))
    }

    /**
     * Seeds a pending leave request of [type] and returns its new id. The [fields] are appended
     * after the common ones, for example type 2 for optional holidays and type 3 for gift leave.
     */
    private fun leaveKind(type: Int, vararg fields: Pair<String, Any?>) = App.server.store.insert("leaverequests", "leaverequestid", json(
        "leaverequesttypeid" to type, "senderid" to 1003, "requeststatusid" to 1, "reqaddeddate" to "2026-12-16 10:00:00", *fields)).int("leaverequestid")

    @Test
    fun optionalHolidaysAreApprovedFromTheList() {
        // Asks to add holiday 4 and remove none in holiday year 2026.
        val id = leaveKind(2, "employeeid" to 1003, "holidayplanid" to 1, "holidayyear" to 2026, "addholidayids" to listOf(4), "deleteholidayids" to listOf<Int>())
        val list = listToAct(LeaveOptionalHolidayListActivity::class.java, 4, "Optional Holiday")
        approve(list.activity, R.id.recyclerViewLeaveRequest, "Meera Iyer has requested to update their optional holidays")
        approved("actionleaverequest", "leaverequests", "leaverequestid", id)
    }

    @Test
    fun giftLeaveIsApprovedFromTheList() {
        // Employee 1003 gifts leave to employee 1001, so the row's text names the receiver.
        val id = leaveKind(3, "giftedbyempid" to 1003, "employeeid" to 1001, "leaveid" to 1, "leavename" to "Casual Leave", "leavetypeid" to 11,
            "leavepolicyid" to 1, "leavecount" to 1, "fromdate" to "2026-12-21")
        val list = listToAct(LeaveGiftRequestListActivity::class.java, 4, "Gift Leave")
        approve(list.activity, R.id.recyclerView, "has requested to gift their leave balance to Asha Rao")
        approved("actionleaverequest", "leaverequests", "leaverequestid", id)
    }

    /** Meera's own pending request in the list of the card [card] of her Pending tab ([list]), the row of [rows]: the icons it shows. */
    private fun ownRowIcons(list: Int, card: String, rows: Int): List<Int> {
        // Logged in as the requester, with no spinner change, the Pending tab shows her own
        // requests.
        val screen = tap(pending(requestCenter("9876543212")).findViewById<RecyclerView>(list), card)
        val row = row(screen.activity.findViewById(rows), "Meera Iyer has requested")
        // The visibility of the start and end icons, in that order. GONE for both means no approve
        // or reject is offered.
        return listOf(R.id.row_image_start, R.id.row_image_end).map { row.findViewById<View>(it).visibility }
    }

    @Test
    fun ownRegularizationOffersNoApproveOrReject() {
        regularizationOfMeera()
        assertEquals(listOf(View.GONE, View.GONE), ownRowIcons(R.id.recycler_view_list_attendance, "Regularize", R.id.recyclerView))
    }

    @Test
    fun ownLeaveOffersNoApproveOrReject() {
        leaveOfMeera()
        assertEquals(listOf(View.GONE, View.GONE), ownRowIcons(R.id.recycler_view_list_leave, "Leave", R.id.recyclerViewLeaveRequest))
    }
}
