package review

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.binding.EmployeeSelfReviewListBinding
import app.binding.ResponseDetailsBinding
import app.binding.ReviewDetailBinding
import hrserver.int
import hrserver.str
import io.hrms.ixnodor.R
import io.hrms.ixnodor.reviews.view.EmployeePreferencesActivity
import io.hrms.ixnodor.reviews.view.EmployeeSelfReviewListActivity
import io.hrms.ixnodor.reviews.view.FormParticipantsActivity
import io.hrms.ixnodor.reviews.view.ResponseDetailsActivity
import io.hrms.ixnodor.reviews.view.ReviewDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import start.App
import start.AppTest
import start.Screen

/** 360° reviews from their tile: the dashboard's four cards (my reviews, results, whom I review, who reviews me). */
class ReviewTest : AppTest() {
    private fun card(label: String, login: String = "9876543212"): Screen {
        val dashboard = App.openTile("360\u00b0 reviews", login)
        return App.tap(dashboard.activity.window.decorView, label).also { println(it) }
    }

    private fun root(screen: Screen): View = screen.activity.window.decorView

    /** Recreates the screen on top, as the system does when the phone is turned. */
    private fun turnThePhone() {
        @Suppress("UNCHECKED_CAST")
        (App::class.java.getDeclaredField("activities").apply { isAccessible = true }.get(App) as List<ActivityController<*>>).last().recreate()
    }

