/*
 * Covers each kind of request detail screen the manager reaches from the Pending tab's Team
 * Requests. Each test creates a request through an employee-side flow (leave, exit, bank edit,
 * payroll declaration or proof, expense claim) or inserts it straight into the server store. It
 * then opens the request through the detail helper, checks the texts or actions shown, acts, and
 * reads the status back. The detail helper chains teamList and tap and asserts the activity class,
 * so a wrong screen fails before any content check. The status helper assumes the request just
 * made is its table's last row.
 */
package requests

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import exit.fileExit
import hris.requestcenter.pending.ProcessedRequestFragment
import hrserver.int
import hrserver.routes.AttendanceRoutes.json
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.fenvarix.FenvaRixActivity
import io.hrms.ixnodor.hris.requestcenter.attendance.clockin.view.AttendanceClockInRequestActivity
import io.hrms.ixnodor.hris.requestcenter.attendance.dorranix.view.AttendancePunchLogsActivity
import io.hrms.ixnodor.hris.requestcenter.attendance.workrequest.view.AttendanceWorkRequestActivity
import io.hrms.ixnodor.hris.requestcenter.leave.optionalholiday.view.OptionHolidayLeaveActivity
import io.hrms.ixnodor.hris.requestcenter.employees.bankdetails.view.BankDetailsActivity
import io.hrms.ixnodor.hris.requestcenter.employees.exitrequest.view.EmployeeExitRequestActivity
import io.hrms.ixnodor.hris.requestcenter.expense.claim.view.LanteRixRequestActivity
import io.hrms.ixnodor.hris.requestcenter.expense.claim.view.LanteRixRequestConfirmationActivity
import io.hrms.ixnodor.hris.requestcenter.leave.leaverequest.view.LeaveRequestActivity
import io.hrms.ixnodor.hris.requestcenter.payroll.view.ITDeclarationRequestActivity
import io.hrms.ixnodor.hris.requestcenter.payroll.view.ITSubmissionRequestActivity
import io.hrms.ixnodor.hris.requestcenter.payroll.view.ViewAttachmentsActivity
import leave.applySickLeave
import leave.monday
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import payroll.declarationForm
import payroll.heads
import payroll.submitProof
import profile.rowMenu
import profile.openTab
import requests.Approvals.actions
import requests.Approvals.button
import requests.Approvals.confirm
import requests.Approvals.requestCenter
import requests.Approvals.tap
import requests.Approvals.teamList
import session.FormState
import start.App
import start.AppTest
import start.Screen
import java.time.LocalDate

/**
 * Meera's requests sent through the app; Ravi opens each from the Pending tab's Team Requests, sees it on its detail screen and acts there.
 * The detail screens lay out every part one under the other and scroll on the phone-sized screen.
 */
class DetailScreenTest : AppTest() {
    /**
     * Returns the requeststatusid of the table's last row, so it only holds when the test's own
     * request was added after every seeded row; last throws on an empty table.
     */
    private fun status(table: String) = App.server.store.table(table).last().int("requeststatusid")

    /** Ravi opens the card [card] of the Team Requests list [list] and taps the row showing [row] of its list [rows]: the detail screen [type]. */
    private fun detail(list: Int, card: String, rows: Int, row: String, type: Class<*>): Screen {
        // The manager's login number is fixed here, so every detail screen in this class is opened
        // by the same approver.
        val screen = tap(teamList("9876543211", list, card).activity, rows, row)
        // The screen's toString is the failure message, so a wrong activity shows what was
        // actually on screen.
        assertEquals(screen.toString(), type, screen.activity.javaClass)
        return screen
    }

