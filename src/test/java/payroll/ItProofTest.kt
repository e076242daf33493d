package payroll

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ITDeclarationBinding
import app.binding.InputBinding2
import app.binding.SubmissionBinding
import hrserver.int
import org.junit.Assert.assertTrue
import org.junit.Test
import start.App
import start.AppTest

class ItProofTest : AppTest() {
    @Test
    fun aProofWithItsBillIsStoredPending() {
        submitProof()
        val sent = App.server.store.table("payrollrequests").filter { it.int("declarationtypeid") == 2 }.flatMap { it.getAsJsonArray("details") }.map { it.asJsonObject }
        assertTrue(sent.toString(), sent.any { it.int("taxgroupheadid") == 3 && it.get("declaredvalue").asDouble == 60000.0 && it.getAsJsonArray("submissiondocs").size() == 1 })
    }
}

/** Meera's proof of 60000 for Public Provident Fund (Section 80C) with a photo of the bill, sent from IT Submission (window open all year). */
internal fun submitProof() {
    App.server.store.table("payrollconfig")[0].getAsJsonObject("submissiondate").apply { // the window open all year
        addProperty("submissionstartmonthid", 4); addProperty("submissionstartday", 1); addProperty("submissionendmonthid", 3); addProperty("submissionendday", 31)
    }
    val groups = DataBindingUtil.getBinding<ITDeclarationBinding>(openPayroll("IT Submission").root())!!.recyclerView
    val proofs = App.tap((0 until groups.childCount).map { groups.getChildAt(it) }.first { "Section 80C" in App.allTexts(it) }).activity
    val form = DataBindingUtil.getBinding<SubmissionBinding>(proofs.root())!!
    (form.secondList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(2, 0) // the user scrolls to the third head
    App.follow()
    val ppf = (0 until form.secondList.childCount).map { DataBindingUtil.getBinding<InputBinding2>(form.secondList.getChildAt(it))!! }
        .firstOrNull { it.fieldModel?.headName == "Public Provident Fund" } ?: error("${form.secondList.childCount} ${App.follow()}")
    ppf.inputField.setText("60000")
    attachPhoto(proofs) { App.tap(ppf.root, "Upload proof") }
    App.tap(form.submitButton)
}
