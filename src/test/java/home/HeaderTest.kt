/*
 * Logs in, opens the dashboard's drawer by tapping the toolbar's navigation button, and checks
 * that the profile request reached the server. It also checks that the drawer header shows the
 * name and designation from the server's answer.
 */
package home

import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import com.google.android.material.navigation.NavigationView
import io.hrms.ixnodor.R
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import start.App
import start.AppTest

class HeaderTest : AppTest() {
    @Test
    fun drawerHeaderShowsTheProfileFromTheServer() {
        App.loginAs("9876543212")
        val dashboard = App.start().activity
        val drawer = dashboard.findViewById<NavigationView>(R.id.navigationView)
        // The toolbar's navigation button (ActionBarDrawerToggle) opens the drawer.
        val toolbar = dashboard.findViewById<Toolbar>(R.id.toolbar)
        // The navigation button is found as the toolbar's only ImageButton child; single() fails
        // if the toolbar holds none or two.
        val screen = App.tap((0 until toolbar.childCount).map(toolbar::getChildAt).filterIsInstance<ImageButton>().single())
        println(screen)
        assertTrue(App.server.log.toString(), App.server.log.contains("POST /api/employee/empaboutme -> 200"))
        val header = drawer.getHeaderView(0)
        assertEquals("Meera Iyer", header.findViewById<TextView>(R.id.employeeNameTv).text.toString())
        assertEquals("Software Engineer", header.findViewById<TextView>(R.id.employeeDesignationTv).text.toString())
    }
}
