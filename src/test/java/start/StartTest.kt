/*
 * Checks where the app's launch lands against the test server: with nobody logged in it calls the
 * app-version endpoint and stops on LoginActivity, and with an employee logged in it reaches
 * NewDashboardActivity. The second test first builds WorkManager as a device would, through
 * androidx.startup's InitializationProvider, before the app starts.
 */
package start

import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import io.hrms.ixnodor.dashboard.NewDashboardActivity
import io.hrms.ixnodor.loginmodule.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class StartTest : AppTest() {
    @Test
    fun launcherShowsLoginWhenNobodyIsLoggedIn() {
        val screen = App.start()
        assertTrue(App.server.log.toString(), App.server.log.contains("GET /api/superuser/getallappversion/2/1 -> 200"))
        assertEquals(screen.toString(), LoginActivity::class.java, screen.activity.javaClass)
    }

    @Test
    fun loggedInStartReachesMyDeskWithWorkManagerFromTheManifest() {
        // As a host does before the app runs: it creates the manifest's providers, androidx.startup's among them.
        WorkManagerImpl.setDelegate(null)
        // Clearing the delegate first lets the assertion below show that the WorkManager instance
        // came from the provider, bound to the test's application.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "io.hrms.ixnodor.androidx-startup")
        assertSame(App.app, (WorkManager.getInstance(App.app) as WorkManagerImpl).applicationContext)
        App.loginAs("9876543212")
        val screen = App.start()
        assertEquals(screen.toString(), NewDashboardActivity::class.java, screen.activity.javaClass)
    }
}
