package exit

import android.view.View
import hrserver.int
import io.hrms.ixnodor.R
import io.hrms.ixnodor.checklist.view.CheckListActivitiesActivity
import io.hrms.ixnodor.checklist.view.CheckListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import start.App
import start.AppTest
import start.Screen

/** Checklists from the Checklist tile: my checklists, a checklist's activities, an activity marked done. */
class ChecklistTest : AppTest() {
    private fun activities(login: String = "9876543212"): Screen {
        val lists = App.openTile("Checklist", login)
        println(lists)
        assertEquals(lists.toString(), CheckListActivity::class.java, lists.activity.javaClass)
        tapRow(lists.activity.window.decorView, "New joiner onboarding")
        return App.follow().also { println(it) }
    }

    @Test
    fun myChecklistsShowTheAssignedOne() {
        val screen = App.openTile("Checklist")
        println(screen)
        assertTrue(App.server.log.toString(), "GET /api/checklist/empchecklist/false -> 200" in App.server.log)
        assertTrue(screen.toString(), "New joiner onboarding" in screen.texts)
    }

    @Test
    fun aChecklistShowsItsActivities() {
        val screen = activities()
        assertEquals(screen.toString(), CheckListActivitiesActivity::class.java, screen.activity.javaClass)
        assertTrue(screen.toString(), screen.texts.containsAll(listOf("Read the employee handbook", "Upload your address proof")))
    }

    @Test
    fun anActivityMarkedDoneIsStored() {
        tapRow(activities().activity.window.decorView, "Read the employee handbook")
        val details = App.follow()
        println(details)
        details.activity.findViewById<View>(R.id.buttonDone).performClick()
        println(App.follow())
        assertTrue(App.server.log.toString(), "PUT /api/checklist/updateactivity/ -> 200" in App.server.log)
        val row = App.server.store.table("empchecklistactivities").single { it.int("empchecklistactivityid") == 1 }
        assertEquals(true, row.get("isdone").asBoolean)
        assertEquals(1003, row.int("isdoneby"))
    }

    @Test
    fun aSharedActivityMarkedDoneCompletesItsTask() {
        tapRow(activities("9876543211").activity.window.decorView, "Set up laptop and accounts for Meera Iyer")
        val details = App.follow()
        println(details)
        assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("GET /api/checklist/getsharedemp") && it.endsWith("200") })
        assertTrue(details.toString(), "Ravi Kumar" in details.texts)
        details.activity.findViewById<View>(R.id.confirmButton).performClick()
        println(App.follow())
        assertTrue(App.server.log.toString(), "PUT /api/checklist/updatesharedactivity/ -> 200" in App.server.log)
        val rows = App.server.store.table("empchecklistactivities").filter { it.int("empchecklistactivityid") in listOf(4, 5) }
        assertTrue(rows.toString(), rows.all { it.get("isdone").asBoolean })
    }
}
