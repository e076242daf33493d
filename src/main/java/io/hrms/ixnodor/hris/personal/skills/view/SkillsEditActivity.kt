/*
 * Lets the user add a new skill with a rating or edit an existing one, then sends it through
 * SkillSubmitPresenter. onCreate reads the intent extras, fills the form in edit mode and wires
 * the click listeners. Tapping the button asks the presenter to validate the input, then submits
 * the JsonObject built by buildSkillRequest. The presenter reports back through the
 * ExperienceLoadView callbacks here, and hideEmptyState closes the screen with result code 1.
 */
package io.hrms.ixnodor.hris.personal.skills.view

import com.google.android.material.snackbar.Snackbar
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.beacon2.BeaconViewModel
import app.skills.ExperienceLoadView
import app.skills.model.SkillsModel
import app.skills.presenter.SkillSubmitPresenter
import app.text.AppUtils
import app.binding.RatingFormBinding
import io.hrms.ixnodor.R
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonObject
import session.FormState

class SkillsEditActivity : AppCompatActivity(), ExperienceLoadView {
    private lateinit var binding: RatingFormBinding
    private lateinit var presenter: SkillSubmitPresenter
    private lateinit var materialDialog: MaterialDialog

    private val viewModel: BeaconViewModel by lazy { ViewModelProvider(this).get(BeaconViewModel::class.java) }
    /**
     * Set only when isNew is false, and buildSkillRequest reads it only in that case, so this
     * lateinit is never read for a new skill.
     */
    private lateinit var skillsModel: SkillsModel
    private var isProfileNotSet: Boolean = false
    private var isNew = true
    /**
     * -1 marks that no employee id was passed, which makes buildSkillRequest fall back to
     * FormState.employeeName.
     */
    private var employeeId = 0

    override fun showLoading() {
        materialDialog.dismiss()
    }

    override fun hideLoading() {
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.cancel)
            .content(R.string.lbl_please_wait)
            .cancelable(false)
            .progress(true, 0)
            .show()

    }

    override fun showError(message: String) {
        AppUtils.showSnackbar(binding.scrollContainer, message, Snackbar.LENGTH_LONG, ContextCompat.getColor(this, R.color.red))
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    fun hideKeyboard(view: View) {
        val imm = baseContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Shows the save confirmation, returns result code 1 with an empty Intent to the caller, and
     * closes this screen.
     */
    override fun hideEmptyState() {
        AppUtils.showToast(this, "Successfully saved!", Toast.LENGTH_LONG)
        setResult(1, Intent())
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RatingFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        viewModel.beacon("hris", "profile-skills-edit")

        presenter = SkillSubmitPresenter(this)

        isProfileNotSet = intent.getBooleanExtra("isProfileNotSet", false)

        // A missing extra defaults to false, which means edit mode, so any caller that omits
        // "isNew" must still pass a SkillsModel under "employeeactiondata".
        isNew = intent.getBooleanExtra("isNew", false)
        employeeId = intent.getIntExtra("employeeid", -1)
        if (!isNew) {
            skillsModel =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra("employeeactiondata", SkillsModel::class.java)!!
                } else {
                    @Suppress("DEPRECATION")
                    (intent.getParcelableExtra<Parcelable>("employeeactiondata") as? SkillsModel)!!
                }

            binding.commentInput.setText(skillsModel.skill)
            // The edited skill must carry a non-null rating, which is converted to the Float that
            // the RatingBar expects.
            binding.ratingBar.rating = skillsModel.rating!!.toFloat()
        }

        if (isNew) {
            supportActionBar!!.title = "Add New Skills"
            binding.submitButton.text = "ADD"
        } else {
            supportActionBar!!.title = "Update Skills"
            binding.submitButton.text = "SAVE"
        }

        setupClickListeners()
    }

    fun setupClickListeners() {
        binding.submitButton.setOnClickListener {
            onSaveClicked(it)
        }
        // Tapping empty space in the scroll container dismisses the soft keyboard.
        binding.scrollContainer.setOnClickListener {
            onContainerClicked(it)
        }
    }

    private fun onSaveClicked(view: View) {
        val skill = binding.commentInput.text.toString().trim()
        // The skill is submitted only when the presenter accepts the trimmed skill text together
        // with the current rating.
        if (presenter.validateSkill(skill, binding.ratingBar.rating))
            presenter.submitSkill(buildSkillRequest())
    }

    private fun onContainerClicked(view: View) {
        hideKeyboardFromContainer()
    }

    fun hideKeyboardFromContainer() {
        hideKeyboard(binding.scrollContainer)
    }

    /**
     * Builds the request from the current form state. Example: text " Kotlin ", rating 4.0, isNew
     * true and employeeId 12 give {"skill":"Kotlin","rating":"4.0","employeeid":12}. The rating is
     * always sent as a string.
     */
    fun buildSkillRequest(): JsonObject {
        val requestParams = JsonObject()
        requestParams.addProperty("skill", binding.commentInput.text.toString().trim())
        requestParams.addProperty("rating", binding.ratingBar.rating.toString())

        // Only edits carry employeeskillid, which is taken from the SkillsModel passed in through
        // the intent.
        if (!isNew)
            requestParams.addProperty("employeeskillid", skillsModel.employeeSkillId)
        else
            requestParams.remove("employeeskillid")

        if (employeeId != -1)
            requestParams.addProperty("employeeid", employeeId)
        else
            requestParams.addProperty("employeeid", FormState.employeeName)

        return requestParams
    }

}