    @Test
    fun multiDayLeaveIsRejectedOnItsDetailScreen() {
        // The employee sends the leave through her own form first; the flow must report success
        // before the manager looks for it.
        assertEquals("Successfully sent!", applySickLeave(monday, 2))
        val detail = detail(R.id.recycler_view_list_leave, "Leave", R.id.recyclerViewLeaveRequest, "Meera Iyer has requested", LeaveRequestActivity::class.java)
        // Both the leave's reason and its day count must be on the detail screen.
        assertTrue(detail.toString(), detail.texts.containsAll(listOf("Fever", "3 day(s)")))
        confirm(button(detail.activity, "Reject"))
        assertEquals(4, status("leaverequests"))
        // Meera's Processed tab, Rejected: her leave is counted there.
        val processed = requestCenter("9876543212").fragments.single { it is ProcessedRequestFragment }.requireView()
        // Changing the spinner reloads the counts; follow lets that finish before the card texts
        // are read.
        processed.findViewById<Spinner>(R.id.spinner_pendingtype).setSelection(2)
        App.follow()
        // The leave card's first two texts are its label and its count, so one rejected leave
        // reads "Leave", "1".
        assertEquals(listOf("Leave", "1"), App.allTexts(processed.findViewById<RecyclerView>(R.id.recyclerviewleave)).take(2))
    }

    @Test
    fun optionalHolidayAndWorkRequestShowTheActionsOffered() {
        // Tomorrow's date, so the work request inserted below is for a coming day.
        val day = LocalDate.now().plusDays(1).toString()
        // An optional holiday request (type 2, status 1) that adds holiday 4 to plan 1 and deletes
        // none.
        App.server.store.insert("leaverequests", "leaverequestid", json("leaverequesttypeid" to 2, "employeeid" to 1003, "senderid" to 1003,
            "holidayplanid" to 1, "holidayyear" to 2026, "addholidayids" to listOf(4), "deleteholidayids" to listOf<Int>(), "requeststatusid" to 1,
            "reqaddeddate" to "2026-12-16 10:00:00"))
        App.server.store.insert("attendancerequests", "requestid", json("employeeid" to 1003, "senderid" to 1003, "requesttypeid" to 4,
            "requeststatusid" to 1, "reqaddeddate" to "2026-12-16 10:00:00",
            "attendancerequest" to listOf(mapOf("fromshiftdate" to day, "toshiftdate" to day, "workrequesttypeid" to 1))))
        // Each triple pairs a Team Requests card with the list that card's screen uses and the
        // detail activity expected. The work request sits on the attendance list and the optional
        // holiday on the leave list, chosen just below.
        for ((card, rows, type) in listOf(Triple("Optional Holiday", R.id.recyclerViewLeaveRequest, OptionHolidayLeaveActivity::class.java),
                Triple("Work Request", R.id.recyclerViewAttendanceRequest, AttendanceWorkRequestActivity::class.java))) {
            val list = if (card == "Work Request") R.id.recycler_view_list_attendance else R.id.recycler_view_list_leave
            val detail = detail(list, card, rows, "Meera Iyer", type)
            // Sorting ignores the buttons' order: exactly Approve and Reject must be offered,
            // nothing else.
            assertEquals(detail.toString(), listOf("Approve", "Reject"), actions(detail.activity).sorted())
            // Taps whatever view in the window shows "View recipients"; that must open the
            // recipients screen.
            val recipients = App.tap(detail.activity.window.decorView, "View recipients")
            assertEquals(recipients.toString(), FenvaRixActivity::class.java, recipients.activity.javaClass)
        }
    }

    @Test
    fun clockInRequestShowsNoFormAndIsApproved() {
        // Yesterday, with the request added at 19:00 that day, so the clock-in is for a past
        // shift.
        val day = LocalDate.now().minusDays(1).toString()
        App.server.store.insert("attendancerequests", "requestid", json("employeeid" to 1003, "senderid" to 1003, "requesttypeid" to 2,
            "requeststatusid" to 1, "reqaddeddate" to "$day 19:00",
            "attendancerequest" to listOf(mapOf("shiftdate" to day, "intime" to "09:30", "shifttimingid" to 1, "workrequesttypeid" to 1, "comment" to "Forgot to clock in"))))
        val detail = detail(R.id.recycler_view_list_attendance, "Clock-In", R.id.recyclerViewAttendanceRequest, "Meera Iyer", AttendanceClockInRequestActivity::class.java)
        // The employee's form (shift, work type, Submit) is not the approver's.
        assertTrue(detail.toString(), listOf(R.id.shiftSpinner, R.id.workTypeSpinner, R.id.submitButton).none { detail.activity.findViewById<View>(it).isShown })
        confirm(button(detail.activity, "Approve"))
        assertEquals(2, status("attendancerequests"))
    }

