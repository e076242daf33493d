/*
 * Checks that the partner offer is reached two ways: by tapping My Desk's banner, and by starting
 * the app with a notification's data. The banner path checks the offer screen's two requests and
 * texts, then opens the FAQ by its label. It finally checks that an answer stays hidden until its
 * question is tapped.
 */
package home

import io.hrms.ixnodor.R
import io.hrms.ixnodor.jupiter.promoteaccount.view.JupiterFAQActivity
import io.hrms.ixnodor.jupiter.promoteaccount.view.JupiterPromoteAccActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import start.App
import start.AppTest

/** My Desk's partner banner: the offer, then its benefits, stats and FAQ. */
class JupiterTest : AppTest() {
    @Test
    fun bannerOpensTheOfferWithItsBenefitsAndFaq() {
        App.loginAs("9876543212")
        val desk = App.start()
        val header = "Get ₹500 on opening your Jupiter savings account ✨"
        assertTrue(desk.toString(), header in desk.texts)
        val screen = App.tap(desk.activity.findViewById(R.id.jupiterBanner))
        println(screen)
        assertEquals(screen.toString(), JupiterPromoteAccActivity::class.java, screen.activity.javaClass)
        assertTrue(screen.toString(), screen.texts.containsAll(listOf(header, "Zero balance account", "Welcome reward", "500")))
        val log = App.server.log.toString()
        assertTrue(log, log.contains("GET /api/jupiteroffer/jupiter-stats/1 -> 200") && log.contains("GET /api/jupiteroffer/jupiter-banner/1/1 -> 200"))
        val faq = App.tap(screen.activity.window.decorView, "Frequently asked questions")
        println(faq)
        assertEquals(faq.toString(), JupiterFAQActivity::class.java, faq.activity.javaClass)
        assertTrue(App.server.log.toString(), App.server.log.contains("GET /api/jupiteroffer/jupiter-fandq/1/1 -> 200"))
        // The answer must be absent before the tap, so that the later assertion proves the tap
        // expanded it rather than the list showing everything.
        assertTrue(faq.toString(), "Who can open an account?" in faq.texts && "Every employee of the company." !in faq.texts)
        val answer = App.tap(faq.activity.window.decorView, "Who can open an account?")
        assertTrue(answer.toString(), "Every employee of the company." in answer.texts)
    }

    @Test
    fun aPartnerNotificationOpensTheOffer() {
        App.loginAs("9876543212")
        // The map given to start stands for a notification's payload; with entity id 13 the app
        // opens the offer screen instead of My Desk.
        val screen = App.start(mapOf("entityid" to "13"))
        println(screen)
        assertEquals(screen.toString(), JupiterPromoteAccActivity::class.java, screen.activity.javaClass)
        assertTrue(screen.toString(), screen.texts.contains("Get ₹500 on opening your Jupiter savings account ✨"))
    }
}
