/*
 * Lets the user add a language to an employee profile or edit an existing one: the flags read from
 * the launching intent choose the mode, and in edit mode a LanguageModel pre-fills the form. The
 * presenter loads fluency types and languages, then calls back through the DocumentListView
 * methods to fill the spinner and the language list. Picking a language from the search dialog
 * updates languageId and the label. Saving validates the input, builds a JSON request and hands it
 * to the presenter, whose success callback closes the screen.
 */
package io.hrms.ixnodor.hris.personal.language.view

import com.google.android.material.snackbar.Snackbar
import app.hrms.spinner.CustomSpinnerAdapter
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
import com.afollestad.materialdialogs.MaterialDialog
import app.listeners.DocumentListView
import app.binding.ScrollFormBinding5
import app.contact.model2.Result
import io.hrms.ixnodor.R
import app.model5.LanguageModel
import ui.picker.OnItemSelectedListener
import ui.picker.SearchListDialog
import app.hrms.language.FluencyTypePresenter
import app.ui.SearchableSpinnerAdapter
import com.google.gson.JsonObject
import session.FormState
import spinner.SpinnerModel
import app.text.AppUtils

class LanguagesEditActivity : AppCompatActivity(), DocumentListView {

    /**
     * Created lazily on first access, so the beacon call in onCreate is what first builds the
     * ViewModel.
     */
    private val viewModel: BeaconViewModel by lazy { ViewModelProvider(this)[BeaconViewModel::class.java] }
    private lateinit var binding: ScrollFormBinding5
    private lateinit var materialDialog: MaterialDialog

    private lateinit var adapterGenre: CustomSpinnerAdapter
    private lateinit var adapterLanguages: SearchableSpinnerAdapter

    private lateinit var arrayListGenre: ArrayList<Result>
    private lateinit var arrayListLanguage: ArrayList<SpinnerModel>

    private lateinit var presenter: FluencyTypePresenter
    /**
     * Overwritten in onCreate; if the intent has no "isNew" extra the screen falls back to edit
     * mode.
     */
    private var isNew = true
    private var employeeId = 0
    private var isProfileNotSet = false

    private lateinit var languageModel: LanguageModel
    /**
     * Stays -1 until a language comes from the edited model or from the search dialog, and is sent
     * as-is in the save request.
     */
    private var languageId = -1
    private var languageName = ""
    private var languageListDialog: SearchListDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScrollFormBinding5.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        viewModel.beacon("hris", "profile-language-edit")

        presenter = FluencyTypePresenter(this)
        arrayListGenre = arrayListOf()
        arrayListLanguage = arrayListOf()
        adapterLanguages = SearchableSpinnerAdapter(this)

        isProfileNotSet = intent.getBooleanExtra("isProfileNotSet", false)
        isNew = intent.getBooleanExtra("isNew", false)
        // Defaults to -1 when absent, which buildSaveRequest treats as "no id" and replaces with
        // FormState.employeeName.
        employeeId = intent.getIntExtra("employeeid", -1)

