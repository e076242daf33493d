package home

import androidx.lifecycle.ViewModelProvider
import app.account.OffersState
import brireria.BrireRiaFragment
import io.hrms.ixnodor.jupiter.promoteaccount.view.JupiterFAQActivity
import io.hrms.ixnodor.jupiter.promoteaccount.view.JupiterPromoteAccActivity
import jupiter.viewmodel.JupiterViewModel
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
        val desk = App.start().fragments.single { it is BrireRiaFragment } as BrireRiaFragment
        val offer = (ViewModelProvider(desk).get(JupiterViewModel::class.java).getOffers().value as OffersState.Success).offer
        assertEquals("Get ₹500 on opening your Jupiter savings account ✨", offer.header)
        desk.onOfferClicked(offer)
        val screen = App.follow()
        println(screen)
        assertEquals(screen.toString(), JupiterPromoteAccActivity::class.java, screen.activity.javaClass)
        assertTrue(screen.toString(), screen.texts.containsAll(listOf(offer.header, "Zero balance account", "Welcome reward", "500")))
        val log = App.server.log.toString()
        assertTrue(log, log.contains("GET /api/jupiteroffer/jupiter-stats/1 -> 200") && log.contains("GET /api/jupiteroffer/jupiter-banner/1/1 -> 200"))
        (screen.activity as JupiterPromoteAccActivity).openFaq()
        val faq = App.follow()
        println(faq)
        assertEquals(faq.toString(), JupiterFAQActivity::class.java, faq.activity.javaClass)
        assertTrue(App.server.log.toString(), App.server.log.contains("GET /api/jupiteroffer/jupiter-fandq/1/1 -> 200"))
    }

    @Test
    fun aPartnerNotificationOpensTheOffer() {
        App.loginAs("9876543212")
        val screen = App.start(mapOf("entityid" to "13"))
        println(screen)
        assertEquals(screen.toString(), JupiterPromoteAccActivity::class.java, screen.activity.javaClass)
        assertTrue(screen.toString(), screen.texts.contains("Get ₹500 on opening your Jupiter savings account ✨"))
    }
}
