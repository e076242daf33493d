/*
 * Loads one review's feedback form, walks its questions one at a time and sends all the answers
 * back. The form arrives from getFeedbackForm, and showQuestion binds the question at position.
 * showInputs then picks stars, number buttons or option buttons, and markAnswer highlights what is
 * stored in the question's feedback. Answers are written straight into the form's question
 * objects: option and skip clicks at once, the comment through keepComment before each move or
 * submit. onSubmit maps the questions of that same form into the request, so no answer is kept
 * outside form.
 */
package io.hrms.ixnodor.reviews.view

import com.google.android.material.snackbar.Snackbar
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.binding.ReviewDetailBinding
import app.enums.RequestStatus
import app.question.FeedBackFormDataModel
import app.question.FeedbackModel
import app.question.QuestionModel
import app.review.FeedbackRequest
import app.review.SubmitFeedbackFormRequest
import app.reviews.viewmodel.EmployeeReviewViewModel
import app.text.AppUtils
import io.hrms.ixnodor.R
import payroll2.ApiError

/**
 * The feedback form of one review ("empReviewDetailID"): one question at a time, answered with a
 * rating or an option and a comment, then saved as a draft or submitted. The layout's clicks come
 * through activity_review_detail's binding.
 */
class ReviewDetailActivity : AppCompatActivity() {

