package start

import io.hrms.ixnodor.splashscreen.view.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import version.ui.VersionInfoFragment

class VersionGateTest : AppTest() {
    @Test
    fun newerServerVersionShowsTheUpdateDialog() {
        App.server.store.releaseAppVersion("9.2.0", false, "New payroll screens")
        val screen = App.start()
        assertEquals(screen.toString(), SplashScreenActivity::class.java, screen.activity.javaClass)
        assertTrue(screen.toString(), screen.fragments.any { it is VersionInfoFragment })
        assertTrue(screen.toString(), screen.texts.containsAll(listOf("New payroll screens", "Update")))
    }

}
