/*
 * Shows the results of a review form one question at a time. It loads the form's questions through
 * EmployeeReviewViewModel and draws up to ten bars, each sized by the votes for one rating or
 * option. The user steps between questions with two arrows or picks one from a sliding panel. That
 * panel holds three lists that take turns being visible: the question picker, the per-person votes
 * and the textual answers or comments. showQuestion sets the state of the question on screen
 * (currentPosition, reviewDetailId, questionType, ratingScaleTypeId, ratingDescriptions), and the
 * labelling, vote and click handlers read it, so it must run before them.
 */
package io.hrms.ixnodor.reviews.view

import app.adapter3.AllVCommentAdapter
import app.adapter3.AllVotesAdapter
import app.adapter3.QuestionListAdapter
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.beacon2.BeaconViewModel
import com.google.android.material.snackbar.Snackbar
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import app.binding.ResponseDetailsBinding
import app.enums.RequestStatus
import io.hrms.ixnodor.R
import kotlin.math.min
import com.afollestad.materialdialogs.MaterialDialog
import payroll2.ApiError
import app.question.AllCommentResultModel
import app.question.AllVoteModel
import app.question.AllVoteResultModel
import app.question.FormDetailModel
import app.question.QuestionInputOptionModel
import app.question.QuestionListAdapterModel
import app.question.QuestionListAdapterModelData
import app.question.RatingScaleEmojiModel
import app.question.RatingScaleResultCopyModel
import app.question.RatingScaleResultModel
import app.question.ResponseFormDetailModel
import app.approval2.SessionManager
import app.text.AppUtils
import app.text.Resource
import app.reviews.viewmodel.EmployeeReviewViewModel

/**
 * Receives row clicks from the question picker list through onQuestionClicked.
 */
