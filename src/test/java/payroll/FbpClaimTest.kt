package payroll

import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.binding.FbpComponentsBinding
import app.payroll.ui.FlexibleBenefitFragment
import hrserver.int
import hrserver.routes.AttendanceRoutes.now
import io.hrms.ixnodor.R
import io.hrms.ixnodor.payroll.view.FBPViewLogsActivity
import io.hrms.ixnodor.payroll.view.FbpComponentsActivity
import java.time.YearMonth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import start.App
import start.AppTest

class FbpClaimTest : AppTest() {
    /** The running month's Fuel & Conveyance claim of [amount] with its bill, ready to submit; the form and the month's page. */
    private fun claim(amount: String, yearWithNoneFirst: Boolean = false): Pair<FbpComponentsBinding, Fragment> {
        val screen = openPayroll("Flexible benefit")
        if (yearWithNoneFirst) {
            // A year FBP doesn't apply to: its message below the toolbar, from which this year is picked again.
            val none = pickYear(screen.activity, newerRegimeYear())
            assertTrue(none.toString(), "No FBP have been assigned!" in none.texts && toolbarShown(none.activity, R.id.toolbarFlexibleBenefit))
            pickYear(screen.activity, fy)
        }
        val pager = screen.activity.findViewById<ViewPager>(R.id.viewPagerFlexibleBenefit)
        pager.currentItem = (YearMonth.from(now(App.server.store)).monthValue + 8) % 12 // the running month (pages from April)
        val month = App.follow().fragments.first { it is FlexibleBenefitFragment && it.requireArguments().getInt("position") == pager.currentItem }
        val claim = App.tap(month.requireView().findViewById<RecyclerView>(R.id.recyclerViewComponents), "Fuel & Conveyance").activity as FbpComponentsActivity
        val form = DataBindingUtil.getBinding<FbpComponentsBinding>(claim.root())!!
        form.editText.setText(amount)
        attachPhoto(claim) { App.tap(claim.root(), "Add attachment") }
        // The photo is listed by its file name.
        assertTrue(App.allTexts(form.recyclerView).toString(), App.allTexts(form.recyclerView).single().endsWith(".jpeg"))
        return form to month
    }

    private fun claims() = App.server.store.table("payrollrequests").filter { it.int("declarationtypeid") == 3 && it.int("employeeid") == 1003 }

    @Test
    fun aClaimWithItsBillIsStoredPending() {
        val (form, month) = claim("1200", yearWithNoneFirst = true)
        App.tap(form.button)
        assertTrue(claims().toString(), claims().any { r -> r.getAsJsonArray("details").any { it.asJsonObject.int("declaredvalue") == 1200 } })
        // The month's logs list the claim under its component.
        val logs = App.tap(App.clickable(month.requireView())!!)
        assertEquals(logs.toString(), FBPViewLogsActivity::class.java, logs.activity.javaClass)
        assertTrue(logs.toString(), "₹ 1,200" in logs.texts)
    }

    @Test
    fun aClaimOverTheLimitIsRefusedAndOnceCorrectedStoresItsOneBill() {
        val form = claim("5000").first
        val message = tapForSnackbar(form.root.context as Activity, form.button)
        assertTrue(message, message!!.startsWith("Fuel & Conveyance can be claimed up to "))
        assertTrue(claims().toString(), claims().isEmpty())
        // Corrected and sent again: the claim keeps its one bill, not one per submit.
        form.editText.setText("1200")
        App.tap(form.button)
        assertEquals(claims().toString(), 1, claims().single().getAsJsonArray("details").single().asJsonObject.getAsJsonArray("submissiondocs").size())
    }
}
