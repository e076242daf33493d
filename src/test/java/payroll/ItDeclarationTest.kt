package payroll

import androidx.databinding.DataBindingUtil
import app.binding.ITDeclarationBinding
import app.binding.ITDeclarationFormBinding
import app.binding.TextInputBinding
import hrserver.int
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
}

/** IT Declaration, then the Section 80C group: the form of the year's heads. */
internal fun declarationForm(): ITDeclarationFormBinding {
    val screen = openPayroll("IT Declaration")
    val groups = DataBindingUtil.getBinding<ITDeclarationBinding>(screen.root())!!.recyclerView
    check((0 until groups.childCount).map { groups.getChildAt(it) }.firstOrNull { "Section 80C" in App.allTexts(it) }?.performClick() ?: error(screen))
    return DataBindingUtil.getBinding(App.follow().root())!!
}

internal fun heads(form: ITDeclarationFormBinding) = (0 until form.itemList.childCount)
    .map { DataBindingUtil.getBinding<TextInputBinding>(form.itemList.getChildAt(it))!! }.associateBy { it.viewModel!!.headName }
