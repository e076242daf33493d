/*
 * Opens the admin's Team Requests lists, takes the Filter menu item's screen, picks one employee
 * from its bottom sheet and applies. Each test then checks that only that employee's rows remain.
 * filterOf returns the filter activity with its form binding, taken from the first child of the
 * content view. The button helper walks a view tree depth-first and returns the first Button, so
 * the form's first Button is treated as the apply button.
 */
package requests

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.FilterAndSortBindingBase
import hrserver.routes.AttendanceRoutes.json
import hrserver.routes.EmployeeRequestRoutes
import io.hrms.ixnodor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import requests.Approvals.leaveOfMeera
import requests.Approvals.tap
import requests.Approvals.teamList
import start.App
import start.AppTest

/** Asha (admin) filters the team's pending leave to one employee, picked from the company's employees. */
class FilterTest : AppTest() {
    /**
     * Keeps only row texts containing "has requested", so other texts inside the list are not
     * counted as rows.
     */
    private fun rows(list: android.app.Activity) = App.allTexts(list.findViewById<RecyclerView>(R.id.recyclerViewLeaveRequest)).filter { "has requested" in it }
    private fun button(v: View): Button? = v as? Button ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { button(g.getChildAt(it)) } }

    /** The leave list's filter screen and its form. */
    private fun filterOf(list: android.app.Activity): Pair<FragmentActivity, FilterAndSortBindingBase> {
        // Finds the Filter item by its title and clicks it by id through the Robolectric shadow;
        // follow then returns the activity that click starts.
        shadowOf(list).clickMenuItem(App.menuItem(shadowOf(list).optionsMenu, "Filter").itemId)
        val filter = App.follow().activity as FragmentActivity
        return filter to DataBindingUtil.getBinding(filter.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
    }

    @Test
    fun filteringByEmployeeKeepsOnlyTheirRequests() {
        leaveOfMeera()
        // The second leave is moved to employee 1002 by editing the stored row returned, so the
        // list holds two employees' leaves.
        leaveOfMeera().apply { addProperty("employeeid", 1002); addProperty("senderid", 1002) }
        val list = teamList("9876543210", R.id.recycler_view_list_leave, "Leave").activity
        assertEquals(2, rows(list).size)
        val (filter, form) = filterOf(list)
        // Opening the filter screen must have loaded the company's employee list from the server.
        assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("POST /api/subscription/getemployeelist -> 200") })
        // topRow opens the employee picker, a fragment found below by its tag EmployeeList.
        App.tap(form.topRow)
        val sheet = filter.supportFragmentManager.findFragmentByTag("EmployeeList")!!.requireView()
        tap(sheet.findViewById<RecyclerView>(R.id.recyclerViewBottomSheet), "Meera Iyer")
        App.tap(button(form.root)!!)
        // Exactly one row must remain; the expected text keeps the double space the row renders.
        assertEquals(listOf("Meera Iyer has requested a  Casual Leave"), rows(list))
    }

    @Test
    fun filteringBankChangesByEmployeeKeepsOnlyTheirs() {
        // Raises one bank change each for employees 1003 and 1002, with a holder name and account
        // number built from the id, e.g. "9120100" + 1003 gives 91201001003.
        for (id in listOf(1003, 1002)) EmployeeRequestRoutes.raise(App.server.store, 2, id, id, json("comment" to "Salary account moved").apply {
            add("newbankdetail", json("accountholdername" to "Holder $id", "accountnumber" to "9120100$id", "banknameid" to 3, "ifsccode" to "ICIC0000456"))
        })
        val list = teamList("9876543210", R.id.recycler_view_list_employee, "Bank Details").activity
        fun rows() = App.allTexts(list.findViewById<RecyclerView>(R.id.recycler_view)).filter { "has requested" in it }
        assertEquals(2, rows().size)
        val (filter, form) = filterOf(list)
        App.tap(form.topRow)
        tap(filter.supportFragmentManager.findFragmentByTag("EmployeeList")!!.requireView().findViewById<RecyclerView>(R.id.recyclerViewBottomSheet), "Meera Iyer")
        App.tap(button(form.root)!!)
        assertEquals(listOf("Meera Iyer has requested an update to their payroll linked bank account"), rows())
    }

    @Test
    fun applyingAnEmptyFilterAsksForAField() {
        leaveOfMeera()
        val (filter, form) = filterOf(teamList("9876543210", R.id.recycler_view_list_leave, "Leave").activity)
        // Apply with no field chosen must show the snackbar and leave the filter screen open.
        App.press(button(form.root)!!)
        assertEquals("Please select at least one field for filter", App.snackbar(filter))
        assertTrue(!filter.isFinishing)
    }
}
