/*
 * Builds a feedback form whose spinner offers three fixed types. The submit button gathers the
 * chosen type's id, the user category from FormState and the typed text. It sends them as one JSON
 * object only after FeedbackPresenter.validateFeedback accepts them. This screen is the
 * presenter's ResultView, so the presenter's loader, messages and closing all run through the
 * overrides below.
 */
package io.hrms.ixnodor.feedback.view

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.feedback.adapter.FeedbackSpinnerAdapter
import app.text.AppUtils
import com.afollestad.materialdialogs.MaterialDialog
import contract.ResultView
import feedback.FeedbackPresenter
import feedback.model.FeedbackModel
import io.hrms.ixnodor.R
import com.google.gson.JsonObject
import session.FormState

/**
 * Drawer "Feedback": the user picks what the feedback is about, writes it and sends it through
 * FeedbackPresenter. A sent feedback closes the screen.
 */
class FeedbackDashboardActivity : AppCompatActivity(), ResultView {

    private val presenter = FeedbackPresenter(this)
    private var progressDialog: MaterialDialog? = null
    /**
     * Ids 1 to 3 are the values sent as feedbacktypeid. The spinner position indexes this list
     * directly, so its order must match the rows the adapter shows.
     */
    private val feedbackTypes = arrayListOf(
        FeedbackModel(android.R.drawable.ic_menu_edit, "Suggestion", 1),
        FeedbackModel(android.R.drawable.ic_dialog_alert, "Issue", 2),
        FeedbackModel(android.R.drawable.star_on, "Appreciation", 3)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback_dashboard)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val typeSpinner = findViewById<Spinner>(R.id.feedbackTypeSpinner)
        val feedbackText = findViewById<EditText>(R.id.feedbackText)
        typeSpinner.adapter = FeedbackSpinnerAdapter(this, R.layout.spinner_item_layout, feedbackTypes)
        findViewById<Button>(R.id.submitButton).setOnClickListener {
            // getOrNull turns a position with no row, such as the spinner's INVALID_POSITION of
            // -1, into -1 instead of throwing.
            val feedbackTypeId = feedbackTypes.getOrNull(typeSpinner.selectedItemPosition)?.feedbackTypeId() ?: -1
            // A category that is empty or not a whole number also becomes -1.
            val userTypeId = FormState.category.toIntOrNull() ?: -1
            val feedback = feedbackText.text.toString()
            // If validateFeedback returns false, no JSON object is built and nothing is sent.
            if (presenter.validateFeedback(feedbackTypeId, userTypeId, feedback)) {
                val params = JsonObject()
                params.addProperty("feedbacktypeid", feedbackTypeId)
                params.addProperty("usertypeid", userTypeId)
                params.addProperty("feedback", feedback)
                presenter.submitFeedback(params)
            }
        }
    }

    /**
     * Up behaves like Back.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Each call builds a new dialog that the user cannot cancel, and keeps only the latest one in
     * progressDialog. hideLoader dismisses that one, and does nothing if no loader was ever shown.
     */
    override fun showLoader() {
        progressDialog = MaterialDialog.Builder(this)
            .title(R.string.loading)
            .content(R.string.please_wait)
            .progress(true, 0)
            .cancelable(false)
            .show()
    }

    override fun hideLoader() {
        progressDialog?.dismiss()
    }

    override fun showToast(message: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_SHORT)
    }

    override fun showDialog(title: String, message: String) {
        AlertDialog.Builder(this).setTitle(title).setMessage(message)
            .setPositiveButton(android.R.string.ok, null).show()
    }

    /**
     * Shows the thanks toast before finishing, so the message still appears after the screen is
     * gone.
     */
    override fun close() {
        AppUtils.showToast(this, "Thank you for your feedback", Toast.LENGTH_SHORT)
        finish()
    }
}