    private lateinit var binding: ReviewDetailBinding
    private val viewModel by lazy { ViewModelProvider(this)[EmployeeReviewViewModel::class.java] }
    /**
     * Null until the form loads; the handlers that read a question return early while it is null.
     */
    private var form: FeedBackFormDataModel? = null
    /**
     * Index of the shown question. Only showQuestion changes it, and only to a valid index, so
     * current() is null only when the form or its question is missing.
     */
    private var position = 0
    /**
     * True when the form status is neither 1 nor 2; it decides whether the given comment is shown
     * as text.
     */
    private var readOnly = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_review_detail)
        binding.setActivity(this)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The id is -1 when the extra is absent.
        viewModel.getFeedbackForm(intent.getIntExtra("empReviewDetailID", -1)).observe(this) {
            when (it.status) {
                RequestStatus.SUCCESS -> {
                    // Only the first form of the response is used. An empty or missing list
                    // returns before the assignment, so form keeps its previous value and nothing
                    // is shown.
                    form = it.data?.data?.firstOrNull() ?: return@observe
                    binding.setReviewItem(form)
                    // Open (1) and draft (2) forms can be answered; submitted (3) and released (4)
                    // ones are read only. The binding reads isEditable true as read only.
                    readOnly = form!!.formStatusID != 1 && form!!.formStatusID != 2
                    binding.setIsEditable(readOnly)
                    // Starts at the first question.
                    showQuestion(0)
                }
                RequestStatus.ERROR -> showError(it.data?.error)
                else -> {}
            }
        }
    }

    /**
     * Null when no form is loaded or position is outside its questions.
     */
    private fun current(): QuestionModel? = form?.question?.getOrNull(position)

    /**
     * Creates an empty answer on first use and stores it on the question, so later writes and
     * onSubmit see the same object.
     */
    private fun answer(question: QuestionModel): FeedbackModel {
        if (question.feedback == null) question.feedback = FeedbackModel(null, null, null, null)
        return question.feedback!!
    }

    private fun showQuestion(index: Int) {
        val questions = form?.question ?: return
        // An out-of-range index is ignored and the shown question stays. Examples are -1 from
        // Previous on the first question, or size from Next on the last.
        if (index !in questions.indices) return
        position = index
        val question = questions[index]
        binding.setReviewerItem(question)
        binding.setPositionValue(index)
        // An unanswered question shows rating 0.
        binding.setRatingValue(question.feedback?.rating ?: 0)
        binding.editText.setText(question.feedback?.feedback ?: "")
        // A read-only form shows the comment given in place of the comment field.
        binding.textView19.text = question.feedback?.feedback
        // For example, a read-only form with the comment "Good" shows this text view, while an
        // editable form or a blank comment hides it.
        binding.textView19.visibility = if (readOnly && !question.feedback?.feedback.isNullOrBlank()) View.VISIBLE else View.GONE
        showInputs(question)
    }

    private val options by lazy {
        listOf(binding.option1, binding.option2, binding.option3, binding.option4, binding.option5,
            binding.option6, binding.option7, binding.option8, binding.option9, binding.option10)
    }
    private val stars by lazy { listOf(binding.star1, binding.star2, binding.star3, binding.star4, binding.star5) }

    /**
     * The inputs the question takes: stars (rating type 2), the numbers of its scale (other ratings),
     * its options (input type 2), or the comment alone (a paragraph).
     */
    private fun showInputs(question: QuestionModel) {
        // Input type 1 is a rated question and 2 an option question; any other type gets no
        // buttons, only the comment.
        val rated = question.questionInputTypeID == 1
        val starred = rated && question.ratingTypeID == 2
        val labels = when {
            question.questionInputTypeID == 2 -> question.questionInputOption.orEmpty().map { it.optionname ?: "" }
            // For example, ratingScale 4 gives the buttons "1" to "4", and a missing scale gives
            // 5. Labels beyond the ten option buttons get no button.
            rated && !starred -> (1..(question.ratingScale ?: 5)).map { it.toString() }
            else -> emptyList()
        }
        options.forEachIndexed { i, option ->
            option.text = labels.getOrNull(i)
            option.visibility = if (i < labels.size) View.VISIBLE else View.GONE
        }
        binding.flexboxLayout2.visibility = if (labels.isNotEmpty()) View.VISIBLE else View.GONE
        binding.flexboxLayout3.visibility = if (starred) View.VISIBLE else View.GONE
        // Skip appears only with stars or buttons, never for a paragraph question.
        binding.skipOption.visibility = if (starred || labels.isNotEmpty()) View.VISIBLE else View.GONE
        markAnswer(question)
    }

    /** Marks the answer given: the stars up to the rating, or the chosen number or option. */
    private fun markAnswer(question: QuestionModel) {
        // chosen is a 1-based position. For option questions it is the index of the stored option
        // id plus one, or 0 when none matches (indexOfFirst gives -1). For other questions it is
        // the stored rating, or 0 when there is none. For example, a stored id matching the third
        // option gives chosen 3.
        val chosen = if (question.questionInputTypeID == 2) {
            1 + (question.questionInputOption?.indexOfFirst {
                it.questionInputOptionID != null && it.questionInputOptionID == question.feedback?.questioninputoptionid
            } ?: -1)
        } else question.feedback?.rating ?: 0
        // For example, chosen 3 selects stars 1 to 3 and only the third button, whichever of them
        // are visible.
        stars.forEachIndexed { i, star -> star.isSelected = i < chosen }
        options.forEachIndexed { i, option -> option.isSelected = i + 1 == chosen }
    }

    /** Keeps the comment typed for the shown question. */
    private fun keepComment() {
        val question = current() ?: return
        // A null text stores null. Otherwise the trimmed text replaces any stored comment, even
        // when it is empty.
        answer(question).feedback = binding.editText.text?.toString()?.trim()
    }

    /** Option questions (input type 2) store the n-th option; the others store n as the rating. */
    fun onOptionSelected(value: Int) {
        val question = current() ?: return
        val feedback = answer(question)
        if (question.questionInputTypeID == 2) {
            // value is 1-based: value 1 stores the first option's id, and a value past the options
            // stores null.
            feedback.questioninputoptionid = question.questionInputOption?.getOrNull(value - 1)?.questionInputOptionID
        } else {
            feedback.rating = value
        }
        // Bound for option questions as well as rated ones.
        binding.setRatingValue(value)
        markAnswer(question)
    }

    fun onSkipSelected() {
        val question = current() ?: return
        // Clears both the rating and the option, whichever the question uses; the comment stays.
        answer(question).rating = null
        answer(question).questioninputoptionid = null
        binding.setRatingValue(0)
        markAnswer(question)
    }

    fun onNextClicked() {
        // The comment must be kept before position changes, because keepComment writes to
        // current().
        keepComment()
        showQuestion(position + 1)
    }

    fun onPreviousClicked() {
        keepComment()
        showQuestion(position - 1)
    }

    fun onCommentClicked() {
        binding.editText.requestFocus()
    }

    fun onEditClicked() {
        // Unlocks the form in the layout only; readOnly keeps its value.
        binding.setIsEditable(false)
    }

    fun onHeaderClicked() {
        // Keeps the typed comment, then returns to the first question.
        keepComment()
        showQuestion(0)
    }

    fun onDescriptionClicked() {
        current()?.description?.let { AppUtils.showToast(this, it, Toast.LENGTH_LONG) }
    }

    /** Sends every answer; isDraft saves the form without submitting it. */
    fun onSubmit(isDraft: Boolean) {
        // Keeps the shown question's comment first, or its last edit would not be sent.
        keepComment()
        val data = form ?: return
        // One entry per question, answered or not; an unanswered question sends a null feedback
        // id, comment, rating and option.
        val answers = data.question.map {
            FeedbackRequest(
                it.feedback?.reviewfeedbackid, it.reviewQuestionID, it.reviewSectionID, it.focusAreaID,
                it.feedback?.feedback, it.ratingScaleTypeID, it.ratingScale, it.feedback?.rating,
                it.feedback?.questioninputoptionid
            )
        }
        val request = SubmitFeedbackFormRequest(
            data.empReviewDetailID, data.empReviewFormID, data.reviewFormID,
            data.participantEmployeeID, isDraft, answers
        )
        // Each submit adds its own observer. Success shows Saved or Submitted and closes the
        // screen; an error keeps the screen open and shows a snackbar.
        viewModel.submitFeedbackForm(request).observe(this) {
            when (it.status) {
                RequestStatus.SUCCESS -> {
                    AppUtils.showToast(this, if (isDraft) "Saved" else "Submitted", Toast.LENGTH_SHORT)
                    finish()
                }
                RequestStatus.ERROR -> showError(it.data?.error)
                else -> {}
            }
        }
    }

    private fun showError(error: ApiError?) {
        AppUtils.showSnackbar(
            binding.root, error?.message ?: "", Snackbar.LENGTH_LONG,
            ContextCompat.getColor(this, R.color.color_red_500)
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
