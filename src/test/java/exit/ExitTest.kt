package exit

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import app.text.AppUtils
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import hrserver.int
import hrserver.str
import io.hrms.ixnodor.R
import io.hrms.ixnodor.dashboard.view.DashboardFragment
import io.hrms.ixnodor.hris.exit.view.ApplyExitRequestActivity
import io.hrms.ixnodor.hris.profile.assets.AssetsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import profile.pick
import start.App
import start.AppTest
import start.Screen

/** Exit and own assets, from the profile card of My Dash. */
class ExitTest : AppTest() {
    private fun profile(): Screen {
        App.loginAs("9876543212")
        App.start().activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.nav_my_dash
        val myDash = App.follow().fragments.single { it is DashboardFragment }
        myDash.requireView().findViewById<View>(R.id.cardViewMyProfile).performClick()
        return App.follow().also { println(it) }
    }

    /** The profile's more menu: "apply for exit". */
    private fun exitForm(): Screen {
        profile().activity.findViewById<View>(R.id.n).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.menu_exit_create))
        return App.follow().also { println(it) }
    }

    @Test
    fun myAssetsAreListed() {
        profile().activity.findViewById<View>(R.id.z).performClick()
        val screen = App.follow()
        println(screen)
        assertEquals(screen.toString(), AssetsActivity::class.java, screen.activity.javaClass)
        assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("GET /api/asset/getemployeeasset/1003/") })
        assertTrue(screen.toString(), screen.texts.any { "Dell Latitude 5440" in it })
        // The asset's attributes, each with its name.
        assertTrue(screen.toString(), screen.texts.containsAll(listOf("Asset ID", "LAP-0042", "Serial number", "DL5440-9X2K")))
    }

    @Test
    fun anExitRequestIsFiledWithTheReasonChosen() {
        val form = exitForm()
        assertEquals(form.toString(), ApplyExitRequestActivity::class.java, form.activity.javaClass)
        assertTrue(form.toString(), "60 days" in form.texts)
        form.activity.findViewById<View>(R.id.firstSection).performClick()
        val sheet = App.follow()
        println(sheet)
        tapRow((sheet.activity as FragmentActivity).supportFragmentManager.findFragmentByTag("ReasontypeList")!!.requireView(), "Better opportunity")
        form.activity.findViewById<EditText>(R.id.noteInput).setText("Moving on")
        form.activity.findViewById<View>(R.id.formSubmitButton).performClick()
        val after = App.follow()
        println(after)
        val row = App.server.store.table("exitrequests").single()
        assertEquals("Better opportunity", row.str("reason"))
        assertEquals(1003, row.int("employeeid"))
        assertEquals("applied successfully", after.toast)
    }

    @Test
    fun anExitRequestOfTheSecondTabIsFiledForAnotherLastDay() {
        val form = exitForm().activity
        form.findViewById<Spinner>(R.id.formSpinner).pick("Termination")
        App.follow()
        form.findViewById<View>(R.id.firstSection).performClick()
        App.follow()
        tapRow((form as FragmentActivity).supportFragmentManager.findFragmentByTag("ReasontypeList")!!.requireView(), "Health reasons")
        form.findViewById<View>(R.id.agreeCheckBox).performClick()
        val day = LocalDate.now().plusDays(20)
        val screen = App.pickDate(form.findViewById(R.id.bodyLayout), day.year, day.monthValue - 1, day.dayOfMonth)
        assertTrue(screen.toString(), AppUtils.formatDateForDisplay(day.toString()) in screen.texts)
        form.findViewById<EditText>(R.id.noteInput).setText("Family needs me")
        form.findViewById<View>(R.id.formSubmitButton).performClick()
        App.follow()
        val row = App.server.store.table("exitrequests").single()
        assertEquals(listOf("Health reasons", 2, day.toString(), day.toString()),
            listOf(row.str("reason"), row.int("reasontypeid"), row.str("requestrevisedate"), row.str("expectedexitdate")))
    }

    @Test
    fun anExitRequestNeedsAReason() {
        val form = exitForm()
        form.activity.findViewById<View>(R.id.formSubmitButton).performClick()
        assertEquals("Please select reason", App.snackbar(form.activity))
        assertTrue(App.server.store.table("exitrequests").isEmpty())
    }
}
