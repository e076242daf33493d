/*
 * Each test changes the server's store first, then logs in with the same number and starts the
 * app, so the first screen already shows those changes. It then follows taps from My Desk into the
 * notice board, the archive, celebrations and the holiday list. Every step is checked against the
 * Screen that App returns, its activity class and texts, and against the server's request log,
 * which is also the message printed when an assertion fails.
 */
package home

import androidx.recyclerview.widget.RecyclerView
import brireria.BrireRiaFragment
import io.hrms.ixnodor.R
import io.hrms.ixnodor.dashboard.brireria.view.UpcomingCelebrationsActivity
import io.hrms.ixnodor.dashboard.view.ArchivedNoticeListActivity
import io.hrms.ixnodor.dashboard.view.ViewNoticeBoardActivity
import io.hrms.ixnodor.track.holidaylist.view.NewHolidayListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import start.App
import start.AppTest
import java.time.LocalDate

/** My Desk's notices, celebrations and holidays. */
class NoticeTest : AppTest() {
    @Test
    fun aNoticeToAcknowledgeOpensAndIsAcknowledged() {
        // Marks the first seeded notice as needing acknowledgement and keeps it visible until
        // tomorrow. The assertion below expects the app to open on ViewNoticeBoardActivity instead
        // of My Desk because of this.
        App.server.store.table("notices").first().apply { addProperty("isackrequired", true); addProperty("visibleuntil", "${LocalDate.now().plusDays(1)}") }
        App.loginAs("9876543212")
        val screen = App.start()
        println(screen)
        assertEquals(screen.toString(), ViewNoticeBoardActivity::class.java, screen.activity.javaClass)
        // Ignores case here, while the notice-row test below matches "annual town hall"
        // case-sensitively.
        assertTrue(screen.toString(), screen.texts.any { it.contains("annual town hall", ignoreCase = true) })
        // Tapping Acknowledge should post the reaction and lead back to My Desk; the fragment
        // check at the end confirms the return.
        val back = App.tap(screen.activity.window.decorView, "Acknowledge")
        println(back)
        assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("POST /api/trackdashboard/noticereaction -> 200") })
        // single() needs exactly one stored reaction, so a second post for the same notice would
        // also fail this line.
        assertEquals(99, App.server.store.table("noticereactions").single().get("reactionid").asInt)
        assertTrue(back.toString(), back.fragments.any { it is BrireRiaFragment })
    }

    @Test
    fun aNoticeRowOpensTheNotice() {
        App.loginAs("9876543212")
        // Takes the first laid-out row of My Desk's notices list; getChildAt returns null if
        // nothing has been laid out.
        val row = App.start().activity.findViewById<RecyclerView>(R.id.rvNotices).getChildAt(0)
        assertTrue(App.allTexts(row).toString(), App.allTexts(row).containsAll(listOf("Annual town hall", "👍")))
        val notice = App.tap(row)
        println(notice)
        assertEquals(notice.toString(), ViewNoticeBoardActivity::class.java, notice.activity.javaClass)
        assertTrue(notice.toString(), notice.texts.any { it.contains("annual town hall") })
    }

    @Test
    fun theArchiveListsItsNotices() {
        App.loginAs("9876543212")
        // The "View older notices" text is looked for inside the notices RecyclerView itself, so
        // it has to be one of that list's entries.
        val archive = App.tap(App.start().activity.findViewById<RecyclerView>(R.id.rvNotices), "View older notices")
        println(archive)
        assertEquals(archive.toString(), ArchivedNoticeListActivity::class.java, archive.activity.javaClass)
        assertTrue(archive.toString(), "Leave policy update" in archive.texts)
    }

    @Test
    fun myDeskShowsUpcomingHolidaysAndCelebrations() {
        val birthday = LocalDate.now().plusDays(3)
        // Plus three days, then year 1990: the month and day stay upcoming whatever today is, so
        // employee 1002, shown as Ravi Kumar, appears among the coming birthdays.
        App.server.store.employee(1002)!!.addProperty("dateofbirth", birthday.withYear(1990).toString())
        App.loginAs("9876543212")
        val desk = App.start()
        println(desk)
        assertTrue(desk.toString(), desk.texts.any { it.contains("Republic Day") })
        assertTrue(desk.toString(), desk.texts.any { it.startsWith("Ravi Kumar's birthday on") })
        val celebrations = App.tap(desk.activity.findViewById(R.id.viewAllCelebrations))
        assertEquals(celebrations.toString(), UpcomingCelebrationsActivity::class.java, celebrations.activity.javaClass)
        assertTrue(celebrations.toString(), "Ravi Kumar" in celebrations.texts)
        // Taps on the My Desk window kept from before, not on the celebrations screen, to reach
        // the holiday list.
        val list = App.tap(desk.activity.window.decorView, "View all holidays")
        println(list)
        assertEquals(list.toString(), NewHolidayListActivity::class.java, list.activity.javaClass)
        assertTrue(list.toString(), list.texts.any { it.contains("Republic Day") })
    }
}
