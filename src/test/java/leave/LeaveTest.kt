package leave

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardItemBinding
import app.binding.ToolbarTabsBinding2
import com.google.gson.JsonObject
import io.hrms.ixnodor.R
import io.hrms.ixnodor.track.holidaylist.view.HolidayListFragment
import io.hrms.ixnodor.track.holidaylist.view.HolidayListFragment2
import io.hrms.ixnodor.track.holidaylist.view.NewHolidayListActivity
import io.hrms.ixnodor.track.leavebalance.view.LeaveBalanceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import start.App
import start.AppTest
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The jobs of the leave area, each from the start: log in, My Dash, the tile the user taps. */
class LeaveTest : AppTest() {
    @Test
    fun leaveTileOpensBalanceWhichAsksTheServer() {
        val screen = App.openTile("Leave")
        assertEquals(screen.toString(), LeaveBalanceActivity::class.java, screen.activity.javaClass)
        assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("POST /api/leaves/leavebalance -> 200") })
        // One card per seeded leave, with its balance: days, or for the hourly leave its minutes as hours.
        assertTrue(screen.toString(), screen.texts.containsAll(listOf("Casual Leave", "12", "Sick Leave", "8", "Short Leave", "Apply")))
    }

    @Test
    fun balanceWithoutALeavePolicySaysSo() {
        App.server.store.table("leaves").forEach { it.addProperty("active", 0) }
        val screen = App.openTile("Leave")
        assertTrue(screen.toString(), screen.texts.containsAll(listOf("There is no leave policy assigned yet!",
            "You can only view your leave balance after a policy has been assigned")))
    }

    @Test
    fun holidayListShowsTheYearsHolidays() {
        val screen = App.openTile("Holiday List")
        assertEquals(screen.toString(), NewHolidayListActivity::class.java, screen.activity.javaClass)
        assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("POST /api/leaves/getemployeeholiday/1 -> 200") })
        // Mandatory and optional tabs, each from the seeded holidays of the year.
        val format = DateTimeFormatter.ofPattern("EEE, dd-MM-yyyy")
        val day = { month: Int, d: Int -> LocalDate.now().withMonth(month).withDayOfMonth(d).format(format) }
        assertTrue(screen.toString(), screen.texts.containsAll(listOf("Republic Day", day(1, 26), "Christmas", day(12, 25))))

        // The Mandatory tab's "Holiday" header sorts its list by name, Z to A at the first tap.
        val mandatory = screen.fragments.single { it is HolidayListFragment }.requireView()
        App.tap(mandatory, "Holiday")
        val list = mandatory.findViewById<RecyclerView>(R.id.RecyclerViewMandatoryHoliday)
        val names = (0 until list.childCount).map { DataBindingUtil.getBinding<CardItemBinding>(list.getChildAt(it))!!.subtitle.text.toString() }
        assertTrue(names.toString(), names.size > 1 && names == names.sortedDescending())

        // On both tabs the "Date" header sorts the list by date, latest first at the first tap, earliest first at the next.
        fun tapDateTwice(tab: View, listId: Int) = List(2) {
            App.tap(tab, "Date")
            val rows = tab.findViewById<RecyclerView>(listId)
            (0 until rows.childCount).map { LocalDate.parse(DataBindingUtil.getBinding<CardItemBinding>(rows.getChildAt(it))!!.title.text, format) }
        }
        val onMandatory = tapDateTwice(mandatory, R.id.RecyclerViewMandatoryHoliday)
        val optional = App.tap(screen.activity.binding<ToolbarTabsBinding2>().tabLayout.getTabAt(1)!!.view)
            .fragments.single { it is HolidayListFragment2 }.requireView()
        for ((first, second) in listOf(onMandatory, tapDateTwice(optional, R.id.recyclerViewOptional)))
            assertTrue("$first then $second", first.size > 1 && first == first.sortedDescending() && second == first.reversed())
    }

    @Test
    fun balanceCountsApprovedLeaveOnly() {
        fun sickLeave(status: Int) = App.server.store.insert("leaverequests", "leaverequestid", JsonObject().apply {
            listOf("leaverequesttypeid" to 1, "employeeid" to 1003, "leaveid" to 2, "leavecount" to 3, "requeststatusid" to status)
                .forEach { (k, v) -> addProperty(k, v) }
            addProperty("fromdate", "${java.time.LocalDate.now().year}-01-01")
        })
        sickLeave(2)
        sickLeave(1)
        // Sick Leave: 8 allotted less the 3 days approved; the pending request is not counted yet.
        val screen = App.openTile("Leave")
        assertTrue(screen.toString(), "5" in screen.texts && "8" !in screen.texts)
    }
}
