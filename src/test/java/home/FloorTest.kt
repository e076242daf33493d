package home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import brireria.BrireRiaFragment
import io.hrms.ixnodor.R
import io.hrms.ixnodor.dashboard.brireria.view.BrireRiaFloorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import start.App
import start.AppTest

/** My Desk's team floor view and a colleague's card. */
class FloorTest : AppTest() {
    private fun myDesk(): View {
        App.loginAs("9876543211")
        return App.start().fragments.single { it is BrireRiaFragment }.requireView()
    }

    @Test
    fun floorViewShowsWhoIsNotClockedIn() {
        val desk = myDesk()
        // Meera's cell on My Desk, among those not clocked in.
        assertEquals(listOf("MI"), App.allTexts(desk.findViewById(R.id.rvNoPunch)))
        val screen = App.tap(desk.findViewById(R.id.thirdSectionLayout))
        println(screen)
        assertEquals(screen.toString(), BrireRiaFloorActivity::class.java, screen.activity.javaClass)
        assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("POST /api/trackdashboard/myfloordesk -> 200") })
        // Meera, Ravi's one colleague in Engineering, has not clocked in: one row in the first tab's list.
        val lists = screen.fragments.map { it.requireView().findViewById<RecyclerView>(R.id.itemList) }
        assertEquals(listOf(1, 0, 0, 0).take(lists.size), lists.map { it.adapter!!.itemCount })
        assertTrue(screen.toString(), "Meera Iyer" in App.allTexts(lists[0]))
        assertTrue(App.tap(lists[0].getChildAt(0)).texts.containsAll(listOf("Meera Iyer", "Software Engineer")))
    }

    @Test
    fun colleagueCardShowsTheirContact() {
        val screen = App.tap(myDesk().findViewById<RecyclerView>(R.id.rvNoPunch).getChildAt(0))
        println(screen)
        assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("GET /api/subscription/empcardinfo/1003 -> 200") })
        assertTrue(screen.toString(), screen.texts.containsAll(listOf("Meera Iyer", "Software Engineer")))
    }
}
