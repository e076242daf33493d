package start

import io.hrms.ixnodor.loginmodule.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {
    @Test
    fun launcherShowsLoginWhenNobodyIsLoggedIn() {
        val screen = App.start()
        assertTrue(App.server.log.toString(), App.server.log.contains("GET /api/superuser/getallappversion/2/1 -> 200"))
        assertEquals(screen.toString(), LoginActivity::class.java, screen.activity.javaClass)
    }
}