    private fun form(screen: Screen): ReviewDetailBinding {
        assertEquals(screen.toString(), ReviewDetailActivity::class.java, screen.activity.javaClass)
        return DataBindingUtil.findBinding(screen.activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
    }

    private fun status(detail: Int) = App.server.store.table("empreviewdetails").single { it.int("empreviewdetailid") == detail }.int("statusid")

    private fun answers(detail: Int) = App.server.store.table("reviewfeedbacks").filter { it.int("empreviewdetailid") == detail }
        .sortedBy { it.int("reviewquestionid") }.map { listOf(it.int("rating"), it.int("questioninputoptionid"), it.str("feedback")) }

    /**
     * From the review list, opens the form in the row showing [row] and answers each question (every star of the
     * rating tapped in turn, ending at 4; the option "Mostly"; a comment each), saves a draft, reopens it with the
     * answers shown, submits it from its last question, and reopens it read only. Each tap fails if the form locks.
     */
    private fun answerSaveAndSubmit(list: Screen, row: String, detail: Int) {
        var screen = App.tap(root(list), row)
        var b = form(screen)
        assertTrue(screen.toString(), screen.texts.containsAll(listOf("Annual review - Meera Iyer", "How good is the quality of the work delivered?")))
        for (star in listOf(b.star1, b.star2, b.star3, b.star4, b.star5, b.star4)) App.tap(star)
        b.editText.setText("Careful work.")
        screen = App.tap(b.nextIcon)
        assertTrue(screen.toString(), screen.texts.containsAll(listOf("Are commitments met on time?", "Always", "Mostly", "Rarely")))
        App.tap(root(screen), "Mostly")
        b.editText.setText("Mostly on time.")
        App.tap(b.nextIcon)
        b.editText.setText("Keep sharing design notes.")
        App.tap(b.saveText)
        assertEquals(2, status(detail))
        val given = listOf(listOf(4, null, "Careful work."), listOf(null, 2, "Mostly on time."), listOf(null, null, "Keep sharing design notes."))
        assertEquals(given, answers(detail))

        b = form(App.tap(root(list), row))
        assertEquals(listOf(true, true, true, true, false), listOf(b.star1, b.star2, b.star3, b.star4, b.star5).map { it.isSelected })
        assertEquals("Careful work.", b.editText.text.toString())
        App.tap(b.nextIcon)
        assertTrue(b.option2.isShown && b.option2.isSelected && b.option2.text == "Mostly" && !b.option1.isSelected)
        App.tap(b.nextIcon)
        App.tap(b.submitButton)
        assertEquals(3, status(detail))
        assertEquals(given, answers(detail))

        screen = App.tap(root(list), row)
        b = form(screen)
        assertTrue(screen.toString(), "Careful work." in screen.texts)
        assertFalse(b.submitButton.isShown || b.saveText.isShown || b.editText.isShown || b.star1.isEnabled)
    }

    @Test
    fun myOpenReviewIsAnsweredSavedAsADraftThenSubmitted() {
        val list = card("My reviews")
        assertEquals(list.toString(), EmployeeSelfReviewListActivity::class.java, list.activity.javaClass)
        assertTrue(list.toString(), list.texts.containsAll(listOf("Jan 2026 - Dec 2026", "Annual review", "Meera Iyer")))
        answerSaveAndSubmit(list, "Meera Iyer", 1)
    }

    /** A comment typed on the second question stays when a tap on the form's title goes back to the first. */
    @Test
    fun aCommentStaysWhenTheTitleLeadsBackToTheFirstQuestion() {
        val screen = App.tap(root(card("My reviews")), "Meera Iyer")
        val b = form(screen)
        App.tap(b.nextIcon)
        b.editText.setText("Mostly on time.")
        // The title row above the question (the binding's unnamed view 2) takes the user to the first question.
        App.tap(b.javaClass.getDeclaredField("mboundView2").apply { isAccessible = true }.get(b) as View)
        App.tap(b.saveText)
        assertTrue(answers(1).toString(), answers(1).any { it[2] == "Mostly on time." })
    }

    /** Only cycles of another kind than the employees' own reviews: My reviews says there are none. */
    @Test
    fun myReviewsWithoutACycleOfTheirKindSayThereAreNone() {
        App.server.store.table("performcycles").forEach { it.addProperty("performcycletypeid", 1) }
        val list = card("My reviews")
        assertEquals(list.toString(), EmployeeSelfReviewListActivity::class.java, list.activity.javaClass)
        assertTrue(list.toString(), "There are no reviews!" in list.texts)
    }

    /** Ravi reviews Meera (his reportee): her form, as her manager. */
    @Test
    fun aReviewerAnswersTheFormOfAColleagueHeReviews() {
        val colleagues = card("Colleagues I review", "9876543211")
        assertTrue(colleagues.toString(), "Meera Iyer" in colleagues.texts)
        answerSaveAndSubmit(App.tap(root(colleagues), "Meera Iyer"), "Meera Iyer", 2)
    }

    /** The cycle under the title opens the cycles; a tap on another lists that cycle's reviews (none open in 2025). */
    @Test
    fun anotherCyclesReviewsAreListed() {
        val list = card("My reviews")
        val sheet = (App.tap(DataBindingUtil.getBinding<EmployeeSelfReviewListBinding>(list.activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.tvSubHeading)
            .activity as FragmentActivity).supportFragmentManager.findFragmentByTag("Perform Cycle")!!
        assertTrue(App.allTexts(sheet.requireView()).toString(), App.allTexts(sheet.requireView()).containsAll(listOf("Jan 2026 - Dec 2026", "Jan 2025 - Dec 2025")))
        val after = App.tap(sheet.requireView(), "Jan 2025 - Dec 2025")
        assertTrue(after.toString(), "Jan 2025 - Dec 2025" in after.texts && "Annual review" !in after.texts)
    }

    /** The filter lists the form statuses; a tap on "Released" lists only released reviews (none yet this cycle). */
    @Test
    fun theStatusFilterListsTheReviewsOfThatStatus() {
        val list = card("My reviews")
        val sheet = (App.tap(root(list), "Filter").activity as FragmentActivity).supportFragmentManager.findFragmentByTag("Status List")!!
        assertTrue(App.allTexts(sheet.requireView()).toString(), App.allTexts(sheet.requireView()).containsAll(listOf("Open", "Released")))
        val asked = App.server.log.count { it.startsWith("POST /api/perform/getemployeereview") }
        val after = App.tap(sheet.requireView(), "Released")
        assertTrue(App.server.log.toString(), App.server.log.count { it.startsWith("POST /api/perform/getemployeereview") } > asked)
        assertTrue(after.toString(), "Annual review" !in after.texts)
    }

    /** The phone turned with the filter open: the sheet comes back, and a status tapped on it closes it without a crash. */
    @Test
    fun theStatusFilterShownAgainAfterTurningThePhoneTakesATap() {
        val list = card("My reviews")
        App.tap(root(list), "Filter")
        turnThePhone()
        val turned = App.follow()
        val sheet = (turned.activity as FragmentActivity).supportFragmentManager.findFragmentByTag("Status List")!!
        val after = App.tap(sheet.requireView(), "Released")
        assertEquals(after.toString(), EmployeeSelfReviewListActivity::class.java, after.activity.javaClass)
        assertFalse(after.toString(), sheet.isAdded)
    }

    /** Ratings required: a form submitted with its second question unanswered gets the server's message; nothing is kept. */
    @Test
    fun aFormWithARequiredQuestionUnansweredShowsTheServersMessageAndIsNotSubmitted() {
        App.server.store.table("reviewforms")[0].addProperty("skiprating", false)
        val screen = App.tap(root(card("My reviews")), "Meera Iyer")
        val b = form(screen)
        App.tap(b.star3)
        App.press(b.submitButton)
        assertEquals("Please answer: Are commitments met on time?", App.snackbar(screen.activity))
        assertEquals(1, status(1))
        assertEquals(emptyList<Any>(), answers(1))
    }

    private fun responses(): Screen {
        val list = card("My results")
        // Meera's released form is of the previous cycle: the arrow to the next cycle in the list.
        App.tap(DataBindingUtil.getBinding<EmployeeSelfReviewListBinding>(list.activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.ivPlus)
        return App.tap(root(list), "Annual review").also { println(it) }
    }

    @Test
    fun releasedResultsShowVotesAndComments() {
        val responses = responses()
        assertEquals(responses.toString(), ResponseDetailsActivity::class.java, responses.activity.javaClass)
        assertTrue(App.server.log.toString(), "GET /api/perform/getformdetailedview/3/1 -> 200" in App.server.log)
        // The first question with its submitted votes: Meera's and Ravi's; a tap on a rating's bar gives its points and votes.
        assertTrue(responses.toString(), responses.texts.containsAll(listOf("How good is the quality of the work delivered?", "2")))
        var screen = App.tap(root(responses), "4\u2605")
        assertTrue(screen.toString(), screen.texts.containsAll(listOf("4 points: 'Very good'", "1 vote(s) (50%)")))
        // The choice question's bars show its options, one without votes too.
        App.tap(DataBindingUtil.findBinding<ResponseDetailsBinding>(responses.activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.ivShareIcon)
        screen = App.tap(root(responses), "Rarely")
        assertTrue(screen.toString(), screen.texts.containsAll(listOf("Always", "Mostly", "Rarely")) && "1 vote(s) (50%)" !in screen.texts)
        screen = App.tap(root(responses), "Mostly")
        assertTrue(screen.toString(), "1 vote(s) (50%)" in screen.texts)
        // The question (its section and focus area above it) opens the questions under their sections.
        App.tap(root(responses), "Delivery / Timeliness")
        val list = DataBindingUtil.findBinding<ResponseDetailsBinding>(responses.activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.rvReviewRatings
        assertTrue(App.allTexts(list).toString(), App.allTexts(list).containsAll(listOf("Collaboration", "Q3.", "What should continue, and what should change?")))
    }

    @Test
    fun aQuestionsVotesAndCommentsListTheSubmittedAnswers() {
        val screen = responses()
        val binding = DataBindingUtil.findBinding<ResponseDetailsBinding>(screen.activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        val votes = App.tap(binding.tvAllComments)
        println(votes)
        assertTrue(App.server.log.toString(), "GET /api/perform/seeallvotes/3/1 -> 200" in App.server.log)
        assertTrue(votes.toString(), votes.texts.containsAll(listOf("Meera Iyer", "Ravi Kumar")))
        val comments = App.tap(binding.respondentTitle)
        println(comments)
        assertTrue(App.server.log.toString(), "GET /api/perform/seeallcomment/3/1 -> 200" in App.server.log)
        assertTrue(comments.toString(), comments.texts.containsAll(listOf("Steady, careful work.", "Consistently high quality.")))
    }

    @Test
    fun myPreferencesListWhoReviewsMe() {
        val screen = card("Who reviews me")
        assertEquals(screen.toString(), EmployeePreferencesActivity::class.java, screen.activity.javaClass)
        assertTrue(App.server.log.toString(), "POST /api/perform/getemployeepreference -> 200" in App.server.log)
        assertTrue(screen.toString(), "Ravi Kumar" in screen.texts)
    }

    /** The phone turned on the preferences: the tabs the system restores keep their rows, not the empty card. */
    @Test
    fun myPreferencesStayListedAfterTurningThePhone() {
        card("Who reviews me")
        turnThePhone()
        val tabs = App.follow().fragments.map { it.requireView() }
        val texts = tabs.flatMap { App.allTexts(it) }
        assertTrue(texts.toString(), "Ravi Kumar" in texts)
        assertTrue(tabs.none { it.findViewById<View>(R.id.emptyStateCard).visibility == View.VISIBLE })
    }

    @Test
    fun aFormsParticipantsAreListed() {
        val screen = App.tap(card("My reviews").activity.findViewById(R.id.layoutProgress))
        assertEquals(screen.toString(), FormParticipantsActivity::class.java, screen.activity.javaClass)
        assertTrue(App.server.log.toString(), "POST /api/perform/getformparticipant/ -> 200" in App.server.log)
        assertTrue(screen.toString(), screen.texts.containsAll(listOf("Meera Iyer", "Ravi Kumar")))
    }
}
