package payroll

import android.view.View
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
    /** The running month's Fuel & Conveyance claim of [amount] with its bill, submitted; the month's page. */
    private fun claim(amount: String): Pair<FbpComponentsActivity, Fragment> {
        val pager = openPayroll("Flexible benefit").activity.findViewById<ViewPager>(R.id.viewPagerFlexibleBenefit)
        pager.currentItem = (YearMonth.from(now(App.server.store)).monthValue + 8) % 12 // the running month (pages from April)
        val month = App.follow().fragments.first { it is FlexibleBenefitFragment && it.requireArguments().getInt("position") == pager.currentItem }
        val benefits = month.requireView().findViewById<RecyclerView>(R.id.recyclerViewComponents)
        check((0 until benefits.childCount).map { benefits.getChildAt(it) }.first { "Fuel & Conveyance" in App.allTexts(it) }.performClick())
        val claim = App.follow().activity as FbpComponentsActivity
        val form = DataBindingUtil.getBinding<FbpComponentsBinding>(claim.root())!!
        form.editText.setText(amount)
        attachPhoto(claim) {
            check((ArrayList<View>().also { claim.window.decorView.findViewsWithText(it, "Add attachment", View.FIND_VIEWS_WITH_TEXT) }.single().parent as View).performClick())
        }
        // The photo is listed by its file name.
        assertTrue(App.allTexts(form.recyclerView).toString(), App.allTexts(form.recyclerView).single().endsWith(".jpeg"))
        check(form.button.performClick())
        return claim to month
    }

    private fun claims() = App.server.store.table("payrollrequests").filter { it.int("declarationtypeid") == 3 && it.int("employeeid") == 1003 }

    @Test
    fun aClaimWithItsBillIsStoredPending() {
        val month = claim("1200").second
        App.follow()
        assertTrue(claims().toString(), claims().any { r -> r.getAsJsonArray("details").any { it.asJsonObject.int("declaredvalue") == 1200 } })
        // The month's logs list the claim under its component.
        check(App.clickable(month.requireView())!!.performClick())
        val logs = App.follow()
        println(logs)
        assertEquals(logs.toString(), FBPViewLogsActivity::class.java, logs.activity.javaClass)
        assertTrue(logs.toString(), "₹ 1,200" in logs.texts)
    }

    @Test
    fun aClaimOverTheLimitShowsTheServersMessageAndIsNotStored() {
        val message = App.snackbar(claim("5000").first)
        assertTrue(message, message!!.startsWith("Fuel & Conveyance can be claimed up to "))
        assertTrue(claims().toString(), claims().isEmpty())
    }
}
