package payroll

import androidx.databinding.DataBindingUtil
import app.binding.HraDetailsBinding
import app.binding.ITDeclarationBinding
import app.binding.ITDeclarationFormBinding
import app.binding.TextInputBinding
import exit.tapRow
import hrserver.int
import io.hrms.ixnodor.payroll.view.hradetails.CititesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import start.App
import start.AppTest

class ItDeclarationTest : AppTest() {
    @Test
    fun aSavedDeclarationIsStoredAndShown() {
        // Saved at once, without approval (createemployeeitdeclaration).
        App.server.store.table("payrollconfig")[0].getAsJsonObject("declarationdate").addProperty("isdeclarationapproval", false)
        val form = declarationForm()
        heads(form).getValue("Public Provident Fund").inputField.setText("60000")
        check(form.submitButton.performClick())
        App.follow()
        val saved = App.server.store.table("employeedeclarations").flatMap { it.getAsJsonArray("details") }.map { it.asJsonObject }
        assertTrue(saved.toString(), saved.any { it.int("taxgroupheadid") == 3 && it.get("declaredvalue").asDouble == 60000.0 })
        assertEquals("60000", heads(declarationForm()).getValue("Public Provident Fund").inputField.text.toString())
    }

    /** House rent: its details open, the city field lists the cities, and the one tapped fills the field. */
    @Test
    fun anHraCityIsPickedFromTheList() {
        check(heads(declarationForm("House Rent Allowance - Sec 10(13A)")).getValue("House Rent Paid").inputField.performClick())
        val hra = App.follow().activity
        val details = DataBindingUtil.getBinding<HraDetailsBinding>(hra.root())!!
        check(details.llParentLay1.performClick())
        val cities = App.follow()
        assertEquals(cities.toString(), CititesActivity::class.java, cities.activity.javaClass)
        assertTrue(cities.toString(), cities.texts.containsAll(listOf("Kolkata", "Mumbai", "New Delhi")))
        tapRow(cities.activity.root(), "Mumbai")
        App.follow()
        assertEquals("Mumbai", details.tvTollChildOne.text.toString())
    }

}

/** IT Declaration, then the [group] (Section 80C unless named): the form of the year's heads. */
internal fun declarationForm(group: String = "Section 80C"): ITDeclarationFormBinding {
    val screen = openPayroll("IT Declaration")
    val groups = DataBindingUtil.getBinding<ITDeclarationBinding>(screen.root())!!.recyclerView
    check((0 until groups.childCount).map { groups.getChildAt(it) }.firstOrNull { group in App.allTexts(it) }?.performClick() ?: error(screen))
    return DataBindingUtil.getBinding(App.follow().root())!!
}

internal fun heads(form: ITDeclarationFormBinding) = (0 until form.itemList.childCount)
    .map { DataBindingUtil.getBinding<TextInputBinding>(form.itemList.getChildAt(it))!! }.associateBy { it.viewModel!!.headName }
