/*
 * Tests that a manager can act on an employee's payroll requests: each test seeds one pending
 * request straight into the server's store, then drives the app from the request list to the
 * detail screen. `approve` checks the row's icons, opens the row, presses Approve and then reads
 * the stored request back to confirm both its status and its item's status changed. The other
 * tests reuse the seeding to reach a claim's attachments and the list's filter screen.
 */
package requests

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import hrserver.int
import hrserver.routes.AttendanceRoutes.json
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.requestcenter.payroll.view.FBPDetailsActivity
import io.hrms.ixnodor.hris.requestcenter.payroll.view.FilterAndSortActivity
import io.hrms.ixnodor.hris.requestcenter.payroll.view.ITDeclarationRequestActivity
import io.hrms.ixnodor.hris.requestcenter.payroll.view.ITSubmissionRequestActivity
import io.hrms.ixnodor.hris.requestcenter.payroll.view.PayrollEmpRequestListActivity
import io.hrms.ixnodor.hris.requestcenter.payroll.view.ViewAttachmentsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import requests.Approvals.actions
import requests.Approvals.button
import requests.Approvals.confirm
import requests.Approvals.listToAct
import requests.Approvals.tap
import start.App
import start.AppTest

/** Ravi approves Meera's payroll requests (FBP claim, IT declaration): the Payroll list, the request, its Approve button;
 * a claim's attachments. */
class PayrollApprovalTest : AppTest() {
    /** Meera's pending request of [type] (1 declaration, 3 FBP) with one item, as PayrollRoutes stores a submitted one. */
    private fun requestOfMeera(type: Int, vararg item: Pair<String, Any?>): Int {
        // The next id is one more than the largest stored `payrollrequestid`, with rows lacking
        // one counted as 0; an empty table gives 1, and ids 4 and 7 give 8. The same id doubles as
        // `declarationsubmissionid` on the request and its detail, so the two stay linked.
        val id = (App.server.store.table("payrollrequests").maxOfOrNull { it.int("payrollrequestid") ?: 0 } ?: 0) + 1
        // The `item` pairs come after the default detail keys, and the new request's id is read
        // back from the inserted row.
        return App.server.store.insert("payrollrequests", "payrollrequestid", json("declarationtypeid" to type, "employeeid" to 1003,
            "senderid" to 1003, "payrollcyclestartdate" to "2026-04-01", "payrollcycleenddate" to "2027-03-31", "declarationsubmissionid" to id,
            "requeststatusid" to 1, "reqaddeddate" to "2026-12-16 10:00:00",
            "details" to listOf(json("declarationsubmissionid" to id, "requeststatusid" to 1, "submissiondocs" to listOf<Any>(), *item)))).int("payrollrequestid")!!
    }

    /** Ravi opens the Payroll list of [type], taps the row [row], sees [detail] and approves; the request and its item are approved. */
    private fun approve(id: Int, type: Int, name: String, row: String, detail: Class<*>) {
        val list = listToAct(PayrollEmpRequestListActivity::class.java, 7, name)
        // The icon check runs first and answers No to each question, so the request is still
        // pending when it is approved below.
        iconsBesideText(list.activity, row)
        val screen = tap(list.activity, R.id.DataList, row)
        // The detail screen must be the activity given for this request type.
        assertEquals(screen.toString(), detail, screen.activity.javaClass)
        // "Rejected requests" is dropped and the rest sorted, so exactly Approve and Reject must
        // remain, in any order.
        assertEquals(screen.toString(), listOf("Approve", "Reject"), (actions(screen.activity) - "Rejected requests").sorted())
        // `confirm` answers the question the Approve button raises.
        val after = confirm(button(screen.activity, "Approve"))
        assertEquals(after.toString(), "Request approved successfully", after.toast)
        // `single` fails if no row, or more than one row, carries this id.
        val request = App.server.store.table("payrollrequests").single { it.int("payrollrequestid") == id }
        // Status 1 was seeded as pending; approval must store 2, and the server log is the failure
        // message.
        assertEquals(App.server.log.toString(), 2, request.int("requeststatusid"))
        // The first detail item must be approved along with its request.
        assertEquals(2, request.getAsJsonArray("details")[0].asJsonObject.int("requeststatusid"))
    }

