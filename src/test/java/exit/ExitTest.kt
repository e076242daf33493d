/*
 * Tests the own-assets screen and exit requests, both starting from the profile reached through My
 * Dash. profile(), exitForm() and fileExit() come from the package's steps: the first logs in and
 * opens the profile card, the second opens the exit form from the more menu, and the third fills a
 * reason and a note and submits. Asset checks read the screen's texts; exit checks read the single
 * stored exit request, the toast, or the snackbar shown on refusal.
 */
package exit

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import app.text.AppUtils
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import hrserver.int
import hrserver.str
import io.hrms.ixnodor.R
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

/** Exit and own assets, from the profile card of My Dash. */
class ExitTest : AppTest() {
    @Test
    fun myAssetsAreListed() {
        val screen = App.tap(profile().activity.findViewById<View>(R.id.z))
        println(screen)
        assertEquals(screen.toString(), AssetsActivity::class.java, screen.activity.javaClass)
        // The request path must carry employee id 1003 of the logged-in employee.
        assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("GET /api/asset/getemployeeasset/1003/") })
        // A partial match is used, so the asset name may sit inside a longer text.
        assertTrue(screen.toString(), screen.texts.any { "Dell Latitude 5440" in it })
        // The asset's attributes, each with its name.
        assertTrue(screen.toString(), screen.texts.containsAll(listOf("Asset ID", "LAP-0042", "Serial number", "DL5440-9X2K")))
    }

    @Test
    fun anAssetsCheckboxAttributeListsItsOptions() {
        // The stored row is changed before the screen opens, so the screen loads the added
        // attribute.
        val laptop = App.server.store.table("employeeassets").single { it.int("employeeid") == 1003 }
        // The added attribute has two options, in optionorder 1 and 2, and the JSON keys are
        // spelled exactly as the stored rows use them.
        laptop.getAsJsonArray("assetattribute").add(JsonParser.parseString("""{"attributename": "Accessories",
            "categoryattributeid": 2, "inputvaluetypeid": 5, "assetattibuteoption": [
            {"assetattibuteid": 2, "attributeinputoptionid": 1, "optionname": "Charger", "optionorder": 1, "inputvalue": null},
            {"assetattibuteid": 2, "attributeinputoptionid": 2, "optionname": "Bag", "optionorder": 2, "inputvalue": null}]}"""))
        val screen = App.tap(profile().activity.findViewById<View>(R.id.z))
        assertEquals(screen.toString(), AssetsActivity::class.java, screen.activity.javaClass)
        // The options are expected joined in optionorder, for example Charger (1) and Bag (2)
        // giving "Charger, Bag".
        assertTrue(screen.toString(), screen.texts.containsAll(listOf("Accessories", "Charger, Bag")))
    }

    @Test
    fun anExitRequestIsFiledWithTheReasonChosen() {
        // The check runs on the form before the reason and note are filled in.
        val after = fileExit { form ->
            assertEquals(form.toString(), ApplyExitRequestActivity::class.java, form.activity.javaClass)
            assertTrue(form.toString(), "60 days" in form.texts)
        }
        // single() also requires exactly one exit request to have been stored.
        val row = App.server.store.table("exitrequests").single()
        assertEquals("Better opportunity", row.str("reason"))
        assertEquals(1003, row.int("employeeid"))
        assertEquals("applied successfully", after.toast)
    }

    @Test
    fun anExitRequestOfTheSecondTabIsFiledForAnotherLastDay() {
        val form = exitForm().activity
        // Chooses the second request type; the follow lets the form update before the reason is
        // picked.
        form.findViewById<Spinner>(R.id.formSpinner).pick("Termination")
        App.follow()
        App.tap(form.findViewById(R.id.firstSection))
        // The reason list opens as a fragment tagged "ReasontypeList"; "Health reasons" is stored
        // as reasontype 2.
        tapRow((form as FragmentActivity).supportFragmentManager.findFragmentByTag("ReasontypeList")!!.requireView(), "Health reasons")
        // The agreement box is ticked before submitting.
        App.tap(form.findViewById(R.id.agreeCheckBox))
        val day = LocalDate.now().plusDays(20)
        // monthValue runs from 1 to 12, while the date picker's months start at 0, hence the minus
        // 1.
        val screen = App.pickDate(form.findViewById(R.id.bodyLayout), day.year, day.monthValue - 1, day.dayOfMonth)
        assertTrue(screen.toString(), AppUtils.formatDateForDisplay(day.toString()) in screen.texts)
        form.findViewById<EditText>(R.id.noteInput).setText("Family needs me")
        App.tap(form.findViewById(R.id.formSubmitButton))
        val row = App.server.store.table("exitrequests").single()
        // Both stored dates must equal the picked day in ISO form, for example today plus 20 days.
        assertEquals(listOf("Health reasons", 2, day.toString(), day.toString()),
            listOf(row.str("reason"), row.int("reasontypeid"), row.str("requestrevisedate"), row.str("expectedexitdate")))
    }

    @Test
    fun anExitRequestNeedsAReason() {
        val form = exitForm()
        // Submits with no reason chosen, so a snackbar is expected and no row is written.
        App.press(form.activity.findViewById<View>(R.id.formSubmitButton))
        assertEquals("Please select reason", App.snackbar(form.activity))
        assertTrue(App.server.store.table("exitrequests").isEmpty())
    }
}
