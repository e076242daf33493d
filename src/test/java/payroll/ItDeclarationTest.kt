/*
 * Exercises the IT Declaration screen: a head amount saved and shown again, an amount over a
 * head's limit refused by the server, a rent row entered on the HRA detail screen, and a submit
 * with nothing changed. declarationForm opens a group's form from the screen's list, and heads
 * maps that form's rows by head name; both are top level so other test files use them too. Tests
 * that turn isdeclarationapproval off expect the save to land in employeedeclarations, while the
 * refused and unchanged cases check that payrollrequests also stays empty.
 */
package payroll

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.HraDetailsBinding
import app.binding.ITDeclarationBinding
import app.binding.ITDeclarationFormBinding
import app.binding.TextInputBinding
import hrserver.int
import hrserver.routes.AttendanceRoutes.APPROVED
import hrserver.routes.AttendanceRoutes.json
import com.whiteelephant.monthpicker.MonthPickerDialog
import org.robolectric.shadows.ShadowDialog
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
        App.tap(form.submitButton)
        // Collects the details of every stored batch, so the check holds however many batches the
        // save created.
        val saved = App.server.store.table("employeedeclarations").flatMap { it.getAsJsonArray("details") }.map { it.asJsonObject }
        // The Public Provident Fund head is expected under taxgroupheadid 3, with its value read
        // as a double.
        assertTrue(saved.toString(), saved.any { it.int("taxgroupheadid") == 3 && it.get("declaredvalue").asDouble == 60000.0 })
        assertEquals("60000", heads(declarationForm()).getValue("Public Provident Fund").inputField.text.toString())
    }

    @Test
    fun anAmountOverTheHeadsLimitShowsTheServersMessageAndIsNotStored() {
        val form = declarationForm("Section 80D - Medical Insurance")
        heads(form).getValue("Medical Insurance - Self and Family").inputField.setText("30000")
        // The form's context is cast to the activity the snackbar is read from.
        assertEquals("Medical Insurance - Self and Family can be at most 25000", tapForSnackbar(form.root.context as Activity, form.submitButton))
        // Neither a direct save nor an approval request may have been written.
        assertTrue(App.server.store.table("employeedeclarations").isEmpty() && App.server.store.table("payrollrequests").isEmpty())
    }

    @Test
    fun anHraRentRowIsSavedAndShownAgain() {
        App.server.store.table("payrollconfig")[0].getAsJsonObject("declarationdate").addProperty("isdeclarationapproval", false)
        val form = declarationForm("House Rent Allowance - Sec 10(13A)")
        // Tapping the House Rent Paid field opens a separate screen whose binding holds the rent
        // row's inputs.
        val details = App.tap(heads(form).getValue("House Rent Paid").inputField).activity
        val hra = DataBindingUtil.getBinding<HraDetailsBinding>(details.root())!!
        // The end month before the start month: the code's own message.
        assertEquals("Please select start date first", App.tap(hra.llBottomLayoutTwo).toast)
        // The start month is picked first, and the end picker then opens at that month, so start
        // and end fall in the same month.
        pickMonth(hra.rlHraHeader)
        pickMonth(hra.llBottomLayoutTwo)
        val cities = App.tap(hra.llParentLay1).activity
        App.tap(cities.window.decorView, "Mumbai")
        assertEquals("Mumbai", hra.tvTollChildOne.text.toString())
        profile.assertCaption(hra.spinnerHra, "City type")
        hra.spinnerHra.setSelection(1) // Metro
        hra.tieTollGateChildThree.setText("8000")
        val list = App.tap(hra.hra).activity
        // The rent list is confirmed through its Lock entry before the declaration is submitted.
        App.tap(list.root(), "Lock")
        App.tap(form.submitButton)
        // mapNotNull skips details that have no hradetails, so only rent rows from every stored
        // batch are gathered.
        val rows = App.server.store.table("employeedeclarations").flatMap { it.getAsJsonArray("details") }
            .mapNotNull { it.asJsonObject.getAsJsonObject("hradetails") }.flatMap { it.getAsJsonArray("hra") }.map { it.asJsonObject }
        // Exactly one rent row is expected, holding the 8000 entered.
        assertEquals(rows.toString(), listOf(8000), rows.map { it.int("monthamount") })
        val shown = App.tap(heads(declarationForm("House Rent Allowance - Sec 10(13A)")).getValue("House Rent Paid").inputField)
        // Reopening the form and tapping the same field must show the stored 8000 on the detail
        // screen.
        assertTrue(shown.toString(), "8000" in shown.texts)
    }

    @Test
    fun submittingWithTheStoredRentRowsUntouchedSendsNothing() {
        val row = json("emphradetailid" to 1, "monthamount" to 8000, "startdate" to "$fy-04-01", "enddate" to "$fy-06-30", "cityid" to 1, "payrolltagid" to 1)
        // A stored, approved batch whose one rent row runs April to June at 8000 a month, giving
        // the declared 24000 (8000 × 3).
        App.server.store.table("employeedeclarations") += json("employeedeclarationbatchid" to 90, "employeeid" to 1003, "payrollcycledurationid" to fy,
            "declarationtypeid" to 1, "addeddate" to "$fy-04-01 00:00:00", "details" to listOf(json("taxgroupheadid" to 1, "requeststatusid" to APPROVED,
                "declaredvalue" to 24000, "hradetails" to json("hra" to listOf(row)))))
        val form = declarationForm("House Rent Allowance - Sec 10(13A)")
        assertEquals("No data are changed to submit", App.tap(form.submitButton).toast)
        // Neither an approval request nor a second declaration batch is written.
        assertTrue(App.server.store.table("payrollrequests").isEmpty() && App.server.store.table("employeedeclarations").size == 1)
    }

    /** Taps [field] and takes the month the picker opens at (the start's, or this month). */
    private fun pickMonth(field: View) {
        App.tap(field)
        (ShadowDialog.getLatestDialog() as MonthPickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        App.follow()
    }
}

/** IT Declaration, then the [group] (Section 80C unless named): the form of the year's heads. */
internal fun declarationForm(group: String = "Section 80C"): ITDeclarationFormBinding {
    val screen = openPayroll("IT Declaration")
    val groups = DataBindingUtil.getBinding<ITDeclarationBinding>(screen.root())!!.recyclerView
    // Only the recycler's attached child rows are searched; the first whose texts contain group is
    // tapped, and if none does the test fails with the screen's description.
    return DataBindingUtil.getBinding(App.tap((0 until groups.childCount).map { groups.getChildAt(it) }.firstOrNull { group in App.allTexts(it) } ?: error(screen)).root())!!
}

/**
 * Only the list's attached rows are mapped, and rows sharing a head name keep the last one, since
 * associateBy overwrites earlier keys.
 */
internal fun heads(form: ITDeclarationFormBinding) = (0 until form.itemList.childCount)
    .map { DataBindingUtil.getBinding<TextInputBinding>(form.itemList.getChildAt(it))!! }.associateBy { it.viewModel!!.headName }
