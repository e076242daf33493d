package review

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.ResponseDetailsBinding
import app.binding.ReviewDetailBinding
import app.binding.EmployeeSelfReviewListBinding
import androidx.fragment.app.FragmentActivity
import org.robolectric.Shadows.shadowOf
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import exit.tapRow
import exit.viewsOf
import hrserver.int
import io.hrms.ixnodor.R
import io.hrms.ixnodor.reviews.view.EmployeePreferencesActivity
import io.hrms.ixnodor.reviews.view.EmployeeSelfReviewListActivity
import io.hrms.ixnodor.reviews.view.EmployeeUnderReviewListActivity
import io.hrms.ixnodor.reviews.view.FormParticipantsActivity
import io.hrms.ixnodor.reviews.view.ResponseDetailsActivity
import io.hrms.ixnodor.reviews.view.ReviewDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import start.App
import start.AppTest
import start.Screen

/** 360° reviews from their tile: the dashboard's four cards (my reviews, results, whom I review, preferences). */
class ReviewTest : AppTest() {
    private fun card(index: Int, login: String = "9876543212"): Screen {
        val dashboard = App.openTile("360\u00b0 reviews", login)
        viewsOf(dashboard.activity.window.decorView, CardView::class.java)[index].performClick()
        return App.follow().also { println(it) }
    }

