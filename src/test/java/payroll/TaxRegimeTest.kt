/*
 * Checks that saving the tax regime for the last page of the income tax pager adds a row to the
 * server's taxregimes table and marks that year's slabs Active on the screen the app returns to.
 * The test first removes any existing row, then opens the last page and follows its fragment to
 * the chooser, saves, and confirms the dialog.
 */
package payroll

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.binding.ChooseTaxRegimeBinding
import app.payroll.ui.IncomeTaxSlabFragment
import hrserver.int
import io.hrms.ixnodor.R
import io.hrms.ixnodor.payroll.view.ChooseTaxRegimeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import start.App
import start.AppTest

class TaxRegimeTest : AppTest() {
    @Test
    fun choosingATaxRegimeIsStoredAndShown() {
        val regimes = App.server.store.table("taxregimes") // none chosen yet for the running year
        // Removing the row first lets the later any() check prove that the save added it; that
        // check reads this same table object.
        regimes.removeIf { it.int("employeeid") == 1003 && it.int("payrollcycledurationid") == fy }
        val pager = openPayroll("Income tax").activity.findViewById<ViewPager>(R.id.pager)
        // With 3 pages, for example, count - 1 is index 2, the last page.
        pager.currentItem = pager.adapter!!.count - 1 // the pages run from the oldest year to the running one
        val slabs = App.follow().fragments.first { it is IncomeTaxSlabFragment && it.requireArguments().getInt("position") == pager.currentItem }
        val chooser = App.tap(slabs.requireView().findViewById<View>(R.id.textView))
        assertTrue(chooser.toString(), chooser.activity is ChooseTaxRegimeActivity)
        val save = DataBindingUtil.getBinding<ChooseTaxRegimeBinding>(chooser.root())!!.saveButton
        App.tap(save)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val screen = App.follow()
        assertTrue(regimes.toString(), regimes.any { it.int("employeeid") == 1003 && it.int("payrollcycledurationid") == fy })
        assertTrue(screen.toString(), "Tax slabs (2019-20) Active" in screen.texts)
    }
}
