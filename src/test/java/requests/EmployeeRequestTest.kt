/*
 * Raises employee requests straight in the server store with EmployeeRequestRoutes.raise and opens
 * them as the approver through listToAct. Each test then checks both the detail screen and what
 * the store holds after acting. bankChange and probation are the shared setups: each seeds its
 * data, opens the list and the row, and asserts the detail activity class. Each then returns the
 * screen for the test to act on. Outcomes are read from the employees and employeebanks tables and
 * from the server log.
 */
package requests

import android.app.DatePickerDialog
import android.view.View
import hrserver.int
import hrserver.routes.AttendanceRoutes.json
import hrserver.routes.EmployeeRequestRoutes
import hrserver.str
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.fenvarix.FenvaRixActivity
import io.hrms.ixnodor.hris.requestcenter.employees.bankdetails.view.BankDetailsActivity
import io.hrms.ixnodor.hris.requestcenter.employees.bankdetails.view.EmployeeBankListActivity
import io.hrms.ixnodor.hris.requestcenter.employees.probationconfirmation.view.EmployeeProbationListActivity
import io.hrms.ixnodor.hris.requestcenter.employees.probationconfirmation.view.ProbationConfirmationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import requests.Approvals.actions
import requests.Approvals.confirm
import requests.Approvals.listToAct
import requests.Approvals.tap
import start.App
import start.AppTest
import start.Screen
import java.time.LocalDate

/** Employee requests approved by the manager from their lists (their Team Requests cards): a bank account change (and who it goes to), a probation confirmation. */
class EmployeeRequestTest : AppTest() {
    /** Meera's bank account change, opened by Ravi from the Bank Details list. */
    private fun bankChange(): Screen {
        // Raises request type 2 for employee 1003, sent by 1003; apply adds the new account under
        // newbankdetail to the json before raise receives it.
        EmployeeRequestRoutes.raise(App.server.store, 2, 1003, 1003, json("comment" to "Salary account moved").apply {
            add("newbankdetail", json("accountholdername" to "Meera Iyer", "accountnumber" to "912010045678", "banknameid" to 3,
                "bankname" to "ICICI Bank", "ifsccode" to "ICIC0000456", "branchname" to "Koramangala", "accounttype" to "1"))
        })
        val list = listToAct(EmployeeBankListActivity::class.java, 2, "Bank Details")
        // Opens the row showing the employee's name from the Bank Details list.
        val detail = tap(list.activity, R.id.recycler_view, "Meera Iyer")
        assertEquals(detail.toString(), BankDetailsActivity::class.java, detail.activity.javaClass)
        // Not sorted here, so Approve must come before Reject.
        assertEquals(detail.toString(), listOf("Approve", "Reject"), actions(detail.activity))
        return detail
    }

    @Test
    fun bankChangeIsApprovedAndBecomesTheDefaultAccount() {
        val detail = bankChange()
        // The new account and the old (seeded with its bank's id only), each with its bank's name.
        assertTrue(detail.toString(), detail.texts.containsAll(listOf("912010045678", "ICICI Bank", "50100234567891", "HDFC Bank")))
        // firstButton approves; the employee's bank rows are then read back from the store.
        confirm(detail.activity, R.id.firstButton)
        val banks = App.server.store.table("employeebanks").filter { it.int("employeeid") == 1003 }
        // The newest row marked isdefault must carry the new number; a row without isdefault makes
        // get return null and the test throw.
        assertEquals(App.server.log.toString(), "912010045678", banks.last { it.get("isdefault").asBoolean }.str("accountnumber"))
    }

    @Test
    fun bankChangeOfAnEmployeeWithoutAnAccountOpens() {
        // With all of the employee's bank rows removed there is no old account to show, and the
        // detail screen must still open and list the new one.
        App.server.store.table("employeebanks").removeAll { it.int("employeeid") == 1003 }
        val detail = bankChange()
        assertTrue(detail.toString(), "912010045678" in detail.texts)
    }

    /** Meera's probation (ending in five days), opened by Ravi from the Probation Confirmation list. */
    private fun probation(): Screen {
        // Clearing confirmationdate and setting probationenddate five days ahead makes the
        // employee's probation due, so she appears on the Probation Confirmation list.
        App.server.store.employee(1003)!!.apply { remove("confirmationdate"); addProperty("probationenddate", LocalDate.now().plusDays(5).toString()) }
        val list = listToAct(EmployeeProbationListActivity::class.java, 2, "Probation Confirmation")
        val detail = tap(list.activity, R.id.recyclerViewAttendanceRequest, "Meera Iyer")
        assertEquals(detail.toString(), ProbationConfirmationActivity::class.java, detail.activity.javaClass)
        return detail
    }

    @Test
    fun probationIsConfirmed() {
        val detail = probation()
        // After btn_save the server must have accepted actionempprobationrequest, and the employee
        // must now have a confirmationdate.
        confirm(detail.activity, R.id.btn_save)
        assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("POST /api/requestcenter/actionempprobationrequest -> 200") })
        assertTrue(App.server.store.employee(1003)!!.str("confirmationdate") != null)
    }

    @Test
    fun extensionDatePickerReopensOnThePickedDate() {
        val detail = probation().activity
        // Ticking chkTerms comes before the extension date is picked.
        App.tap(detail.findViewById<View>(R.id.chkTerms))
        val till = detail.findViewById<View>(R.id.input_layout_2)
        val picked = LocalDate.now().plusDays(20)
        // pickDate takes a zero-based month, hence monthValue - 1; the picker's month is turned
        // back with + 1 below. For example, March is passed as 2 and read back as 3.
        App.pickDate(till, picked.year, picked.monthValue - 1, picked.dayOfMonth)
        App.press(till)
        // Pressing the field again opens a new picker, which must start on the date picked before,
        // not on today.
        val picker = (ShadowDialog.getLatestDialog() as DatePickerDialog).datePicker
        assertEquals(picked, LocalDate.of(picker.year, picker.month + 1, picker.dayOfMonth))
    }

    @Test
    fun recipientsOfARequestAreItsApprovers() {
        // label_16 is the recipients link on the bank change's detail screen.
        val recipients = App.tap(bankChange().activity.findViewById<android.view.View>(R.id.label_16))
        assertEquals(recipients.toString(), FenvaRixActivity::class.java, recipients.activity.javaClass)
        assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("POST /api/requestcenter/getrequestrecipientlist -> 200") })
        // Both expected approvers' names must be listed on the recipients screen.
        assertTrue(recipients.toString(), recipients.texts.containsAll(listOf("Ravi Kumar", "Asha Rao")))
    }
}
