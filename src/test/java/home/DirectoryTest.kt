package home

import io.hrms.ixnodor.R
import org.junit.Assert.assertTrue
import org.junit.Test
import start.App
import start.AppTest

class DirectoryTest : AppTest() {
    @Test
    fun directoryTabListsTheColleagues() {
        App.loginAs("9876543212")
        val screen = App.tap(App.start().activity.findViewById(R.id.nav_directory))
        println(screen)
        assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("POST /api/subscription/subsriptiongetdirectory -> 200") })
        assertTrue(screen.toString(), screen.texts.containsAll(listOf("Asha Rao", "HR Manager", "Ravi Kumar", "Engineering Lead")))
    }
}