    @Test
    fun exitIsApprovedOnItsDetailScreen() {
        // The employee files her exit through her own screens before the manager opens it.
        fileExit()
        val detail = detail(R.id.recycler_view_list_employee, "Exit", R.id.recyclerView, "Meera Iyer has initiated", EmployeeExitRequestActivity::class.java)
        assertTrue(detail.toString(), "Better opportunity" in detail.texts)
        confirm(button(detail.activity, "Approve"))
        assertEquals(2, status("exitrequests"))
    }

    @Test
    fun bankChangeShowsBothAccountsAndIsApproved() {
        // Tab 7 of the employee's profile holds the bank list; its row menu's Edit opens the form
        // whose account number is replaced and saved.
        val edit = rowMenu(openTab(7).findViewById(R.id.recyclerView_banking), "Edit")
        edit.findViewById<EditText>(R.id.textInputEditTextAccountNumber).setText("50100999999999")
        App.tap(edit.findViewById<View>(R.id.buttonSave))
        val detail = detail(R.id.recycler_view_list_employee, "Bank Details", R.id.recycler_view, "Meera Iyer", BankDetailsActivity::class.java)
        // The account already on file and the newly entered number must both be listed.
        assertTrue(detail.toString(), detail.texts.containsAll(listOf("50100234567891", "50100999999999")))
        // firstButton is the action that leaves the request at status 2 here.
        confirm(detail.activity, R.id.firstButton)
        assertEquals(2, status("employeerequests"))
    }

    @Test
    fun itDeclarationShowsItsHeadsAndIsApproved() {
        // declarationForm opens the employee's IT declaration; heads maps each head's name to its
        // row, so one head's input can be filled.
        val form = declarationForm()
        heads(form).getValue("Public Provident Fund").inputField.setText("60000")
        App.tap(form.submitButton)
        val detail = detail(R.id.recycler_view_list_payroll, "IT Declaration", R.id.DataList, "Meera Iyer", ITDeclarationRequestActivity::class.java)
        // The entered 60000 must appear under its section and head, shown with a currency sign and
        // digit grouping as 60,000.
        assertTrue(detail.toString(), detail.texts.containsAll(listOf("Section 80C", "Public Provident Fund", "\u20b9 60,000")))
        confirm(button(detail.activity, "Approve"))
        assertEquals(2, status("payrollrequests"))
    }

    @Test
    fun itProofShowsItsBillAndIsApproved() {
        submitProof()
        val detail = detail(R.id.recycler_view_list_payroll, "IT Submission", R.id.DataList, "Meera Iyer", ITSubmissionRequestActivity::class.java)
        assertTrue(detail.toString(), detail.texts.containsAll(listOf("Section 80C", "Public Provident Fund", "\u20b9 60,000", "View attachment")))
        // The item's link to its bill, the one tappable view of its row besides the checkbox.
        val items = exit.viewsOf(detail.activity.window.decorView, RecyclerView::class.java).single { "Public Provident Fund" in App.allTexts(it) }
        // Of that list's touchable views, exactly one may be something other than a Button, and
        // that one is taken as the attachment link.
        val link = items.touchables.single { it !is Button }
        val bill = App.tap(link)
        assertEquals(bill.toString(), ViewAttachmentsActivity::class.java, bill.activity.javaClass)
        // Back from the attachment screen; follow returns the screen now on top, the detail
        // screen, to act on.
        bill.activity.onBackPressed()
        confirm(button(App.follow().activity, "Approve"))
        assertEquals(2, status("payrollrequests"))
    }

