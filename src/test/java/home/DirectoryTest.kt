/*
 * Logs in, opens the directory tab from the bottom navigation, and checks that the server's
 * directory request succeeded and that colleagues' names and designations are shown. It then taps
 * the toolbar's Search and checks that the search box is laid out with a size and a hint.
 */
package home

import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import io.hrms.ixnodor.R
import org.junit.Assert.assertTrue
import org.junit.Test
import start.App
import start.AppTest
import start.Screen

class DirectoryTest : AppTest() {
    @Test
    fun directoryTabListsTheColleagues() {
        App.loginAs("9876543212")
        val screen = App.tap(App.start().activity.findViewById(R.id.nav_directory))
        println(screen)
        assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("POST /api/subscription/subsriptiongetdirectory -> 200") })
        assertTrue(screen.toString(), screen.texts.containsAll(listOf("Asha Rao", "HR Manager", "Ravi Kumar", "Engineering Lead")))
        // The toolbar's Search opens a box that says what it searches.
        val toolbar = screen.activity.findViewById<Toolbar>(R.id.toolbar)
        App.tap(toolbar, "Search")
        // The SearchView is looked for among the toolbar's direct children after the Search tap;
        // single() fails the test if there is none or more than one.
        val box = (0 until toolbar.childCount).map(toolbar::getChildAt).filterIsInstance<SearchView>().single()
            .findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        assertTrue(Screen(screen.activity).toString(), box.isShown && box.width > 0 && box.height > 0 && box.hint.toString().trim() == "Search employees")
    }
}
