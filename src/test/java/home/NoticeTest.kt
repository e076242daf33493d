package home

import brireria.BrireRiaFragment
import io.hrms.ixnodor.dashboard.view.ViewNoticeBoardActivity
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
        App.server.store.table("notices").first().apply { addProperty("isackrequired", true); addProperty("visibleuntil", "${LocalDate.now().plusDays(1)}") }
        App.loginAs("9876543212")
        val screen = App.start()
        println(screen)
        assertEquals(screen.toString(), ViewNoticeBoardActivity::class.java, screen.activity.javaClass)
        assertTrue(screen.toString(), screen.texts.any { it.contains("annual town hall", ignoreCase = true) })
        (screen.activity as ViewNoticeBoardActivity).acknowledgeNotice()
        val back = App.follow()
        println(back)
        assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("POST /api/trackdashboard/noticereaction -> 200") })
        assertEquals(99, App.server.store.table("noticereactions").single().get("reactionid").asInt)
        assertTrue(back.toString(), back.fragments.any { it is BrireRiaFragment })
    }

    @Test
    fun myDeskShowsUpcomingHolidaysAndCelebrations() {
        val birthday = LocalDate.now().plusDays(3)
        App.server.store.employee(1002)!!.addProperty("dateofbirth", birthday.withYear(1990).toString())
        App.loginAs("9876543212")
        val desk = App.start()
        println(desk)
        assertTrue(desk.toString(), desk.texts.any { it.contains("Republic Day") })
        assertTrue(desk.toString(), desk.texts.any { it.startsWith("Ravi Kumar's birthday on") })
        (desk.fragments.single { it is BrireRiaFragment } as BrireRiaFragment).openCelebrations()
        val celebrations = App.follow()
        assertTrue(celebrations.toString(), "Ravi Kumar" in celebrations.texts)
    }
}
