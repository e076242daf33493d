/*
 * Runs each payroll menu entry end to end against the in-process server and checks both the
 * requests it logged and what the screens show. A @Before step shifts the seed's advance, loan,
 * extra payment and deduction years by years, the whole years from 2026 to the running financial
 * year, so those rows fall in the running year. assertAsked reads the server log, and the
 * year-switching tests go through pickYear, which opens the toolbar's Payroll cycle dialog and
 * taps a year range. Several tests insert extra rows into the store before picking the year those
 * rows belong to.
 */
package payroll

import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import app.binding.DetailPanelBinding
import app.binding.ListFooterBinding
import app.binding.PlayerPanelBinding
import app.binding.SlidingPanelBinding
import app.binding.SlidingPanelBinding3
import app.binding.SlidingPanelBinding7
import app.payroll.ui.ExtraDeductionFragment
import app.payroll.ui.LoanFragment
import app.payroll.ui.PayPackageFragment
import app.payroll.ui.SalaryAdvanceFragment
import io.hrms.ixnodor.payroll.view.LoanTransactionTimelineActivity
import io.hrms.ixnodor.payroll.view.LoanViewLogsActivity
import io.hrms.ixnodor.payroll.view.SalaryAdvanceViewLogsActivity
import app.payroll.ui.PayrollCycleDialogFragment
import app.payroll.ui.PaySlipFragment
import exit.viewsOf
import io.hrms.ixnodor.payroll.view.ViewPaySlipActivity
import org.robolectric.Shadows.shadowOf
import io.hrms.ixnodor.R
import hrserver.int
import hrserver.routes.AttendanceRoutes.json
import hrserver.routes.AttendanceRoutes.now
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.time.YearMonth
import start.App
import start.AppTest

/** The payroll jobs, each from the start: log in, My Dash, the Payroll tile, then the entry the user taps. */
class PayrollTest : AppTest() {
    /** Whole years from the seed's financial year (2026-27) to the running one. */
    private val years get() = YearMonth.from(now(App.server.store)).minusMonths(3).year - 2026

    /** The seed's advances, loans, extra payments and deductions lie in FY 2026-27: moved into the running year. */
    @Before
    fun moveSeedToThisYear() = listOf("salaryadvances" to "disbursementyear", "employeeloans" to "disbursementyear",
        "extrapayments" to "disbursementyear", "extradeductions" to "deductionyear")
        .forEach { (table, key) -> App.server.store.table(table).forEach { it.addProperty(key, it.int(key)!! + years) } }