class ResponseDetailsActivity : AppCompatActivity(),
    QuestionListAdapter.OnQuestionClickListener {

    private lateinit var binding: ResponseDetailsBinding

    /**
     * Both view models are scoped to this activity by ViewModelProvider and created on first use.
     */
    private val resultViewModel by lazy {
        ViewModelProvider(this).get(EmployeeReviewViewModel::class.java)
    }

    private val analyticsViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }

    /**
     * Questions of the form in display order; currentPosition indexes into this list, which is
     * only appended to, on each successful form load.
     */
    private val questions = arrayListOf<FormDetailModel>()
    /**
     * Rows for the question picker list, filled from the sectionIndex stream.
     */
    private val questionItems = arrayListOf<QuestionListAdapterModelData>()

    /**
     * Index into questions of the question on screen; the question picker also writes it through
     * questionNumber.
     */
    private var currentPosition = 0
    /**
     * Latest loading dialog; dismissLoading closes only this one.
     */
    private var loadingDialog: MaterialDialog? = null

    /* Re-usable rating views */
    private var ratingButtons: Array<View>? = null
    /**
     * Parallel arrays of ten each, filled in onCreate: ratingButtons[i] is the bar for rating i+1
     * and ratingLabels[i] its caption. Every method that touches them force-unwraps, so they must
     * be assigned before any question is shown.
     */
    private var ratingLabels: Array<TextView>? = null

    /* Adapters */
    private lateinit var questionsListAdapter: QuestionListAdapter
    private lateinit var allVotesAdapter: AllVotesAdapter
    private lateinit var adapterTexualResAndComment: AllVCommentAdapter
    /**
     * Used by showError to sign the user out when the error number is "15".
     */
    private lateinit var doLogout: SessionManager

    /* Data for panels */
    private val allVotes = arrayListOf<AllVoteResultModel>()
    /**
     * Backing list of the textual answers adapter; cleared and refilled on each successful fetch.
     */
    private val textualResAndComments = arrayListOf<AllCommentResultModel>()

    /**
     * Holds the empReviewDetailID extra and serves as the fallback for the empReviewFormID extra.
     */
    private var defaultReviewDetailId = -1
    /**
     * reviewQuestionID of the question on screen, sent with both answer fetches.
     */
    private var reviewDetailId = -1
    private var empReviewFormId = -1
    private var reviewFormId = -1
    /**
     * ratingTypeID of the current question; applyRatingLabels uses it to choose how each vote row
     * becomes text.
     */
    private var questionType = -1
    private var ratingScaleTypeId = -1
    private var formTitle = ""
    /**
     * commentsCount of the current question; the value "0" makes reloadAllVotesIfNeeded skip its
     * fetch.
     */
    private var questionId = "0"

    /**
     * Scale definitions from the ratingScaleData extra; onRatingClicked reads the per-point texts
     * of the entry whose type matches.
     */
    private val ratingScales = arrayListOf<RatingScaleResultModel>()
    /**
     * Groups from the ratingScaleData1 extra; showQuestion copies the first matching group's
     * models into ratingDescriptions, whose unicode field supplies the HTML captions for rating
     * type 3.
     */
    private val ratingScaleGroups = arrayListOf<RatingScaleResultCopyModel>()
    private val ratingDescriptions = arrayListOf<RatingScaleEmojiModel>()

    /**
     * Only makes views visible; showRatingsFor hides all ten first. count must not exceed 10, or
     * the arrays are overrun.
     */
    private fun showRatingViews(count: Int) {
        for (i in 0 until count) {
            ratingButtons!![i].visibility = View.VISIBLE
            ratingLabels!![i].visibility = View.VISIBLE
        }
    }

    /**
     * Anchors the sliding panel at 80% and makes the votes list the only visible one of the three
     * panel lists.
     */
    private fun showAllVotesPanel() {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        binding.slidingLayoutOne.setAnchorPoint(0.8f)
        binding.slidingLayoutOne.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED)

        binding.rvReviewRatings.visibility = View.GONE
        binding.rvQuesiiobAnser.visibility = View.VISIBLE
        binding.resultQuestion.visibility = View.GONE
        binding.responsesListTitle.text = "All Votes"
    }

    /**
     * Resets every bar to zero height, then sizes each bar relative to the largest vote count, so
     * the busiest bar is 200 dp. With votes of 3 and 6 the max is 6, so the first bar gets
     * (3*100/6)*2 = 100 dp and the second (6*100/6)*2 = 200 dp. Integer division happens before
     * doubling, so heights step in 2 dp units.
     */
    private fun updateVoteBars(p: FormDetailModel) {
        resetRatingViews()

        val votesCount = p.votesCount

        if (!votesCount.isNullOrEmpty()) {
            val maxVotes = maxVoteCount(p)
            val buttonsList = arrayListOf<View>().apply {
                addAll(ratingButtons!!)
            }
            for (vote in votesCount) {
                // Skips votes whose rating has no bar. When the largest count is zero it skips
                // them all, so the division below never divides by zero.
                if (vote.ratingValue > buttonsList.size || maxVotes == 0) continue

                val heightDp = (vote.votes * 100 / maxVotes) * 2

                // Option questions match bars by tag, which fillRatingLabels set to each option's
                // questionInputOptionID; rating questions map ratingValue 1 to the first bar.
                if (p.questionInputTypeID == 2) {
                    for (button in buttonsList) {
                        if (button.tag == vote.optionId) {
                            button.layoutParams.height =
                                AppUtils.dpToPx(heightDp.toFloat(), this).toInt()
                        }
                    }
                } else {
                    // Precondition: ratingValue is at least 1 for rating questions; the check
                    // above bounds it only from above.
                    buttonsList[vote.ratingValue - 1].layoutParams.height =
                        AppUtils.dpToPx(heightDp.toFloat(), this).toInt()
                }
            }
        }
    }

    /**
     * Total votes of the question; 0 when votesCount is empty.
     */
    private fun sumVotes(p: FormDetailModel): Int {
        return p.votesCount.sumOf { it.votes }
    }

    /**
     * Linear scan for the largest vote count. It reads element 0 without checking, so callers must
     * pass a non-empty votesCount, as updateVoteBars does.
     */
    private fun maxVoteCount(p: FormDetailModel): Int {
        var max = p.votesCount[0].votes

        for (i in 1 until p.votesCount.size) {
            if (p.votesCount[i].votes > max) {
                max = p.votesCount[i].votes
            }
        }

        return max
    }

    /**
     * Builds the caption for one bar of the current question: it matches by rating when rating is
     * non-null, otherwise by optionId. The percentage is the entry's share of all votes,
     * truncated, so 1 of 3 votes gives 33%. Returns an empty string when nothing matches or there
     * are no votes.
     */
    private fun getVoteLabel(rating: Int?, optionId: Int?): String {
        val p = questions[currentPosition]
        val votesCount = p.votesCount
        if (!votesCount.isNullOrEmpty()) {
            val sum = sumVotes(p)

            for (vote in p.votesCount) {
                // Guards the share against a total of zero.
                val percentage = if (sum == 0) 0 else (vote.votes * 100) / sum
                if (rating != null) {
                    if (vote.ratingValue == rating) {
                        return "${vote.votes} vote(s) ($percentage%)"
                    }
                } else {
                    if (vote.optionId == optionId) {
                        return "${vote.votes} vote(s) ($percentage%)"
                    }
                }

            }
        }

        return ""
    }

    /**
     * Each setup method binds one adapter to its list with a vertical LinearLayoutManager; this
     * one shows textualResAndComments.
     */
    private fun setupTextualAdapter() {
        adapterTexualResAndComment = AllVCommentAdapter(textualResAndComments)

        val layoutManager = LinearLayoutManager(this)

        binding.resultQuestion.layoutManager = layoutManager
        binding.resultQuestion.adapter = adapterTexualResAndComment
    }

    /**
     * Picker rows come from questionItems; clicks come back to onQuestionClicked through this
     * activity.
     */
    private fun setupQuestionsAdapter() {
        questionsListAdapter = QuestionListAdapter(questionItems, this)

        val layoutManager = LinearLayoutManager(this)

        binding.rvReviewRatings.layoutManager = layoutManager
        binding.rvReviewRatings.adapter = questionsListAdapter
    }

    /**
     * Created empty; onCommentsResult later hands it items with setItems.
     */
    private fun setupAllVotesAdapter() {
        allVotesAdapter = AllVotesAdapter()

        val layoutManager = LinearLayoutManager(this)

        binding.rvQuesiiobAnser.layoutManager = layoutManager
        binding.rvQuesiiobAnser.adapter = allVotesAdapter
    }

    /**
     * Advances one question. ivToolbarMenu acts as the back arrow and is re-enabled here, because
     * moving forward leaves a previous question behind. updateNavigationButtons then disables
     * ivShareIcon on the last question.
     */
    fun showNextQuestion() {
        ++currentPosition

        // Out-of-range targets return before any view changes.
        if (currentPosition < 0 || currentPosition > questions.size - 1) {
            return
        }

        showQuestion(currentPosition)

        binding.ivToolbarMenu.isEnabled = true
        binding.ivToolbarMenu.background =
            ContextCompat.getDrawable(this, R.drawable.bg_nav_arrow_enabled)
        updateNavigationButtons()
    }

    /**
     * Only disables: the arrow at an end is turned off, and callers re-enable the other arrow
     * before calling this.
     */
    private fun updateNavigationButtons() {
        if (questions.size - 1 == currentPosition) {
            binding.ivShareIcon.isEnabled = false
            binding.ivShareIcon.background =
                ContextCompat.getDrawable(this, R.drawable.bg_nav_arrow_disabled)
        }
        if (currentPosition == 0) {
            binding.ivToolbarMenu.isEnabled = false
            binding.ivToolbarMenu.background =
                ContextCompat.getDrawable(this, R.drawable.bg_nav_arrow_disabled)
        }
    }

    /**
     * Makes question i the current one for every other handler. It records the question's ids and
     * types, clears the selected-rating captions, picks the rating descriptions, then lays out and
     * sizes the bars. The descriptions must be collected before showRatingsFor, because captions
     * for rating type 3 read them.
     */
    private fun showQuestion(i: Int) {
        val question = questions[i]

        reviewDetailId = question.reviewQuestionID

        binding.viewModel = question
        questionType = question.ratingTypeID
        ratingScaleTypeId = question.ratingScaleTypeID
        // Asserted non-null; reloadAllVotesIfNeeded compares this value with "0".
        questionId = question.commentsCount!!

        // Clear data
        binding.employeeName = ""
        // Clears the two captions set by onRatingClicked, so a previous selection does not carry
        // over to this question.
        binding.reviewTitle = ""
        ratingDescriptions.clear()

        // Collect the rating descriptions of the question's rating scale
        for (ratingScale in ratingScaleGroups) {
            if (ratingScale.ratingscaletypeid != question.ratingScaleTypeID) continue
            val ratings = ratingScale.listOfRatingModels

            if (ratings != null) {
                ratingDescriptions.addAll(ratings)
            }

            // Only the first group with a matching scale type is used.
            break
        }

        showRatingsFor(question.ratingScaleTypeID, question.ratingTypeID)
        updateVoteBars(question)
    }

    /**
     * Fills the captions of ratingCount bars by rating type. Type 1 gives plain numbers, type 2
     * numbers with a star, and type 3 the HTML from ratingDescriptions in white. Any other type
     * uses the option names of an input type 2 question. Type 3 needs at least ratingCount
     * descriptions.
     */
    @Suppress("DEPRECATION")
    private fun fillRatingLabels(ratingTypeId: Int, ratingCount: Int) {
        if (ratingTypeId == 1) {
            for (i in 0 until ratingCount) {
                ratingLabels!![i].text = (i + 1).toString()
                ratingLabels!![i].setTextColor(ContextCompat.getColor(this, R.color.color666666))
            }
        } else if (ratingTypeId == 2) {
            for (i in 0 until ratingCount) {
                ratingLabels!![i].text = (i + 1).toString() + "\u2605"
                ratingLabels!![i].setTextColor(ContextCompat.getColor(this, R.color.color666666))
            }
        } else if (ratingTypeId == 3) {
            for (i in 0 until ratingCount) {
                // FROM_HTML_MODE_LEGACY is only available from API 24; older versions use the
                // deprecated single-argument form, hence the suppression.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ratingLabels!![i].text =
                        Html.fromHtml(ratingDescriptions[i].unicode, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    ratingLabels!![i].text = Html.fromHtml(ratingDescriptions[i].unicode)
                }
                ratingLabels!![i].setTextColor(ContextCompat.getColor(this, android.R.color.white))
            }
        } else {
            val p = questions[currentPosition]
            // Input type 2 shows the question's own options as labels
            if (p.questionInputTypeID == 2) {
                // Capped at ten because there are ten bars. The tag stored on each bar is what
                // updateVoteBars and onRatingClicked use to find that option's votes.
                for (i in 0 until min(ratingCount, 10)) {
                    val option = p.questionInputOption[i]
                    ratingButtons!![i].tag = option.questionInputOptionID
                    ratingLabels!![i].text = option.optionname
                    ratingLabels!![i].setTextColor(ContextCompat.getColor(this, R.color.color666666))
                }
            }
        }
    }

    /**
     * Sets each vote row's result text according to questionType. Type 0 uses the option name
     * (empty if null) and type 1 the numeric rating. Type 3 uses the HTML description at rating-1,
     * so rating 2 shows ratingDescriptions[1]. Ratings outside 1..5, and all other types, leave
     * result as it was.
     */
    @Suppress("DEPRECATION")
    private fun applyRatingLabels(list: ArrayList<AllVoteResultModel>) {
        for (item in list) {
            if (questionType == 0) {
                item.result = item.questionInputOptionName ?: ""
            } else if (questionType == 1) {
                item.result = item.rating.toString()
            } else if (questionType == 3) {
                val resultIndex = when (item.rating) {
                    1 -> 0
                    2 -> 1
                    3 -> 2
                    4 -> 3
                    5 -> 4
                    else -> -1
                }

                if (resultIndex != -1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        item.result = Html.fromHtml(
                            ratingDescriptions[resultIndex].unicode,
                            Html.FROM_HTML_MODE_LEGACY
                        ).toString()
                    } else {
                        item.result = Html.fromHtml(ratingDescriptions[resultIndex].unicode)
                            .toString()
                    }
                }
            }
        }
    }

    /**
     * Shows 3, 4, 5, 7 or 10 bars for scale types 1 to 5. Any other type shows one bar per option
     * of the current question, up to ten.
     */
    private fun showRatingsFor(ratingScaleTypeId: Int, ratingTypeId: Int) {
        // Hide all rating views first
        for (i in ratingButtons!!.indices) {
            ratingButtons!![i].visibility = View.GONE
            ratingLabels!![i].visibility = View.GONE
        }
        // Then show as many as the rating scale type needs
        if (ratingScaleTypeId == 1) { // 3
            showRatingViews(3)
            fillRatingLabels(ratingTypeId, 3)
        } else if (ratingScaleTypeId == 2) { // 4
            showRatingViews(4)
            fillRatingLabels(ratingTypeId, 4)
        } else if (ratingScaleTypeId == 3) { // 5
            showRatingViews(5)
            fillRatingLabels(ratingTypeId, 5)
        } else if (ratingScaleTypeId == 4) { // 7
            showRatingViews(7)
            fillRatingLabels(ratingTypeId, 7)
        } else if (ratingScaleTypeId == 5) { // 10
            showRatingViews(10)
            fillRatingLabels(ratingTypeId, 10)
        } else {
            // Other scales show the question's options, at most 10
            val p = questions[currentPosition]
            // Seven options give seven bars; fifteen give ten.
            val count = if (p.questionInputOption.size > 10) 10 else p.questionInputOption.size
            showRatingViews(count)
            fillRatingLabels(ratingTypeId, count)
        }
    }

    /**
     * Opens the panel on the textual answers list; the title depends on sizeTypeID, the same split
     * loadCurrentAnswers uses to choose this path.
     */
    private fun showCommentPanel() {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        binding.slidingLayoutOne.setAnchorPoint(0.8f)
        binding.slidingLayoutOne.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED)

        binding.rvReviewRatings.visibility = View.GONE
        binding.rvQuesiiobAnser.visibility = View.GONE
        binding.resultQuestion.visibility = View.VISIBLE

        val selectedQuestion = questions[currentPosition]
        if (selectedQuestion.sizeTypeID == 1 || selectedQuestion.sizeTypeID == 2) {
            binding.responsesListTitle.text = "Textual answers"
        } else {
            binding.responsesListTitle.text = "All Comment"
        }
    }

    /**
     * Fetches through seeAllComment and fills the textual answers list, opening the comment panel
     * once data arrives. A null payload list leaves the list empty.
     */
    private fun loadAllVotes() {
        resultViewModel.seeAllComment(empReviewFormId, reviewDetailId).observe(this) {
            when (it.status) {
                RequestStatus.LOADING -> {
                    showLoading()
                }

                RequestStatus.ERROR -> {
                    dismissLoading()
                    // Error details come from the payload's error field; both data and error are
                    // asserted non-null.
                    showError(it.data!!.error!!)
                }

                RequestStatus.SUCCESS -> {
                    dismissLoading()

                    val data = it.data!!.data

                    // Cleared before adding, so a repeated fetch replaces the rows instead of
                    // appending to them.
                    textualResAndComments.clear()
                    if (data != null) {
                        textualResAndComments.addAll(data)
                    }

                    showCommentPanel()
                    adapterTexualResAndComment.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Fetches per-person votes through seeAllVotes with the question's options and passes each
     * state to onCommentsResult.
     */
    private fun loadComments(
        empFormId: Int,
        reviewDetailId: Int,
        options: ArrayList<QuestionInputOptionModel>
    ) {
        resultViewModel.seeAllVotes(empFormId, reviewDetailId, options)
            .observe(this) { onCommentsResult(it) }
    }

    private fun onCommentsResult(it: Resource<AllVoteModel>) {
        when (it.status) {
            RequestStatus.LOADING -> {
                showLoading()
            }

            RequestStatus.ERROR -> {
                dismissLoading()
                showError(it.data!!.error!!)
            }

            RequestStatus.SUCCESS -> {
                dismissLoading()

                val resp = it.data!!
                val data = resp.data

                // An empty or null result returns before clearing, so the panel keeps its previous
                // rows and does not open.
                if (data.isNullOrEmpty()) {
                    return
                }

                allVotes.clear()

                val data1 = resp.data
                if (data1 != null) {
                    // Row labels are filled in before the rows reach the adapter, using
                    // questionType of the question on screen.
                    applyRatingLabels(data1)
                    allVotes.addAll(data1)
                }
                allVotesAdapter.setItems(allVotes, questionType)

                showAllVotesPanel()
                allVotesAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Requests the form detail for the two ids read from the intent; onQuestionsResult appends the
     * questions and shows the first one.
     */
    private fun loadQuestions() {
        resultViewModel.getFormDetailedView(empReviewFormId, reviewFormId)
            .observe(this) { onQuestionsResult(it) }
    }

    private fun onQuestionsResult(it: Resource<ResponseFormDetailModel>) {
        when (it.status) {
            RequestStatus.LOADING -> {
                showLoading()
            }

            RequestStatus.ERROR -> {
                dismissLoading()
                showError(it.data!!.error!!)
            }

            RequestStatus.SUCCESS -> {
                dismissLoading()

                val result = it.data
                if (result != null) {
                    val list1 = result.data
                    if (!list1.isNullOrEmpty()) {
                        // Appended, not replaced, so the list grows with each successful result.
                        questions.addAll(list1)

                        binding.viewModel = list1[0]
                        showQuestion(0)
                    }
                }
            }
        }
    }

    /**
     * Shows the error message in a long snackbar; error number "15" also signs the user out
     * through SessionManager. The message is asserted non-null.
     */
    private fun showError(error: ApiError) {
        AppUtils.showSnackbar(
            binding.mainuLayoutTop,
            error.message!!,
            Snackbar.LENGTH_LONG,
            ContextCompat.getColor(this, R.color.colorError)
        )

        if (error.number == "15") {
            doLogout.logoutAndRedirect()
        }
    }

    /**
     * Marks one bar as selected; resetRatingBackgrounds and resetRatingViews undo this.
     */
    private fun highlightView(view: View) {
        view.background = ContextCompat.getDrawable(this, R.drawable.rating_button_background_active)
    }

    /**
     * Builds a new, non-cancelable, indeterminate dialog on each LOADING state and keeps only the
     * latest reference.
     */
    private fun showLoading() {
        loadingDialog = MaterialDialog.Builder(this)
            .title(R.string.app_name)
            .content(R.string.loading)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    private fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * Applies zero height and the default background to all ten bars before updateVoteBars sizes
     * the ones that have votes.
     */
    private fun resetRatingViews() {
        for (view in ratingButtons!!) {
            view.layoutParams.height = AppUtils.dpToPx(0f, this).toInt()
            view.background = ContextCompat.getDrawable(this, R.drawable.rating_button_background)
        }
    }

    /**
     * Only restores backgrounds and keeps bar heights, so picking a new rating does not resize the
     * bars.
     */
    private fun resetRatingBackgrounds() {
        for (btn in ratingButtons!!) {
            btn.background = ContextCompat.getDrawable(this, R.drawable.rating_button_background)
        }
    }

    /**
     * Treats the toolbar up arrow like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Reads the form ids, the title and the two rating scale lists from the intent, then starts
     * the form load and the picker stream. Only after that does it build the rating arrays and the
     * adapters.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ResponseDetailsBinding.inflate(layoutInflater)
        val view = binding.root

        setContentView(view)

        binding.activity = this

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        analyticsViewModel.beacon("perform", "review-result-response")

        doLogout = SessionManager(this)

        defaultReviewDetailId =
            intent.getIntExtra("empReviewDetailID", defaultReviewDetailId)
        // A missing empReviewFormID falls back to the value just read from empReviewDetailID, or
        // to -1 when that extra is absent too.
        empReviewFormId = intent.getIntExtra("empReviewFormID", defaultReviewDetailId)
        reviewFormId = intent.getIntExtra("reviewFormID", reviewFormId)
        formTitle = intent.getStringExtra("formTitle") ?: "-"

        // Both lists are required extras; a missing one throws here.
        ratingScales.addAll(intent.getParcelableArrayListExtra("ratingScaleData")!!)
        ratingScaleGroups.addAll(intent.getParcelableArrayListExtra("ratingScaleData1")!!)

        binding.responseId = formTitle
        // onQuestionsResult and onQuestionsLoaded use the rating arrays and adapters assigned
        // below, so their results must not be handled before this method finishes.
        loadQuestions()

        observeQuestions()

        // List of texts
        ratingLabels = arrayOf(
            binding.tvResReviewName,
            binding.tvResReviewStatus,
            binding.tvResReviewTotalScore,
            binding.tvResReviewRole,
            binding.tvResReviewSupervisor,
            binding.tvResReviewPrMonth,
            binding.tvResReviewQuestions,
            binding.tvResReviewTotalCommentsCount,
            binding.tvResReviewTotalCommentsCountTitle,
            binding.tvResReviewResultDate
        )
        // List of rating buttons
        ratingButtons = arrayOf(
            binding.vFloatingQuestionAnswers,
            binding.vResReviewTopDetails,
            binding.vResponses,
            binding.vReviewDetailsTop,
            binding.vSeperator,
            binding.vSeperatorPaddingLeft,
            binding.vSeperatorPaddingRight,
            binding.vDividerOne,
            binding.vDividerTwo,
            binding.vQuestions
        )

        // Adapters are bound after the arrays; each one backs one of the three panel lists.
        setupQuestionsAdapter()
        setupAllVotesAdapter()
        setupTextualAdapter()
    }

    /**
     * Each picker update goes to onQuestionsLoaded.
     */
    private fun observeQuestions() {
        resultViewModel.sectionIndex.observe(this) {
            onQuestionsLoaded(it)
        }
    }

    private fun onQuestionsLoaded(it: Resource<QuestionListAdapterModel>) {
        // Asserts data and its inner list non-null, then appends rather than replaces, so each
        // emission adds its rows.
        questionItems.addAll(it.data!!.data!!)
        questionsListAdapter.notifyDataSetChanged()
    }

    /**
     * Jumps to the picked question, using questionNumber directly as an index into questions. Both
     * arrows are enabled first, and updateNavigationButtons then disables the one at an end.
     * Afterwards the panel collapses.
     */
    override fun onQuestionClicked(data: QuestionListAdapterModelData) {
        currentPosition = data.questionNumber

        binding.ivToolbarMenu.isEnabled = true
        binding.ivToolbarMenu.background =
            ContextCompat.getDrawable(this, R.drawable.bg_nav_arrow_enabled)
        binding.ivShareIcon.isEnabled = true
        binding.ivShareIcon.background =
            ContextCompat.getDrawable(this, R.drawable.bg_nav_arrow_enabled)

        updateNavigationButtons()
        showQuestion(data.questionNumber)

        // A zero panel height means nothing of the panel stays visible once it is collapsed.
        binding.slidingLayoutOne.panelHeight = 0
        binding.slidingLayoutOne.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
    }

    /**
     * Opens the panel on the question picker list.
     */
    fun showSelectQuestionPrompt() {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        binding.slidingLayoutOne.setAnchorPoint(0.8f)
        binding.slidingLayoutOne.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED)

        binding.rvQuesiiobAnser.visibility = View.GONE
        binding.rvReviewRatings.visibility = View.VISIBLE
        binding.resultQuestion.visibility = View.GONE

        binding.responsesListTitle.text = "Select a question"
    }

    /**
     * sizeTypeID 1 or 2 routes to the textual answers fetch; any other value goes to the votes
     * fetch with the question's options. showCommentPanel uses the same split for its title.
     */
    fun loadCurrentAnswers() {
        val selectedQuestion = questions[currentPosition]
        if (selectedQuestion.sizeTypeID == 1 || selectedQuestion.sizeTypeID == 2) {
            loadAllVotes()
        } else {
            loadComments(
                empReviewFormId, reviewDetailId,
                selectedQuestion.questionInputOption
            )
        }
    }

    /**
     * Mirror of showNextQuestion: it re-enables ivShareIcon, the forward arrow, and lets
     * updateNavigationButtons disable ivToolbarMenu on the first question.
     */
    fun showPreviousQuestion() {
        --currentPosition

        if (currentPosition < 0 || currentPosition > questions.size - 1) {
            return
        }

        showQuestion(currentPosition)

        binding.ivShareIcon.isEnabled = true
        binding.ivShareIcon.background =
            ContextCompat.getDrawable(this, R.drawable.bg_nav_arrow_enabled)
        updateNavigationButtons()
    }

    /**
     * Shows the selected bar's caption and vote count, with index 1..10 mapping to
     * ratingButtons[index-1]. For the first ratingScales entry whose type matches the current
     * question, employeeName gets that scale's text for the point and reviewTitle gets the vote
     * caption. For example, index 3 with 2 of 8 votes gives "2 vote(s) (25%)".
     */
    fun onRatingClicked(view: View, index: Int) {
        resetRatingBackgrounds()

        //range between 1 and 10
        for (ratingScaleModel in ratingScales) {
            if (ratingScaleModel.ratingscaletypeid == ratingScaleTypeId) {
                when (index) {
                    1 -> {
                        binding.employeeName = "1 points: '" + ratingScaleModel.scaleone + "'"
                        binding.reviewTitle = getVoteLabel(1, null)
                        highlightView(binding.vFloatingQuestionAnswers)
                        // This break leaves the scan of ratingScales, not just the when.
                        break
                    }
                    2 -> {
                        binding.employeeName = "2 points: '" + ratingScaleModel.scaletwo + "'"
                        binding.reviewTitle = getVoteLabel(2, null)
                        highlightView(binding.vResReviewTopDetails)
                        break
                    }
                    3 -> {
                        binding.employeeName = "3 points: '" + ratingScaleModel.scalethree + "'"
                        binding.reviewTitle = getVoteLabel(3, null)
                        highlightView(binding.vResponses)
                        break
                    }
                    4 -> {
                        binding.employeeName = "4 points: '" + ratingScaleModel.scalefour + "'"
                        binding.reviewTitle = getVoteLabel(4, null)
                        highlightView(binding.vReviewDetailsTop)
                        break
                    }
                    5 -> {
                        binding.employeeName = "5 points: '" + ratingScaleModel.scalefive + "'"
                        binding.reviewTitle = getVoteLabel(5, null)
                        highlightView(binding.vSeperator)
                        break
                    }
                    6 -> {
                        binding.employeeName = "6 points: '" + ratingScaleModel.scalesix + "'"
                        binding.reviewTitle = getVoteLabel(6, null)
                        highlightView(binding.vSeperatorPaddingLeft)
                        break
                    }
                    7 -> {
                        binding.employeeName = "7 points: '" + ratingScaleModel.scaleseven + "'"
                        binding.reviewTitle = getVoteLabel(7, null)
                        highlightView(binding.vSeperatorPaddingRight)
                        break
                    }
                    8 -> {
                        binding.employeeName = "8 points: '" + ratingScaleModel.scaleeight + "'"
                        binding.reviewTitle = getVoteLabel(8, null)
                        highlightView(binding.vDividerOne)
                        break
                    }
                    9 -> {
                        binding.employeeName = "9 points: '" + ratingScaleModel.scalenine + "'"
                        binding.reviewTitle = getVoteLabel(9, null)
                        highlightView(binding.vDividerTwo)
                        break
                    }
                    10 -> {
                        binding.employeeName = "10 points: '" + ratingScaleModel.scaleten + "'"
                        binding.reviewTitle = getVoteLabel(10, null)
                        highlightView(binding.vQuestions)
                        break
                    }
                    else -> {

                    }
                }

                // Reached only for an index outside 1..10 on a matching scale; nothing is
                // highlighted.
                return
            }

            // Option-based questions find their votes through the clicked view's tag
            if (ratingScaleTypeId == 0) {
                // Acts only for indices 1 to 10, the bars that exist.
                for (i in 1..10) {
                    if (i == index) {
                        binding.reviewTitle = getVoteLabel(null, view.tag.toString().toInt())
                        highlightView(view)
                        break
                    }
                }
            }
        }
    }

    /**
     * Refetches the textual answers unless the current question's commentsCount is "0".
     */
    fun reloadAllVotesIfNeeded() {
        if (questionId != "0") {
            loadAllVotes()
        }
    }
}
