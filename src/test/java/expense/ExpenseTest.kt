package expense

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.binding.DetailFormBinding
import app.binding.PayrollDetailsBinding
import app.binding.SpinnerFormBinding
import com.whiteelephant.monthpicker.MonthPickerDialog
import databinding.ActivityCompensateRequestBinding
import hrserver.int
import hrserver.str
import org.robolectric.shadows.ShadowDialog
import payroll.tapForSnackbar
import org.robolectric.shadows.ShadowToast
import io.hrms.ixnodor.R
import io.hrms.ixnodor.expensemanager.compensator.view.ExpenseCompensatorActivity
import io.hrms.ixnodor.expensemanager.view.ExpenseDashboardActivity
import io.hrms.ixnodor.expensemanager.view.ExpenseWalletActivity
import io.hrms.ixnodor.hris.requestcenter.expense.view.ExpenseRequestListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate
import requests.Approvals
import start.App
import start.AppTest
import start.Screen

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

    /** The advance form filled with [amount] in INR. */
    private fun advance(amount: String): SpinnerFormBinding {
        val screen = newRequest(R.id.advanceRequestCard)
        val form = SpinnerFormBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        form.spinner.setSelection(1) // INR, the first currency after the "Select Currency" row
        form.startDateInput.setText(amount)
        form.endDateInput.setText("Conference travel")
        App.follow()
        return form
    }

    @Test
    fun advanceRequestIsStoredPending() {
        App.tap(advance("5000").labelText)
        assertAsked("GET /api/subscription/getcurrencyconversionlist/", "POST /api/requestcenter/createexpenseadvancerequest/")
        val row = App.server.store.table("expenserequests").last()
        assertEquals(listOf(2, 1003, 1), listOf(row.int("expenserequesttypeid"), row.int("employeeid"), row.int("requeststatusid")))
        assertEquals("Your Request is Submitted", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun advanceOverThePolicysLimitShowsTheServersMessageAndIsNotStored() {
        val before = App.server.store.table("expenserequests").size
        val form = advance("25000")
        assertEquals("An advance can be at most 20000 INR", tapForSnackbar(form.root.context as Activity, form.labelText))
        assertEquals(before, App.server.store.table("expenserequests").size)
    }

    @Test
    fun advanceFormShowsHerApprovers() {
        newRequest(R.id.advanceRequestCard)
        val form = App.follow()
        // Her managers upwards, as the server answers: Ravi, then Asha.
        assertTrue(form.toString(), form.texts.containsAll(listOf("Ravi Kumar", "Asha Rao")))
    }

    @Test
    fun claimOfOneBillIsStoredPending() {
        val bills = claimBill("400", "Team lunch")
        assertTrue(bills.toString(), "\u20b9 400 Restaurant" in App.allTexts(bills.activity.window.decorView)) // the claim's row
        val done = App.tap(bills.activity.findViewById(R.id.cardViewSubmit))
        assertAsked("POST /api/requestcenter/createexpenserequest/")
        val row = App.server.store.table("expenserequests").last()
        assertEquals(done.toString(), listOf(1, 1003, 1), listOf(row.int("expenserequesttypeid"), row.int("employeeid"), row.int("requeststatusid")))
        assertEquals(400.0, row.get("totalamount").asDouble, 0.0)
        // It waits for her manager in his request center.
        val approver = Approvals.listToAct(ExpenseRequestListActivity::class.java, 5, "Expense Claim")
        assertTrue(approver.toString(), approver.texts.any { "Meera Iyer has applied" in it })
    }

    @Test
    fun claimsBillsScreenShowsHerApprovers() {
        val bills = claimBill("400", "Team lunch")
        // Her managers upwards, as the server answers: Ravi, then Asha; two, within the three shown, so no "more" link.
        assertTrue(bills.toString(), bills.activity.findViewById<View>(R.id.recyclerViewApprovers).isShown &&
            bills.texts.containsAll(listOf("Ravi Kumar", "Asha Rao")) && bills.texts.none { it.endsWith(" more approvers") })
    }

    @Test
    fun claimOfABillWithPaiseIsStoredWithThem() {
        val bills = claimBill("400.50", "Team lunch")
        assertTrue(bills.toString(), "\u20b9 400.50 Restaurant" in App.allTexts(bills.activity.window.decorView))
        App.tap(bills.activity.findViewById(R.id.cardViewSubmit))
        assertAsked("POST /api/requestcenter/createexpenserequest/")
        assertEquals(400.5, App.server.store.table("expenserequests").last().get("totalamount").asDouble, 0.0)
    }

    @Test
    fun deletingTheFirstOfTwoBillsLeavesTheSecondToDelete() {
        val bills = claimBill("400", "Team lunch").activity
        fillBill(App.tap(bills.findViewById(R.id.addNewRequest)).activity, "250", "Taxi")
        val list = bills.findViewById<RecyclerView>(R.id.expenseFieldlistRecyclerView)
        fun delete(row: String): Screen {
            App.tap((0 until list.childCount).map(list::getChildAt).first { row in App.allTexts(it) }.findViewById(R.id.leftIcon))
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick() // Yes
            return App.follow()
        }
        assertEquals(listOf("\u20b9 250 Restaurant"), delete("\u20b9 400 Restaurant").texts.filter { it.startsWith("\u20b9 ") })
        // The remaining bill, now the first row, goes too; the screen shows none.
        assertEquals(emptyList<String>(), delete("\u20b9 250 Restaurant").texts.filter { it.startsWith("\u20b9 ") })
    }

    @Test
    fun walletOpensThePassbook() {
        // Ravi's approved Restaurant bill of 1200, dated this month.
        App.server.store.table("expenserequests").single { it.int("expenserequestid") == 3 }.getAsJsonArray("detail")[0].asJsonObject
            .addProperty("billdate", LocalDate.now().toString())
        val dashboard = App.openTile("Expense Manager", "9876543211").activity
        val screen = App.tap(dashboard.findViewById(R.id.buttonScanNewReciept))
        assertEquals(screen.toString(), ExpenseWalletActivity::class.java, screen.activity.javaClass)
        assertAsked("POST /api/expense/expensedashboard/expensepassbook/")
        // Below the month, the bill's count and its row, each sized.
        val count = screen.activity.findViewById<View>(R.id.textViewTotalExpenseCount)
        val list = screen.activity.findViewById<RecyclerView>(R.id.recyclerViewExpensePassBook)
        assertTrue(screen.toString(), screen.texts.any { it.startsWith("1 Expense in ") } && "Restaurant INR1200.0" in screen.texts)
        assertTrue("${count.height} ${list.height}", count.isShown && count.height > 0 && list.isShown && list.childCount == 1 && list.getChildAt(0).height > 0)
    }

    @Test
    fun walletKeepsItsMonthWhenAMonthBeforeJoiningIsPicked() {
        // Ravi's approved Restaurant bill of 1200, dated this month; he joined in June 2020.
        App.server.store.table("expenserequests").single { it.int("expenserequestid") == 3 }.getAsJsonArray("detail")[0].asJsonObject
            .addProperty("billdate", LocalDate.now().toString())
        val dashboard = App.openTile("Expense Manager", "9876543211").activity
        val wallet = App.tap(dashboard.findViewById(R.id.buttonScanNewReciept)).activity
        val screen = pickMonth(wallet.findViewById(R.id.linearLayoutSelectDate), 0, 2020)
        assertEquals("select valid date", screen.toast)
        // The month shown stays this month, with its bill, and no other month is asked for.
        assertTrue(screen.toString(), screen.texts.any { it.startsWith("1 Expense in ") } && "Restaurant INR1200.0" in screen.texts)
        assertEquals(App.server.log.toString(), 1, App.server.log.count { it.startsWith("POST /api/expense/expensedashboard/expensepassbook") })
    }

    @Test
    fun dashboardKeepsItsBookWhenAMonthBeforeJoiningIsPicked() {
        App.server.store.table("expenserequests").single { it.int("expenserequestid") == 3 }.getAsJsonArray("detail")[0].asJsonObject
            .addProperty("billdate", LocalDate.now().toString())
        val dashboard = App.openTile("Expense Manager", "9876543211").activity
        assertTrue(Screen(dashboard).toString(), "Restaurant (INR 1200.0)" in Screen(dashboard).texts)
        val screen = pickMonth(dashboard.findViewById(R.id.linearLayoutSelectDate), 0, 2020)
        assertEquals("select valid date", screen.toast)
        assertTrue(screen.toString(), "Restaurant (INR 1200.0)" in screen.texts)
        assertEquals(App.server.log.toString(), 1, App.server.log.count { it.startsWith("POST /api/expense/expensedashboard/expensebook") })
    }

    /** Asha, the compensator, sees Ravi's approved claim of 1200 waiting and opens it to pay it. */
    private fun payment(): Activity {
        val dashboard = App.openTile("Expense Manager", "9876543210").activity
        val screen = App.tap(dashboard.findViewById(R.id.carViewCompensator))
        assertEquals(screen.toString(), ExpenseCompensatorActivity::class.java, screen.activity.javaClass)
        assertAsked("GET /api/expense/compensatordashboard/request/1", "GET /api/expense/compensatordashboard/request/2")
        assertTrue(screen.toString(), screen.texts.any { "Ravi" in it } && screen.texts.any { it.endsWith(" 1200") || it.endsWith(" 1200.0") })
        val list = screen.activity.findViewById<RecyclerView>(R.id.recyclerView_pending_list)
        return App.tap(App.clickable((0 until list.childCount).map(list::getChildAt).first { r -> App.allTexts(r).any { "Ravi" in it } })!!).activity
    }

    @Test
    fun compensatorPaysTheApprovedClaim() {
        // Mode, reference, date and remark, as CompensateRequestActivity asks.
        val pay = ActivityCompensateRequestBinding.bind(root(payment()))
        pay.spinner.setSelection(1) // Bank Transfer, after "Select Transaction Mode"
        pay.emailInput.setText("UTR-778812")
        App.tap(pay.nameInput)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        pay.passwordInput.setText("Paid by bank transfer")
        App.follow() // the dialog's button reports the date through the main looper
        App.tap(pay.saveButton)
        assertAsked("GET /api/superuser/getmastercode/ExpenseTransactionMode", "POST /api/expense/compensatordashboard/actionrequest")
        val paid = App.server.store.table("expenserequests").single { it.str("transactionreference") == "UTR-778812" }
        assertEquals(listOf(1001, 1, true), listOf(paid.int("compensatorid"), paid.int("transactionmodeid"), paid.get("iscompensated").asBoolean))
        assertEquals("Request Compensated", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPaymentWithoutReferenceIsNotSent() {
        val screen = payment()
        val pay = ActivityCompensateRequestBinding.bind(root(screen))
        pay.spinner.setSelection(1)
        assertEquals("Transfer id / reference no. is required", tapForSnackbar(screen, pay.saveButton))
        assertTrue(App.server.log.toString(), App.server.log.none { "actionrequest" in it })
    }
}

/** From the dashboard's "new request" to the screen behind one of its cards. */
internal fun newRequest(card: Int): Activity {
    val dashboard = App.openTile("Expense Manager").activity
    return App.tap(App.tap(DetailFormBinding.bind(root(dashboard)).codeText).activity.findViewById(card)).activity
}

/** Taps [field], turns the month picker it opens to [month] (0-based) of [year], presses OK and follows the app. */
private fun pickMonth(field: View, month: Int, year: Int): Screen {
    App.press(field)
    val dialog = ShadowDialog.getLatestDialog() as MonthPickerDialog
    val wheels = generateSequence(listOf<View>(dialog.window!!.decorView)) { l -> l.flatMap { v -> (v as? ViewGroup)?.let { (0 until it.childCount).map(it::getChildAt) } ?: emptyList() }.ifEmpty { null } }.flatten().filterIsInstance<NumberPicker>().toList()
    wheels[0].value = month
    wheels[1].value = year
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    return App.follow()
}

private fun root(activity: Activity) = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

/** Meera's Restaurant bill of [amount] INR today, noted [note], added to her claim; the screen of the claim's bills. */
internal fun claimBill(amount: String, note: String): Screen = fillBill(newRequest(R.id.claimRequestCard), amount, note)

/** Fills the bill form [claim] with a Restaurant bill of [amount] INR today, noted [note], and submits it; the screen after. */
internal fun fillBill(claim: Activity, amount: String, note: String): Screen {
    val form = PayrollDetailsBinding.bind(root(claim))
    form.spinnerPayableDays.setSelection(1) // INR
    App.follow()
    val categories = App.tap(form.rlMiddleRow).activity
    val list = (root(categories) as ViewGroup).let { g -> generateSequence(listOf<View>(g)) { l -> l.flatMap { v -> (v as? ViewGroup)?.let { (0 until it.childCount).map(it::getChildAt) } ?: emptyList() }.ifEmpty { null } }.flatten().filterIsInstance<RecyclerView>().first() }
    App.tap(App.clickable((0 until list.childCount).map(list::getChildAt).first { "Restaurant" in App.allTexts(it) })!!)
    App.tap(form.etReason)
    (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    form.etDescription.setText(amount) // within the policy's 500 that needs no receipt
    form.etStartDateInput.setText(note)
    App.follow()
    return App.tap(form.btnSubmit)
}