    /**
     * Each request must appear in the server log as a line starting with its method and path
     * followed by -> 200; the whole log is the failure message.
     */
    private fun assertAsked(vararg requests: String) =
        requests.forEach { r -> assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("$r -> 200") }) }

    @Test
    fun payslipsShowWhatWasCredited() {
        // When the current month equals the config's start month, the start moves back one month
        // by (start + 10) % 12 + 1, e.g. 4 becomes 3 and 1 becomes 12, so a slip of the year
        // exists.
        somePayslipOut()
        val screen = openPayroll("Payslip")
        assertAsked("GET /api/payroll/getpayrollcycle", "POST /api/payroll/getemployeepayslipdetails/")
        assertTrue(screen.toString(), "Amount credited 💵" in screen.texts && screen.texts.any { it.startsWith("₹ ") })
        // An earlier year picked shows its own slips: Meera earned less before her 2025 revision.
        val older = pickYear(screen.activity, 2024)
        // The rupee amounts are compared as ordered lists, and the earlier year's must differ from
        // the running year's.
        assertTrue(older.toString(), older.texts.filter { it.startsWith("₹ ") } != screen.texts.filter { it.startsWith("₹ ") })
    }

    @Test
    fun payslipOpensAsTheServerRendersIt() {
        somePayslipOut()
        val slips = openPayroll("Payslip").fragments.first { it is PaySlipFragment }
        // The first PaySlipFragment's nextButton opens the rendered slip.
        val screen = App.tap(DataBindingUtil.getBinding<SlidingPanelBinding3>(slips.requireView())!!.nextButton)
        assertTrue(screen.toString(), screen.activity is ViewPaySlipActivity)
        assertAsked("POST /api/payroll/salarysliphtml/")
        // The content root is cast to a WebView, and the HTML last loaded into it is read back
        // from its shadow.
        val html = shadowOf(screen.activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView).lastLoadDataWithBaseURL.data
        // The rendered slip must contain the seeded employee's name.
        assertTrue(html, "Meera" in html)
    }

    @Test
    fun payPackageShowsEachSalaryRevision() {
        val screen = openPayroll("Pay package")
        // Revision 5 of employee 1003 is the one whose details are requested when the screen
        // opens.
        assertAsked("GET /api/payroll/getempsalarychangesdate/1003", "GET /api/payroll/empsalarydetails/5/1003")
        // Two CTC figures are expected; the next check expects yearly amounts twelve times the
        // monthly ones, e.g. 35,000 × 12 = 420,000 and 4,200 × 12 = 50,400.
        assertTrue(screen.toString(), screen.texts.containsAll(listOf("Assigned CTC 💵", "₹ 866,400", "₹ 745,200")))
        // Each income and deduction row: its name, then its monthly and yearly amount.
        assertTrue(screen.toString(), screen.texts.containsAll(listOf("Basic", "₹ 35,000", "₹ 420,000", "Provident Fund", "₹ 4,200", "₹ 50,400")))
    }

    /** A revision's page left two tabs behind (its view is let go) and picked again lists each of its components once. */
    @Test
    fun aPayPackagePageShownAgainListsItsComponentsOnce() {
        // An earlier, third revision of Meera's: three pages, so the first one's view goes when the last one shows.
        App.server.store.table("employeesalaries") += App.server.store.table("employeesalaries").first { it.int("employeesalaryid") == 4 }
            .deepCopy().apply { addProperty("employeesalaryid", 6); addProperty("effectivefrom", "2021-04-01") }
        val tabs = openPayroll("Pay package").activity.findViewById<TabLayout>(R.id.tabLayout)
        // The newest revision's income and deduction rows, as its page shows them.
        fun rows() = App.follow().fragments.filterIsInstance<PayPackageFragment>().single { it.requireArguments().getInt("employeeSalaryID") == 5 }
            .let { DataBindingUtil.getBinding<SlidingPanelBinding>(it.requireView())!! }
            .let { listOf(it.secondList.adapter!!.itemCount, it.firstList.adapter!!.itemCount) }
        // rows returns the item counts of revision 5's two lists, read again after App.follow on
        // every call.
        val first = rows()
        assertTrue(first.toString(), first.all { it > 0 })
        // Tabs 1, 2, 1, 0: reaching the third page leaves the first two tabs behind, so its view
        // is released and built again on the way back.
        listOf(1, 2, 1, 0).forEach { App.tap(tabs.getTabAt(it)!!.view) }
        // The rebuilt page must hold the same counts, so its components are not appended a second
        // time.
        assertEquals(first, rows())
    }

    @Test
    fun incomeTaxShowsTheYearsSlabs() {
        val screen = openPayroll("Income tax")
        assertAsked("POST /api/payroll/getemployeeincomeslab/")
        assertTrue(screen.toString(), screen.texts.any { it.startsWith("FY ") } && screen.texts.any { it.startsWith("₹ ") })
        // Each slab's bracket and rate, after the tax on the income below it.
        assertTrue(screen.toString(), screen.texts.containsAll(listOf("Up to ₹ 400,000", "₹ 800,000 to ₹ 1,200,000",
            "₹ 20,000 + 10% of total income exceeding ₹ 800,000")))
    }

    @Test
    fun itDeclarationShowsItsWindow() {
        val screen = openPayroll("IT Declaration")
        assertAsked("POST /api/payroll/getdeclarationinit", "POST /api/payroll/getemployeeitdeclaration")
        assertTrue(screen.toString(), screen.texts.containsAll(listOf("Declaration window", "OPEN")))
        // A year they don't apply to shows only its message; this year picked again lists its groups once.
        val other = pickYear(screen.activity, newerRegimeYear())
        // Only the not-applicable message shows, with neither the window nor the group list.
        assertTrue(other.toString(), other.texts.any { it.startsWith("IT Declarations & Submissions are not applicable") }
            && "Declaration window" !in other.texts && "Section 80C" !in other.texts)
        val again = pickYear(screen.activity, fy)
        // Back in the running year, Section 80C must be listed exactly once, so the reload does
        // not add the groups to the old list.
        assertEquals(again.toString(), 1, again.texts.count { it == "Section 80C" })
    }

    @Test
    fun taxSheetShowsTheComputedTax() {
        val screen = openPayroll("Tax Sheet")
        assertAsked("POST /api/payroll/taxsheet")
        assertTrue(screen.toString(), "₹ 816,000" in screen.texts)
        // Each amount shown beside its name; the sheet scrolls to its last, the remaining months.
        val sheet = screen.activity.findViewById<ScrollView>(R.id.list_payroll_cycle_records)
        // Rows are the shown, laid-out children of the ScrollView's single child; hidden or
        // zero-height ones are left out.
        val rows = (sheet.getChildAt(0) as ViewGroup).let { c -> (0 until c.childCount).map(c::getChildAt) }.filter { it.isShown && it.height > 0 }
        val named = rows.map { App.allTexts(it) }
        // At least eleven rows, each with exactly two non-blank texts: the name and its amount.
        assertTrue(named.toString(), named.size >= 11 && named.all { it.size == 2 && it.all(String::isNotBlank) })
        assertTrue(named.toString(), named.map { it[0] }.containsAll(listOf("Gross salary", "Total annual gross", "Total taxable income",
            "Income tax", "Rebate", "Surcharge", "Education cess", "Total tax", "Tax deducted till date", "Remaining tax", "Remaining months")))
        sheet.fullScroll(View.FOCUS_DOWN)
        App.follow()
        // The last row's bottom on screen: its top y from getLocationOnScreen plus its height.
        val last = IntArray(2).also(rows.last()::getLocationOnScreen)[1] + rows.last().height
        // After scrolling down, the last row must be Remaining months and end within the sheet's
        // visible bottom edge.
        assertTrue("$last", named.last()[0] == "Remaining months" && last <= IntArray(2).also(sheet::getLocationOnScreen)[1] + sheet.height)
    }

    @Test
    fun salaryAdvancesAreListed() {
        val screen = openPayroll("Salary advance")
        assertAsked("POST /api/payroll/advancesalarybyempid/", "GET /api/payroll/advancelogswithdetails/1/1003")
        assertTrue(screen.toString(), "Festival Advance" in screen.texts)
        // Last year had none: its message below the toolbar, from which this year is picked again.
        val none = pickYear(screen.activity, fy - 1)
        assertTrue(none.toString(), "No salary advances to show!" in none.texts && toolbarShown(none.activity, R.id.toolbarSalaryAdvance))
        // The empty state's action button stays hidden.
        assertTrue(!none.activity.findViewById<View>(R.id.emptyStateAction).isShown)
        // Each year picked shows its own advance's page.
        App.server.store.table("salaryadvances") += json("empsalaryadvanceid" to 2, "employeeid" to 1003, "advancename" to "Bike Advance",
            "advanceamount" to 18000, "noofinstallments" to 6, "disbursementyear" to fy - 2, "disbursementmonthid" to 6, "createdon" to "${fy - 2}-06-02 09:45:00")
        // The inserted advance lies in fy - 2, so that year's page must show ₹ 18,000.
        assertTrue("₹ 18,000" in pickYear(screen.activity, fy - 2).texts)
        val back = pickYear(screen.activity, fy)
        // Back in the running year the seeded ₹ 30,000 shows, and the other year's advance does
        // not linger.
        assertTrue(back.toString(), "₹ 30,000" in back.texts && "₹ 18,000" !in back.texts)
    }

    @Test
    fun loansAreListed() {
        val screen = openPayroll("Loan")
        assertAsked("POST /api/payroll/loansbyempid/", "GET /api/payroll/loanlogswithdetails/1/1003")
        assertTrue(screen.toString(), screen.texts.containsAll(listOf("Vehicle Loan", "₹ 120,000")))
        // Each year picked shows its own loan's page.
        App.server.store.table("employeeloans") += json("emploanid" to 3, "employeeid" to 1003, "loanname" to "Bike Loan", "loanamount" to 50000,
            "annualinterest" to 8, "noofinstallments" to 10, "disbursementyear" to fy - 1, "disbursementmonthid" to 6, "createdon" to "${fy - 1}-06-03 11:20:00")
        // The inserted loan lies in fy - 1, so that year's page must show ₹ 50,000.
        assertTrue("₹ 50,000" in pickYear(screen.activity, fy - 1).texts)
        val back = pickYear(screen.activity, fy)
        // Back in the running year only the seeded loan's amount shows.
        assertTrue(back.toString(), "₹ 120,000" in back.texts && "₹ 50,000" !in back.texts)
    }

    /** The loan's logs and its repayment timeline open from its panel, each with the loan they belong to. */
    @Test
    fun aLoansLogsAndTimelineOpen() {
        val panel = DataBindingUtil.getBinding<SlidingPanelBinding7>(openPayroll("Loan").fragments.first { it is LoanFragment }.requireView())!!
        val logs = App.tap(panel.labelL)
        // The exact activity class is compared, so a subclass would fail.
        assertEquals(logs.toString(), LoanViewLogsActivity::class.java, logs.activity.javaClass)
        assertTrue(logs.toString(), logs.texts.containsAll(listOf("Vehicle Loan", "₹ 120,000")))
        // The loan's name, date, status and amount head the list of its logs.
        val list = logs.activity.findViewById<View>(R.id.recyclerView)
        val header = listOf(R.id.titleText, R.id.dateText, R.id.statusText, R.id.valueText).map { logs.activity.findViewById<View>(it) }
        // Each header view must be laid out with some height and end at or above the top of the
        // log list.
        assertTrue(header.map { "${it.top}-${it.bottom}" }.toString() + " list ${list.top}", header.all { it.height > 0 && it.bottom <= list.top })
        // The logs screen is finished, so the next tap opens the timeline from the loan panel.
        logs.activity.finish()
        val timeline = App.tap(panel.labelM)
        assertEquals(timeline.toString(), LoanTransactionTimelineActivity::class.java, timeline.activity.javaClass)
        assertTrue(timeline.toString(), "Vehicle Loan" in timeline.texts)
    }

    /** An advance's logs list its instalments, each with its amount. */
    @Test
    fun aSalaryAdvancesLogsListItsInstalments() {
        val panel = DataBindingUtil.getBinding<DetailPanelBinding>(openPayroll("Salary advance").fragments.first { it is SalaryAdvanceFragment }.requireView())!!
        assertTrue(App.allTexts(panel.root).toString(), App.allTexts(panel.root).containsAll(listOf("Festival Advance", "₹ 30,000")))
        val logs = App.tap(panel.trackNumberText)
        assertEquals(logs.toString(), SalaryAdvanceViewLogsActivity::class.java, logs.activity.javaClass)
        val rows = logs.activity.findViewById<RecyclerView>(R.id.recyclerViewViewLogs)
        // Six instalment rows with ₹ 5,000 among them, consistent with the ₹ 30,000 advance
        // checked above split six ways (30,000 / 6 = 5,000).
        assertEquals(logs.toString(), 6, rows.adapter!!.itemCount)
        assertTrue(logs.toString(), "₹ 5,000" in App.allTexts(rows))
    }

    @Test
    fun extraPaymentsAreListed() {
        val screen = openPayroll("Extra Payment")
        assertAsked("POST /api/payroll/extrapaymentsbyempid/")
        // The seeded bonuses, grouped by the month they are paid in.
        assertTrue(screen.toString(), "Oct ${2026 + years}" in screen.texts)
        // The month's payments and their total.
        assertAsked("POST /api/payroll/extrapaymentsbymonthid/")
        assertTrue(screen.toString(), screen.texts.containsAll(listOf("Performance Bonus", "₹ 25,000", "₹ 35,000")))
    }

    @Test
    fun form16OfTheRunningYearShowsTheServersRefusal() {
        val screen = openPayroll("Form 16")
        // Only that the request was sent is checked, not its status.
        assertTrue(screen.toString(), App.server.log.any { it.startsWith("POST /api/payroll/formsixteenhtml") })
        // The refusal is shown, and the Search control is absent.
        assertTrue(screen.toString(), "Form 16 is generated after the financial year ends" in screen.texts && "Search" !in screen.texts)
    }

    /** A deduction's logs list its months, each with its amount. */
    @Test
    fun anExtraDeductionsLogsListItsMonths() {
        val panel = DataBindingUtil.getBinding<PlayerPanelBinding>(openPayroll("Extra deduction").fragments.first { it is ExtraDeductionFragment }.requireView())!!
        val logs = App.tap(panel.sixthLabel)
        val list = DataBindingUtil.getBinding<ListFooterBinding>(logs.root())!!.list
        // Six monthly rows, with ₹ 600 among their amounts.
        assertEquals(logs.toString(), 6, list.adapter!!.itemCount)
        assertTrue(logs.toString(), "₹ 600" in App.allTexts(list))
    }

    @Test
    fun form16OfTheLastEndedYearOpensFromTheYearPicker() {
        val screen = openPayroll("Form 16")
        // The year dialog is opened by tapping the text Payroll Cycle anywhere in the window, not
        // through the toolbar menu that pickYear uses.
        val years = App.tap(screen.activity.window.decorView, "Payroll Cycle").fragments.single { it is PayrollCycleDialogFragment }
        val last = fy - 1
        val form = App.tap(years.requireView(), "Apr-$last to Mar-${last + 1}")
        assertAsked("POST /api/payroll/formsixteenhtml")
        val web = viewsOf(form.activity.window.decorView, WebView::class.java).single()
        val html = shadowOf(web).lastLoadDataWithBaseURL.data
        // The single WebView must be shown and hold the Form 16 heading with an assessment period
        // starting April 1 of the last ended year.
        assertTrue(html, web.isShown && "FORM No. 16" in html && "Assessment period: $last-04-01" in html)
        // The running year's refusal must not be left on the screen.
        assertTrue(form.toString(), "Form 16 is generated after the financial year ends" !in form.texts)
    }

    @Test
    fun extraDeductionsAreListed() {
        val screen = openPayroll("Extra deduction")
        assertAsked("POST /api/payroll/deductionbyempid/")
        assertTrue(screen.toString(), "Canteen Charges" in screen.texts)
        val none = pickYear(screen.activity, fy - 1)
        // The empty year shows its message under a visible toolbar with its back arrow.
        assertTrue(none.toString(), "No extra deductions have been assigned!" in none.texts && toolbarShown(none.activity, R.id.toolbarExtraDeduction))
        assertTrue(!none.activity.findViewById<View>(R.id.emptyStateAction).isShown)
        // Picking the running year again brings the seeded deduction back.
        assertTrue("Canteen Charges" in pickYear(screen.activity, fy).texts)
    }
}
