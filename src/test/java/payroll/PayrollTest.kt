package payroll

import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.SlidingPanelBinding3
import app.payroll.ui.PayrollCycleDialogFragment
import app.payroll.ui.PaySlipFragment
import exit.tapRow
import exit.viewsOf
import io.hrms.ixnodor.payroll.view.ViewPaySlipActivity
import org.robolectric.Shadows.shadowOf
import io.hrms.ixnodor.R
import hrserver.int
import hrserver.routes.AttendanceRoutes.now
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.time.YearMonth
import start.App
import start.AppTest
import start.Screen

/** The payroll jobs, each from the start: log in, My Dash, the Payroll tile, then the entry the user taps. */
class PayrollTest : AppTest() {
    private fun open(entry: String): Screen {
        val list = App.openTile("Payroll").activity.findViewById<RecyclerView>(R.id.recyclerView)
        if (entry !in rows(list)) list.scrollToPosition(list.adapter!!.itemCount - 1).also { App.follow() }
        check(rows(list).getValue(entry).performClick()) { entry }
        return App.follow()
    }

    /** Whole years from the seed's financial year (2026-27) to the running one. */
    private val years get() = YearMonth.from(now(App.server.store)).minusMonths(3).year - 2026

    /** The seed's advances, loans, extra payments and deductions lie in FY 2026-27: moved into the running year. */
    @Before
    fun moveSeedToThisYear() = listOf("salaryadvances" to "disbursementyear", "employeeloans" to "disbursementyear",
        "extrapayments" to "disbursementyear", "extradeductions" to "deductionyear")
        .forEach { (table, key) -> App.server.store.table(table).forEach { it.addProperty(key, it.int(key)!! + years) } }

    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }.associateBy { App.allTexts(it).first() }

    private fun assertAsked(vararg requests: String) =
        requests.forEach { r -> assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("$r -> 200") }) }

    @Test
    fun payslipsShowWhatWasCredited() {
        somePayslipOut()
        val screen = open("Payslip")
        assertAsked("GET /api/payroll/getpayrollcycle", "POST /api/payroll/getemployeepayslipdetails/")
        assertTrue(screen.toString(), "Amount credited 💵" in screen.texts && screen.texts.any { it.startsWith("₹ ") })
    }

    @Test
    fun payslipOpensAsTheServerRendersIt() {
        somePayslipOut()
        val slips = open("Payslip").fragments.first { it is PaySlipFragment }
        check(DataBindingUtil.getBinding<SlidingPanelBinding3>(slips.requireView())!!.nextButton.performClick())
        val screen = App.follow()
        assertTrue(screen.toString(), screen.activity is ViewPaySlipActivity)
        assertAsked("POST /api/payroll/salarysliphtml/")
        val html = shadowOf(screen.activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView).lastLoadDataWithBaseURL.data
        assertTrue(html, "Meera" in html)
    }

    @Test
    fun payPackageShowsEachSalaryRevision() {
        val screen = open("Pay package")
        assertAsked("GET /api/payroll/getempsalarychangesdate/1003", "GET /api/payroll/empsalarydetails/5/1003")
        assertTrue(screen.toString(), screen.texts.containsAll(listOf("Assigned CTC 💵", "₹ 866,400", "₹ 745,200")))
    }

    @Test
    fun incomeTaxShowsTheYearsSlabs() {
        val screen = open("Income tax")
        assertAsked("POST /api/payroll/getemployeeincomeslab/")
        assertTrue(screen.toString(), screen.texts.any { it.startsWith("FY ") } && screen.texts.any { it.startsWith("₹ ") })
    }

    @Test
    fun itDeclarationShowsItsWindow() {
        val screen = open("IT Declaration")
        assertAsked("POST /api/payroll/getdeclarationinit", "POST /api/payroll/getemployeeitdeclaration")
        assertTrue(screen.toString(), screen.texts.containsAll(listOf("Declaration window", "OPEN")))
    }

    @Test
    fun taxSheetShowsTheComputedTax() {
        val screen = open("Tax Sheet")
        assertAsked("POST /api/payroll/taxsheet")
        assertTrue(screen.toString(), "₹ 816,000" in screen.texts)
    }

    @Test
    fun salaryAdvancesAreListed() {
        val screen = open("Salary advance")
        assertAsked("POST /api/payroll/advancesalarybyempid/", "GET /api/payroll/advancelogswithdetails/1/1003")
        assertTrue(screen.toString(), "Festival Advance" in screen.texts)
    }

    @Test
    fun loansAreListed() {
        val screen = open("Loan")
        assertAsked("POST /api/payroll/loansbyempid/", "GET /api/payroll/loanlogswithdetails/1/1003")
        assertTrue(screen.toString(), "Vehicle Loan" in screen.texts)
    }

    @Test
    fun extraPaymentsAreListed() {
        val screen = open("Extra Payment")
        assertAsked("POST /api/payroll/extrapaymentsbyempid/")
        // The seeded bonuses, grouped by the month they are paid in.
        assertTrue(screen.toString(), "Oct ${2026 + years}" in screen.texts)
    }

    @Test
    fun form16OfTheRunningYearShowsTheServersRefusal() {
        val screen = open("Form 16")
        assertTrue(screen.toString(), App.server.log.any { it.startsWith("POST /api/payroll/formsixteenhtml") })
        assertTrue(screen.toString(), "Form 16 is generated after the financial year ends" in screen.texts)
    }

    @Test
    fun form16OfTheLastEndedYearOpensFromTheYearPicker() {
        val screen = open("Form 16")
        check(shadowOf(screen.activity).clickMenuItem(R.id.payrollCycleFilter))
        val years = App.follow().fragments.single { it is PayrollCycleDialogFragment }
        val last = fy - 1
        tapRow(years.requireView(), "Apr-$last to Mar-${last + 1}")
        val form = App.follow()
        assertAsked("POST /api/payroll/formsixteenhtml")
        val web = viewsOf(form.activity.window.decorView, WebView::class.java).single()
        val html = shadowOf(web).lastLoadDataWithBaseURL.data
        assertTrue(html, web.isShown && "FORM No. 16" in html && "Assessment period: $last-04-01" in html)
        assertTrue(form.toString(), "Form 16 is generated after the financial year ends" !in form.texts)
    }

    @Test
    fun extraDeductionsAreListed() {
        val screen = open("Extra deduction")
        assertAsked("POST /api/payroll/deductionbyempid/")
        assertTrue(screen.toString(), "Canteen Charges" in screen.texts)
    }
}
