package exit

import android.view.View
import hrserver.int
import hrserver.str
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.exit.view.ApplyExitRequestActivity
import io.hrms.ixnodor.hris.profile.assets.AssetsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import start.App
import start.AppTest

/** Exit and own assets, from the profile card of My Dash. */
class ExitTest : AppTest() {
    @Test
    fun myAssetsAreListed() {
        profile().activity.findViewById<View>(R.id.z).performClick()
        val screen = App.follow()
        println(screen)
        assertEquals(screen.toString(), AssetsActivity::class.java, screen.activity.javaClass)
        assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("GET /api/asset/getemployeeasset/1003/") })
        assertTrue(screen.toString(), screen.texts.any { "Dell Latitude 5440" in it })
    }

    @Test
    fun anExitRequestIsFiledWithTheReasonChosen() {
        val after = fileExit { form ->
            assertEquals(form.toString(), ApplyExitRequestActivity::class.java, form.activity.javaClass)
            assertTrue(form.toString(), "60 days" in form.texts)
        }
        val row = App.server.store.table("exitrequests").single()
        assertEquals("Better opportunity", row.str("reason"))
        assertEquals(1003, row.int("employeeid"))
        assertEquals("applied successfully", after.toast)
    }

    @Test
    fun anExitRequestNeedsAReason() {
        val form = exitForm()
        form.activity.findViewById<View>(R.id.formSubmitButton).performClick()
        assertEquals("Please select reason", App.snackbar(form.activity))
        assertTrue(App.server.store.table("exitrequests").isEmpty())
    }
}
