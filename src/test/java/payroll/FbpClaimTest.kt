package payroll

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.binding.FbpComponentsBinding
import app.payroll.ui.FlexibleBenefitFragment
import hrserver.int
import hrserver.routes.AttendanceRoutes.now
import io.hrms.ixnodor.R
import io.hrms.ixnodor.payroll.view.FbpComponentsActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import start.App
import start.AppTest
import java.time.YearMonth

class FbpClaimTest : AppTest() {
    /** The running month's Fuel & Conveyance claim of [amount] with its bill, submitted. */
    private fun claim(amount: String): FbpComponentsActivity {
        val pager = openPayroll("Flexible benefit").activity.findViewById<ViewPager>(R.id.viewPagerFlexibleBenefit)
        pager.currentItem = (YearMonth.from(now(App.server.store)).monthValue + 8) % 12 // the running month (pages from April)
        val month = App.follow().fragments.first { it is FlexibleBenefitFragment && it.requireArguments().getInt("position") == pager.currentItem }
        val benefits = month.requireView().findViewById<RecyclerView>(R.id.recyclerViewComponents)
        check((0 until benefits.childCount).map { benefits.getChildAt(it) }.first { "Fuel & Conveyance" in App.allTexts(it) }.performClick())
        val claim = App.follow().activity as FbpComponentsActivity
        val form = DataBindingUtil.getBinding<FbpComponentsBinding>(claim.root())!!
        form.editText.setText(amount)
        attachPhoto(claim) { claim.onAddAttachmentClick() }
        check(form.button.performClick())
        return claim
    }

    private fun claims() = App.server.store.table("payrollrequests").filter { it.int("declarationtypeid") == 3 && it.int("employeeid") == 1003 }

    @Test
    fun aClaimWithItsBillIsStoredPending() {
        claim("1200")
        App.follow()
        assertTrue(claims().toString(), claims().any { r -> r.getAsJsonArray("details").any { it.asJsonObject.int("declaredvalue") == 1200 } })
    }

    @Test
    fun aClaimOverTheLimitShowsTheServersMessageAndIsNotStored() {
        val message = App.snackbar(claim("5000"))
        assertTrue(message, message!!.startsWith("Fuel & Conveyance can be claimed up to "))
        assertTrue(claims().toString(), claims().isEmpty())
    }
}
