/*
 * Sets the only holiday plan's last date early in the year, then opens the holiday list's Optional
 * tab and its change button. On the change screen it selects Diwali's card and submits, then
 * checks the toast and the one stored leaverequests row.
 */
package leave

import androidx.databinding.DataBindingUtil
import app.binding.ToolbarTabsBinding2
import app.binding.CardItemBinding
import app.binding.ShimmerListBinding3
import hrserver.int
import io.hrms.ixnodor.R
import io.hrms.ixnodor.track.holidaylist.view.HolidayListFragment2
import org.junit.Assert.assertEquals
import org.junit.Test
import start.App
import start.AppTest

/** Choosing optional holidays from the holiday list's Optional tab. */
class OptionalHolidayTest : AppTest() {
    @Test
    fun holidayChosenAfterTheLastDateGoesAsARequest() {
        // single() needs the store to hold exactly one holiday plan.
        App.server.store.table("holidayplans").single().addProperty("lastdateexistingemp", "01-01")
        val list = App.openTile("Holiday List").activity
        val optional = App.tap(list.binding<ToolbarTabsBinding2>().tabLayout.getTabAt(1)!!.view).fragments.single { it is HolidayListFragment2 }
        val change = App.tap(optional.requireView().findViewById(R.id.fabChangeOptional)).activity
        val form = change.binding<ShimmerListBinding3>()
        val rows = (0 until form.recyclerView.childCount).map { DataBindingUtil.getBinding<CardItemBinding>(form.recyclerView.getChildAt(it))!! }
        // Pressing the card toggles Diwali's selection; the retryButton binding is this form's
        // submit.
        App.press(rows.single { it.subtitle.text == "Diwali" }.card)
        val screen = App.tap(form.retryButton)
        assertEquals("Optional holiday request sent successfully", screen.toast)
        // The plan's last date (1 January) has passed, so the choice waits for approval.
        val request = App.server.store.table("leaverequests").single()
        // Status 1 is the pending state, the same value LeaveTest's pending request uses.
        assertEquals(listOf(2, 1003, 1), listOf("leaverequesttypeid", "employeeid", "requeststatusid").map { request.int(it) })
        // Exactly one holiday id is sent, the one for the card pressed.
        assertEquals(8, request.getAsJsonArray("addholidayids").single().asInt)
    }
}