    /** The row's approve and reject icons sit at their 24 dp beside its text; each asks before it acts (answered No here). */
    private fun iconsBesideText(list: Activity, text: String) {
        val row = Approvals.row(list.findViewById(R.id.DataList), text)
        // The parent of `titleText` is the text block the icons are measured against.
        val words = row.findViewById<View>(R.id.titleText).parent as View
        for ((id, question) in listOf(R.id.imageFirst to "Do you want to Approve?", R.id.imageSecond to "Do you want to Reject?")) {
            val icon = row.findViewById<View>(id)
            // 24 dp in pixels, truncated: a density of 1.5 gives 36 px.
            val size = (24 * icon.resources.displayMetrics.density).toInt()
            val at = IntArray(2).also(icon::getLocationOnScreen)
            val by = IntArray(2).also(words::getLocationOnScreen)
            // Each icon must be exactly that size, begin at or right of the text block's right
            // edge, and overlap it vertically. For text at y 100 with height 40 and a 36 px icon,
            // a top between 65 and 139 passes.
            assertTrue("icon at ${at.toList()} ${icon.width}x${icon.height}, text at ${by.toList()} ${words.width}x${words.height}",
                icon.width == size && icon.height == size && at[0] >= by[0] + words.width && at[1] < by[1] + words.height && at[1] + size > by[1])
            val asked = App.tap(icon)
            // The icon's question must be among the texts shown, including those in dialogs.
            assertTrue(asked.toString(), question in asked.texts)
            (asked.dialogs.last() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
            // The dialog's dismissal is run out before the next icon is measured and tapped.
            App.follow()
        }
    }

    @Test
    fun fbpClaimIsApproved() {
        // An FBP claim (type 3) with one item declared within its limits.
        val id = requestOfMeera(3, "empfbpdeclaredvalueid" to 901, "subscriptionfbpid" to 1, "salarycomponentid" to 5, "declaredvalue" to 1500,
            "componentname" to "Fuel Allowance", "displayname" to "December 2026", "lowerlimit" to 0, "upperlimit" to 2000)
        approve(id, 3, "FBP", "Meera Iyer has submitted their FBP claim", FBPDetailsActivity::class.java)
    }

    @Test
    fun fbpClaimAttachmentsAreShown() {
        requestOfMeera(3, "empfbpdeclaredvalueid" to 902, "componentname" to "Fuel Allowance", "declaredvalue" to 1200,
            "submissiondocs" to listOf(mapOf("submissionpath" to "uploads/fuel-bill-dec.pdf")))
        // Opens the claim from the FBP list.
        val detail = tap(listToAct(PayrollEmpRequestListActivity::class.java, 7, "FBP").activity, R.id.DataList, "Meera Iyer")
        // The attachments link is the single clickable `TextView` that is not a `Button`; `single`
        // fails if there are none or several.
        val attachments = App.tap(detail.activity.window.decorView.touchables.single { it is TextView && it !is android.widget.Button && it.hasOnClickListeners() })
        assertEquals(attachments.toString(), ViewAttachmentsActivity::class.java, attachments.activity.javaClass)
        assertTrue(attachments.toString(), "uploads/fuel-bill-dec.pdf" in attachments.texts)
    }

    @Test
    fun payrollListOpensItsFilter() {
        // Seeds one request so that the list has something to show.
        requestOfMeera(3, "empfbpdeclaredvalueid" to 904, "componentname" to "Fuel Allowance", "declaredvalue" to 1200)
        val list = listToAct(PayrollEmpRequestListActivity::class.java, 7, "FBP").activity
        // `menuItem` insists on exactly one visible item titled "Filter", and that item is clicked
        // through the activity's shadow.
        shadowOf(list).clickMenuItem(App.menuItem(shadowOf(list).optionsMenu, "Filter").itemId)
        // `follow` launches the activity the click started.
        assertEquals(FilterAndSortActivity::class.java, App.follow().activity.javaClass)
    }

    @Test
    fun itDeclarationIsApproved() {
        // An IT declaration (type 1) with one declared head.
        val id = requestOfMeera(1, "employeedeclarationid" to 31, "declaredvalue" to 150000.0, "taxgroupheadid" to 1,
            "headname" to "Life Insurance Premium", "mastertaxgroupid" to 1, "mastertaxgroupname" to "Section 80C")
        approve(id, 1, "IT Declaration", "Meera Iyer has submitted their IT declaration for review", ITDeclarationRequestActivity::class.java)
    }

    @Test
    fun itProofSubmissionIsApproved() {
        // Type 2 carries a submitted value next to the declared one.
        val id = requestOfMeera(2, "employeedeclarationid" to 32, "declaredvalue" to 150000.0, "submittedvalue" to 150000.0, "taxgroupheadid" to 1,
            "headname" to "Life Insurance Premium", "mastertaxgroupid" to 1, "mastertaxgroupname" to "Section 80C")
        approve(id, 2, "IT Submission", "Meera Iyer has submitted their IT submission for review", ITSubmissionRequestActivity::class.java)
    }
}