    /** A claim of two bills, the first of [amount]; Ravi picks the first on its detail screen and approves it on the confirmation screen: the claim after. */
    private fun grantFirstOfTwo(amount: String): com.google.gson.JsonObject {
        // claimBill creates the first bill and returns its screen; addNewRequest opens a second
        // bill form, filled with 300.
        val bills = expense.claimBill(amount, "Team lunch").activity
        val second = App.tap(bills.findViewById<View>(R.id.addNewRequest)).activity
        expense.fillBill(second, "300", "Client coffee")
        // Submitting from the first bill's screen sends both bills as one claim.
        App.tap(bills.findViewById<View>(R.id.cardViewSubmit))
        FormState.category = "8" // Ravi's masterprofileid, as the login screens keep it
        val detail = detail(R.id.recycler_view_list_expense, "Expense Claim", R.id.shimmerRecyclerView, "Meera Iyer has applied", LanteRixRequestActivity::class.java)
        // Only visible checkboxes count, one per bill, so exactly two are expected.
        val items = exit.viewsOf(detail.activity.window.decorView, CheckBox::class.java).filter { it.isShown }
        assertEquals(detail.toString(), 2, items.size)
        // Checks only the first bill, so the approval that follows covers that bill alone.
        App.press(items.first())
        // Approve Selected leads to a confirmation screen first, and the approval happens only
        // when Confirm is tapped there.
        val confirmation = App.tap(button(detail.activity, "Approve Selected"))
        FormState.category = ""
        assertEquals(confirmation.toString(), LanteRixRequestConfirmationActivity::class.java, confirmation.activity.javaClass)
        App.tap(confirmation.activity.window.decorView, "Confirm")
        // The claim is read back as the last expenserequests row, including its per-bill detail
        // array.
        return App.server.store.table("expenserequests").last()
    }

    /** Only the picked item's amount is granted. */
    @Test
    fun claimIsGrantedForThePickedItem() {
        val claim = grantFirstOfTwo("400")
        assertEquals(App.server.log.toString(), 2, claim.int("requeststatusid"))
        // partition splits the claim's lines into those at status 2 and the rest; one granted line
        // and one line at status 4 are expected.
        val granted = claim.getAsJsonArray("detail").map { it.asJsonObject }.partition { it.int("requeststatusid") == 2 }
        assertEquals(claim.toString(), listOf(1, 1), listOf(granted.first.size, granted.second.count { it.int("requeststatusid") == 4 }))
        // compensateamount must equal the granted line's amount exactly (delta 0.0). For example,
        // 400 for the first bill, not the 700 of both bills.
        assertEquals(granted.first.single().get("amount").asDouble, claim.get("compensateamount").asDouble, 0.0)
    }

    @Test
    fun pickedItemWithPaiseIsGrantedWithThem() {
        // An amount entered as "400.50" must be granted as 400.5; with a delta of 0.0, any
        // rounding to whole units fails.
        assertEquals(400.5, grantFirstOfTwo("400.50").get("compensateamount").asDouble, 0.0)
    }

    @Test
    fun punchLogRequestListsTheAddedPunch() {
        val day = LocalDate.now().minusDays(1).toString()
        // A punch-log request (type 1) for yesterday, inserting one punch at 13:05 with
        // transactionid 0, a location and a message.
        App.server.store.insert("attendancerequests", "requestid", json("employeeid" to 1003, "senderid" to 1003, "requesttypeid" to 1,
            "requeststatusid" to 1, "reqaddeddate" to "$day 19:00", "attendancerequest" to listOf(mapOf("shiftdate" to day, "comment" to "Missed punch",
                "insert" to listOf(mapOf("transactionid" to 0, "transactiondatetime" to "$day 13:05:00", "transactionlocation" to "Main office", "message" to "Back from lunch"))))))
        val detail = detail(R.id.recycler_view_list_attendance, "Punch Logs", R.id.recyclerView, "Meera Iyer has requested", AttendancePunchLogsActivity::class.java)
        // The added punch's location and message must both be shown on the detail screen.
        assertTrue(detail.toString(), detail.texts.containsAll(listOf("Main office", "Back from lunch")))
    }
}
