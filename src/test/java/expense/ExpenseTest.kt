package expense

import android.view.View
import android.view.ViewGroup
import app.binding.DetailFormBinding
import app.binding.SpinnerFormBinding
import hrserver.int
import org.robolectric.shadows.ShadowToast
import io.hrms.ixnodor.R
import io.hrms.ixnodor.expensemanager.compensator.view.ExpenseCompensatorActivity
import io.hrms.ixnodor.expensemanager.view.ExpenseDashboardActivity
import io.hrms.ixnodor.expensemanager.view.ExpenseWalletActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import start.App
import start.AppTest

/** The expense manager's jobs, each from the start: log in, My Dash, the Expense Manager tile. */
class ExpenseTest : AppTest() {
    private fun assertAsked(vararg requests: String) =
        requests.forEach { r -> assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("$r -> 200") }) }

    @Test
    fun dashboardShowsLimitBookWalletAndCompensatorCount() {
        val screen = App.openTile("Expense Manager", "9876543210")
        assertEquals(screen.toString(), ExpenseDashboardActivity::class.java, screen.activity.javaClass)
        assertAsked("GET /api/expense/expensedashboard/count/1001", "POST /api/expense/expensedashboard/expensebook/",
            "GET /api/expense/walletamount/1001", "GET /api/expense/compensatordashboard/requestcount/1")
        // The policy's limit, and the seeded approved claim that waits for this compensator.
        assertTrue(screen.toString(), screen.texts.containsAll(listOf("INR 25000", "Please review these 1 expenses.")))
    }

    /** From the dashboard's "new request" to the screen behind one of its cards. */
    private fun newRequest(card: Int): android.app.Activity {
        val dashboard = App.openTile("Expense Manager").activity
        check(DetailFormBinding.bind(dashboard.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).codeText.performClick())
        check(App.follow().activity.findViewById<View>(card).performClick())
        return App.follow().activity
    }

    @Test
    fun advanceRequestIsStoredPending() {
        val form = SpinnerFormBinding.bind(newRequest(R.id.advanceRequestCard).findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        form.spinner.setSelection(1) // INR, the first currency after the "Select Currency" row
        form.startDateInput.setText("5000")
        form.endDateInput.setText("Conference travel")
        App.follow()
        check(form.labelText.performClick())
        App.follow()
        assertAsked("GET /api/subscription/getcurrencyconversionlist/", "POST /api/requestcenter/createexpenseadvancerequest/")
        val row = App.server.store.table("expenserequests").last()
        assertEquals(listOf(2, 1003, 1), listOf(row.int("expenserequesttypeid"), row.int("employeeid"), row.int("requeststatusid")))
        assertEquals("Your Request is Submitted", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun walletOpensThePassbook() {
        val dashboard = App.openTile("Expense Manager").activity
        check(dashboard.findViewById<View>(R.id.buttonScanNewReciept).performClick())
        val screen = App.follow()
        assertEquals(screen.toString(), ExpenseWalletActivity::class.java, screen.activity.javaClass)
        assertAsked("POST /api/expense/expensedashboard/expensepassbook/")
    }

    @Test
    fun compensatorSeesTheApprovedClaimToPay() {
        val dashboard = App.openTile("Expense Manager", "9876543210").activity
        check(dashboard.findViewById<View>(R.id.carViewCompensator).performClick())
        val screen = App.follow()
        assertEquals(screen.toString(), ExpenseCompensatorActivity::class.java, screen.activity.javaClass)
        assertAsked("GET /api/expense/compensatordashboard/request/1", "GET /api/expense/compensatordashboard/request/2")
        // Ravi's approved claim of 1200 waits for payment.
        assertTrue(screen.toString(), screen.texts.any { "Ravi" in it } && screen.texts.any { it.endsWith(" 1200") || it.endsWith(" 1200.0") })
    }
}
