/*
 * Checks that a previous employer's entry on Form 12B is saved to the server store's
 * employeeformtwelveb table and shown again when the form is reopened. Each test first gives
 * employee 1003 an April 1 joining date in the running financial year. It then fills the bound
 * inputs and the two date rows, taps save, and reopens the form through form12B to read the fields
 * back.
 */
package payroll

import androidx.databinding.DataBindingUtil
import app.binding.Form12BBindingBase
import hrserver.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import start.App
import start.AppTest

class Form12BTest : AppTest() {
    @Test
    fun aPreviousEmployersIncomeIsStoredAndShown() {
        // Form 12B is for those who joined in the running year.
        App.server.store.employee(1003)!!.addProperty("dateofjoining", "$fy-04-01")
        val form = form12B()
        form.ifscInput.setText("Acme Tools Ltd") // name of employer
        form.dobInput.setText("420000") // gross salary
        App.pickDate(form.rowLayout3, fy - 3, 5, 1) // joined there
        // Both picked dates fall before the April 1 joining date set above, so the earlier job
        // ends before this one starts.
        App.pickDate(form.rowLayout1, fy - 1, 0, 31) // left
        App.tap(form.saveButton)
        // The stored row is looked up by its server key employername, whatever other columns it
        // has.
        assertTrue(App.server.store.table("employeeformtwelveb").any { it.str("employername") == "Acme Tools Ltd" })
        val shown = form12B()
        assertEquals(listOf("Acme Tools Ltd", "420000"), listOf(shown.ifscInput.text.toString(), shown.dobInput.text.toString()))
    }

    @Test
    fun eachMedicalInsuranceAmountKeepsItsOwnValue() {
        App.server.store.employee(1003)!!.addProperty("dateofjoining", "$fy-04-01")
        val form = form12B()
        form.ifscInput.setText("Acme Tools Ltd")
        App.pickDate(form.rowLayout3, fy - 3, 5, 1)
        App.pickDate(form.rowLayout1, fy - 1, 0, 31)
        form.mobileInput.setText("15000"); form.emailInput.setText("25000"); form.bankInput.setText("50000")
        App.tap(form.saveButton)
        val shown = form12B()
        assertEquals(listOf("15000", "25000", "50000"), listOf(shown.mobileInput, shown.emailInput, shown.bankInput).map { it.text.toString() })
        // The reopened form is saved again unchanged, and single fails on zero or several rows, so
        // the second save must update the stored row rather than add one.
        App.tap(shown.saveButton)
        val row = App.server.store.table("employeeformtwelveb").single()
        // Only the second and third amounts are matched to columns here; the first field's column
        // is not read.
        assertEquals(listOf("25000", "50000"), listOf(row.str("miparents"), row.str("miseniorcitizen")))
    }

    /**
     * Opens the Payroll entry Form 12B and takes the data binding of its content root; the !!
     * fails the test if that layout has none.
     */
    private fun form12B() = DataBindingUtil.getBinding<Form12BBindingBase>(openPayroll("Form 12B").root())!!
}