    @Test
    fun myOpenReviewsAreListedAndTheFormSubmitted() {
        val list = card(0)
        assertEquals(list.toString(), EmployeeSelfReviewListActivity::class.java, list.activity.javaClass)
        assertTrue(App.server.log.toString(), "POST /api/perform/getemployeereview -> 200" in App.server.log)
        assertTrue(list.toString(), list.texts.containsAll(listOf("Jan 2026 - Dec 2026", "Annual review")))
        tapRow(list.activity.window.decorView, "Meera Iyer")
        val form = App.follow()
        println(form)
        assertEquals(form.toString(), ReviewDetailActivity::class.java, form.activity.javaClass)
        check(DataBindingUtil.getBinding<ReviewDetailBinding>(form.activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.submitButton.performClick())
        println(App.follow())
        val detail = App.server.store.table("empreviewdetails").single { it.int("empreviewdetailid") == 1 }
        assertEquals(3, detail.int("statusid"))
    }

    /** The cycle under the title opens the cycles; a tap on another lists that cycle's reviews (none open in 2025). */
    @Test
    fun anotherCyclesReviewsAreListed() {
        val list = card(0)
        check(DataBindingUtil.getBinding<EmployeeSelfReviewListBinding>(list.activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.tvSubHeading.performClick())
        val sheet = (App.follow().activity as FragmentActivity).supportFragmentManager.findFragmentByTag("Perform Cycle")!!
        assertTrue(App.allTexts(sheet.requireView()).toString(), App.allTexts(sheet.requireView()).containsAll(listOf("Jan 2026 - Dec 2026", "Jan 2025 - Dec 2025")))
        tapRow(sheet.requireView(), "Jan 2025 - Dec 2025")
        val after = App.follow()
        assertTrue(after.toString(), "Jan 2025 - Dec 2025" in after.texts && "Annual review" !in after.texts)
    }

    /** The filter lists the form statuses; a tap on "Released" lists only released reviews (none yet this cycle). */
    @Test
    fun theStatusFilterListsTheReviewsOfThatStatus() {
        val list = card(0)
        shadowOf(list.activity).clickMenuItem(R.id.menu_self_review_filter)
        val sheet = (App.follow().activity as FragmentActivity).supportFragmentManager.findFragmentByTag("Status List")!!
        assertTrue(App.allTexts(sheet.requireView()).toString(), App.allTexts(sheet.requireView()).containsAll(listOf("Open", "Released")))
        val asked = App.server.log.count { it.startsWith("POST /api/perform/getemployeereview") }
        tapRow(sheet.requireView(), "Released")
        val after = App.follow()
        assertTrue(App.server.log.toString(), App.server.log.count { it.startsWith("POST /api/perform/getemployeereview") } > asked)
        assertTrue(after.toString(), "Annual review" !in after.texts)
    }

    @Test
    fun aFormWithARequiredQuestionUnansweredShowsTheServersMessageAndIsNotSubmitted() {
        App.server.store.table("reviewforms")[0].addProperty("skiprating", false) // ratings required
        tapRow(card(0).activity.window.decorView, "Meera Iyer")
        val form = App.follow().activity
        check(DataBindingUtil.findBinding<ReviewDetailBinding>(form.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.submitButton.performClick())
        assertEquals("Please answer: How good is the quality of the work delivered?", App.snackbar(form))
        assertEquals(1, App.server.store.table("empreviewdetails").single { it.int("empreviewdetailid") == 1 }.int("statusid"))
    }

    private fun responses(): Screen {
        val list = card(1)
        // Meera's released form is of the previous cycle: the arrow to the next cycle in the list.
        viewsOf(list.activity.window.decorView, ImageButton::class.java)[1].performClick()
        println(App.follow())
        tapRow(list.activity.window.decorView, "Annual review")
        return App.follow().also { println(it) }
    }

    @Test
    fun releasedResultsShowVotesAndComments() {
        val responses = responses()
        assertEquals(responses.toString(), ResponseDetailsActivity::class.java, responses.activity.javaClass)
        assertTrue(App.server.log.toString(), "GET /api/perform/getformdetailedview/3/1 -> 200" in App.server.log)
        // The first question with its submitted votes: Meera's and Ravi's.
        assertTrue(responses.toString(), responses.texts.containsAll(listOf("How good is the quality of the work delivered?", "2")))
        // The box above the votes (source 1 of its binding) asks to "Select a question": the questions under their sections.
        viewsOf(responses.activity.window.decorView, RelativeLayout::class.java)[0].performClick()
        App.follow()
        val list = DataBindingUtil.findBinding<ResponseDetailsBinding>(responses.activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.rvReviewRatings
        assertTrue(App.allTexts(list).toString(), App.allTexts(list).containsAll(listOf("Collaboration", "Q3.", "What should continue, and what should change?")))
    }

    @Test
    fun aQuestionsVotesAndCommentsListTheSubmittedAnswers() {
        val screen = responses()
        val binding = DataBindingUtil.findBinding<ResponseDetailsBinding>(screen.activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        binding.tvAllComments.performClick()
        val votes = App.follow()
        println(votes)
        assertTrue(App.server.log.toString(), "GET /api/perform/seeallvotes/3/1 -> 200" in App.server.log)
        assertTrue(votes.toString(), votes.texts.containsAll(listOf("Meera Iyer", "Ravi Kumar")))
        binding.respondentTitle.performClick()
        val comments = App.follow()
        println(comments)
        assertTrue(App.server.log.toString(), "GET /api/perform/seeallcomment/3/1 -> 200" in App.server.log)
        assertTrue(comments.toString(), comments.texts.containsAll(listOf("Steady, careful work.", "Consistently high quality.")))
    }

    @Test
    fun theColleaguesIReviewAreListed() {
        val screen = card(2, "9876543211")
        assertEquals(screen.toString(), EmployeeUnderReviewListActivity::class.java, screen.activity.javaClass)
        assertTrue(screen.toString(), "Meera Iyer" in screen.texts)
    }

    @Test
    fun myPreferencesListWhoReviewsMe() {
        val screen = card(3)
        assertEquals(screen.toString(), EmployeePreferencesActivity::class.java, screen.activity.javaClass)
        assertTrue(App.server.log.toString(), "POST /api/perform/getemployeepreference -> 200" in App.server.log)
        assertTrue(screen.toString(), "Ravi Kumar" in screen.texts)
    }

    @Test
    fun aFormsParticipantsAreListed() {
        card(0).activity.findViewById<View>(R.id.layoutProgress).performClick()
        val screen = App.follow()
        println(screen)
        assertEquals(screen.toString(), FormParticipantsActivity::class.java, screen.activity.javaClass)
        assertTrue(App.server.log.toString(), "POST /api/perform/getformparticipant/ -> 200" in App.server.log)
        assertTrue(screen.toString(), screen.texts.containsAll(listOf("Meera Iyer", "Ravi Kumar")))
    }
}