        // languageModel is only initialised in this branch, so every later read of it
        // (showRequests, buildSaveRequest) is guarded by !isNew.
        if (!isNew) {
            languageModel =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
                    "languageModel", LanguageModel::class.java
                )!!
                else (intent.getParcelableExtra<Parcelable>("languageModel") as? LanguageModel)!!
            binding.checkBoxOne.isChecked = languageModel.isread!!.toBoolean()
            binding.checkBoxThree.isChecked = languageModel.iswrite!!.toBoolean()
            binding.checkBoxTwo.isChecked = languageModel.isspeak!!.toBoolean()
            binding.labelThree.text = languageModel.language
            // Seeds languageId so that saving without reopening the dialog keeps the current
            // language.
            languageId = languageModel.languageid!!.toInt()
        }

        if (isNew) {
            supportActionBar!!.title = "Add New Language"
            binding.saveButton.text = "ADD"
        } else {
            supportActionBar!!.title = "Update Language"
            binding.saveButton.text = "SAVE"
        }

        bindListeners()

        // The adapter holds the same arrayListGenre instance, so showRequests can refill it in
        // place and just notify the adapter.
        adapterGenre = CustomSpinnerAdapter(
            this, R.layout.view_spinner, arrayListGenre
        )

        binding.periodSpinner.adapter = adapterGenre

        // Both loads report back asynchronously through showRequests and showItems.
        presenter.loadFluencyTypes()
        presenter.loadLanguages()
    }

    fun hideKeyboard(view: View) {
        val inputMethodManager = baseContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun showError(message: String) =
        AppUtils.showSnackbar(
            binding.contentScroll, message, Snackbar.LENGTH_LONG,
            ContextCompat.getColor(this, R.color.red_900)
        )

    override fun showLoader() {
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.app_name).content(R.string.please_wait)
            .cancelable(false).progress(true, 0).show()
    }

    /**
     * Needs a prior showLoader call; otherwise the lateinit materialDialog throws when accessed.
     */
    override fun hideLoader() = materialDialog.dismiss()

    /**
     * Replaces the fluency list contents, then, when editing, selects the first entry whose
     * displayValue equals the stored fluencyid. For example, with entries A, B, C and fluencyid
     * equal to B's displayValue, position 1 is selected.
     */
    override fun showRequests(genreList: ArrayList<Result>) {
        arrayListGenre.clear()
        arrayListGenre.addAll(genreList)
        adapterGenre.notifyDataSetChanged()

        // select previous spinner item
        if (!isNew) {
            for (i in 0 until arrayListGenre.size) {
                if (arrayListGenre[i].displayValue.equals(languageModel.fluencyid)) {
                    binding.periodSpinner.setSelection(i)
                    break
                }
            }
        }
    }

    /**
     * The search dialog is built from arrayListLanguage itself, so refilling it here is what a
     * later dialog shows.
     */
    override fun showItems(languagelist: ArrayList<SpinnerModel>) {
        arrayListLanguage.clear()
        arrayListLanguage.addAll(languagelist)
        adapterLanguages.notifyDataSetChanged()
    }

    /**
     * Used as the save-success callback: it shows a toast, returns result code 1 to the caller and
     * closes the activity.
     */
    override fun showEmptyState() {
        AppUtils.showToast(this, "Successfully saved!", Toast.LENGTH_LONG)
        setResult(1, Intent())
        finish()
    }

    fun bindListeners() {
        binding.apply {
            saveButton.setOnClickListener {
                // buildSaveRequest indexes arrayListGenre by the spinner position, so the request
                // is only built after the presenter accepts these values.
                if (presenter.validateInput(
                        languageId, periodSpinner.selectedItemPosition,
                        checkBoxOne.isChecked, checkBoxTwo.isChecked,
                        checkBoxThree.isChecked
                    )
                ) {
                    presenter.saveFluencyType(buildSaveRequest())
                }
            }

            firstSection.setOnClickListener {
                // A fresh dialog is created on each tap from the current list and the current
                // languageId.
                languageListDialog = SearchListDialog.newInstance(arrayListLanguage, languageId)
                languageListDialog!!.setSelectionListener(LanguageSelectionHandler(this@LanguagesEditActivity, this))
                languageListDialog!!.show(supportFragmentManager, "LanguageList")

            }
            contentScroll.setOnClickListener { dismissKeyboard() }
        }
    }

    class LanguageSelectionHandler(
        private val activity: LanguagesEditActivity,
        private val binding: ScrollFormBinding5
    ): OnItemSelectedListener {

        /**
         * Writes straight into the activity's fields, so the chosen id and name are what the next
         * save sends.
         */
        override fun onItemSelected(displayname: String, i: Int) {
            activity.apply {
                languageId = i
                languageName = displayname
                binding.labelThree.text = languageName
            }
        }
    }

    fun buildSaveRequest(): JsonObject {

        val params: JsonObject = JsonObject()

        params.addProperty("languageid",  languageId)
        // Sends the displayValue of the selected fluency entry, the same value showRequests
        // matches against when pre-selecting.
        params.addProperty("fluencyid", arrayListGenre[binding.periodSpinner.selectedItemPosition].displayValue)
        params.addProperty("iswrite", binding.checkBoxThree.isChecked)
        params.addProperty("isspeak", binding.checkBoxTwo.isChecked)
        params.addProperty("isread", binding.checkBoxOne.isChecked)

        // A new entry gets an explicit JSON null rather than omitting the key.
        if (!isNew)
            params.addProperty("employeelanguageid", languageModel.employeelanguageid)
        else
            params.add("employeelanguageid", null)

        // The numeric id from the intent is preferred; otherwise FormState.employeeName is sent
        // under the same key.
        if (employeeId != -1)
            params.addProperty("employeeid", employeeId)
        else
            params.addProperty("employeeid", FormState.employeeName)

        return params
    }

    /**
     * Wired to taps on the scroll container, hiding the soft keyboard using that view's window
     * token.
     */
    fun dismissKeyboard() {
        this.hideKeyboard(this.binding.contentScroll)
    }
}
