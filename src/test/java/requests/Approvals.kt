package requests

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import hrserver.int
import hrserver.routes.AttendanceRoutes.json
import hris.requestcenter.pending.PendingRequestFragment
import io.hrms.ixnodor.R
import start.App
import start.Screen

/** The approvals steps: the Request Center opened from the drawer, a list to act on, a row tapped, a confirmation answered. */
object Approvals {
    /** [login] opens the drawer (the toolbar's navigation button) and taps its Request Center (its Pending tab shows the user's own requests). */
    fun requestCenter(login: String): Screen {
        App.loginAs(login)
        return App.drawer(App.start().activity, "Request Center")
    }

    /** The Pending tab's list of each section's cards. */
    private val SECTIONS = mapOf(2 to R.id.recycler_view_list_employee, 3 to R.id.recycler_view_list_attendance, 4 to R.id.recycler_view_list_leave,
        5 to R.id.recycler_view_list_expense, 7 to R.id.recycler_view_list_payroll, 9 to R.id.recycler_view_list_assets)

    /** [login] (Ravi, a manager, unless told) taps the Team Requests card [name] of [section]: the pending list [screen] to act on. */
    fun listToAct(screen: Class<*>, section: Int, name: String, login: String = "9876543211"): Screen =
        teamList(login, SECTIONS.getValue(section), name).also { check(it.activity.javaClass == screen) { "$name opens $it" } }

    /** [login] opens the Request Center and picks "Team Requests" in the Pending tab's spinner: the requests to act on. */
    fun teamRequests(login: String): Screen {
        pending(requestCenter(login)).findViewById<android.widget.Spinner>(R.id.xml_spinner_view).setSelection(1)
        return App.follow()
    }

    /** [login] opens the list of the Team Requests card [list] (a Pending tab recycler) row [row]. */
    fun teamList(login: String, list: Int, row: String): Screen = tap(pending(teamRequests(login)).findViewById<RecyclerView>(list), row)

    /** Meera's pending regularization of yesterday, as AttendanceRoutes stores one. */
    fun regularizationOfMeera(): Int {
        val day = java.time.LocalDate.now().minusDays(1).toString()
        return App.server.store.insert("attendancerequests", "requestid", json("employeeid" to 1003, "senderid" to 1003, "requesttypeid" to 3,
            "requeststatusid" to 1, "reqaddeddate" to "$day 19:00", "attendancerequest" to listOf(mapOf("shiftdate" to day,
                "intime" to "09:30:00", "indate" to day, "outtime" to "18:30:00", "outdate" to day, "comment" to "Forgot to punch")))).int("requestid")!!
    }

    /** Meera's pending casual leave, as LeaveRoutes stores an applied one. */
    fun leaveOfMeera() = App.server.store.insert("leaverequests", "leaverequestid", json(
        "leaverequesttypeid" to 1, "employeeid" to 1003, "senderid" to 1003, "leaveid" to 1, "leavename" to "Casual Leave",
        "leavetypeid" to 11, "leavecategoryid" to 1, "leavepolicyid" to 1, "fromdatetime" to "2026-12-21 00:00:00", "todatetime" to "2026-12-21 00:00:00",
        "fromdate" to "2026-12-21", "todate" to "2026-12-21", "leavestarttypeid" to 1, "leaveendtypeid" to 1, "leavecount" to 1,
        "comment" to "Family function", "requeststatusid" to 1, "reqaddeddate" to "2026-12-17T09:00"))

    /** The Pending tab's view on [screen]. */
    fun pending(screen: Screen): View = screen.fragments.single { it is PendingRequestFragment }.requireView()

    /** Taps the row of the list [list] showing [text]. */
    fun tap(activity: Activity, list: Int, text: String) = tap(activity.findViewById<RecyclerView>(list), text)

    fun tap(grid: RecyclerView, text: String): Screen = App.tap(App.clickable(row(grid, text)) ?: error("No tap on row $text"))

    fun row(grid: RecyclerView, text: String) = (0 until grid.childCount).map { grid.getChildAt(it) }
        .firstOrNull { row -> App.allTexts(row).any { text in it } } ?: error("No row $text in ${App.allTexts(grid)}")

    /** Taps the approve icon ([icon] of the request strip) of the row of the list [list] showing [text] and answers Yes. */
    fun approve(activity: Activity, list: Int, text: String, icon: Int = R.id.row_image_start): Screen {
        val icon = row(activity.findViewById(list), text).findViewById<View>(icon)
        check(icon.visibility == View.VISIBLE) { "approve icon hidden" }
        return confirm(icon)
    }

    /** The shown button labelled [text] (the action names the server sends, for buttons without ids). */
    fun button(activity: Activity, text: String): View =
        activity.window.decorView.touchables.first { it is android.widget.TextView && it.text == text && it.isShown }

    /** The words on the action buttons [activity] shows. */
    fun actions(activity: Activity): List<String> =
        activity.window.decorView.touchables.filter { it is MaterialButton && it.isShown }.map { (it as MaterialButton).text.toString() }

    /** Taps the button [button] and answers Yes. */
    fun confirm(activity: Activity, button: Int): Screen = confirm(activity.findViewById<View>(button))

    fun confirm(button: View): Screen {
        (App.tap(button).dialogs.last() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        return App.follow()
    }
}
