/*
 * Adds or edits one employee profile entry for a music, movie, interest, book, skill or language
 * item, chosen by the integer "which" extra. onCreate reads the extras, pre-fills the rating or
 * checkboxes when editing, attaches the spinner adapter and calls loadProfile. onItemSelected
 * receives the label model, fills the form through populateFields and only then requests dropdown
 * values, which arrive in onListLoaded. The keys populateFields sets are shared state that
 * onListLoaded and buildRequestJson read. On submit the presenter validates the form and sends the
 * built JSON, and onRefresh closes the screen.
 */
package io.hrms.ixnodor.hris.profile.insertupdate.view

import com.google.android.material.snackbar.Snackbar
import app.hrms.spinner.CustomSpinnerAdapter
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.callback2.ListCallback
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonObject
import app.binding.BottomBarBinding
import app.binding.CheckboxFormBinding
import app.contact.model2.Result
import io.hrms.ixnodor.R
import app.presenter.ProfilePresenter
import app.profile2.ProfilePageDetailsModel
import app.text.AppUtils

/**
 * Implements ListCallback so the presenter can report loading, errors, label data, dropdown lists
 * and completion back to this screen.
 */
class InsertUpdateActivity : AppCompatActivity() , ListCallback {

    private lateinit var binding : CheckboxFormBinding
    private lateinit var binding1 : BottomBarBinding

    /**
     * onCreate overwrites this with an extra whose default is false, so a missing "isNew" extra
     * means edit mode, which requires the "employeeactiondata" extra.
     */
    private var isNew : Boolean = true
    /**
     * Values 1 to 6 select the entry kind; a missing extra gives -1, which matches no branch in
     * populateFields and leaves every key below empty.
     */
    private var actionType : Int = 0
    /**
     * Stays -1 when the extra is absent, and buildRequestJson then leaves "employeeid" out of the
     * request.
     */
    private var employeeId : Int = 0

    /**
     * These five values are empty until populateFields runs, so nothing may read them before
     * onItemSelected has been called.
     */
    private var itemLabel : String = ""
    private var fieldLabel : String = ""
    private var dataType : String = ""
    private var genreKey : String = ""
    private var idKey : String = ""

    private lateinit var adapterGenre : CustomSpinnerAdapter
    private lateinit var arrayListGenre : ArrayList<Result>

    /**
     * Only initialized in edit mode; every read of it in this class sits behind a !isNew check.
     */
    private lateinit var employeeactiondata : HashMap<String, String>
    private lateinit var presenter : ProfilePresenter
    private lateinit var profilePageDetailsModel : ProfilePageDetailsModel
    private lateinit var requestJsonObject : JsonObject
    /**
     * Assigned only in showLoading, so calling hideLoading first would throw because the lateinit
     * property is not yet set.
     */
    private lateinit var materialDialog: MaterialDialog

    override fun hideLoading() {
        materialDialog.dismiss()
    }

    override fun showLoading() {
        // progress(true, 0) makes an indeterminate spinner, since no percentage is tracked.
        materialDialog = MaterialDialog.Builder(this).title(R.string.loading_dialog).content(R.string.rendering).progress(true, 0).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CheckboxFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The bottom bar binding holds the toolbar title and back button used later.
        binding1 = binding.includedBinding
        presenter = ProfilePresenter(this)

        // initializing spinner list
        arrayListGenre = ArrayList()

        // receiving values

        isNew = intent.getBooleanExtra("isNew", false)
        employeeId = intent.getIntExtra("employeeid", -1)
        actionType = intent.getIntExtra("which", -1)

        if (!isNew)
        {
            // The extra is cast unchecked, so its keys and values are assumed to be strings.
            @Suppress("UNCHECKED_CAST")
            employeeactiondata = intent.getSerializableExtra("employeeactiondata") as HashMap<String, String>
            if (actionType == 5)
                // Throws if the "rating" key is missing, and toFloat throws on a non-numeric
                // value.
                binding.ratingBar.rating = employeeactiondata["rating"]!!.toFloat()

            if (actionType == 6)
            {
                // The second checkbox maps to speak and the third to write, the same mapping used
                // for the labels in populateFields and in buildRequestJson.
                binding.firstCheckBox.isChecked = employeeactiondata["isread"]!!.toBoolean()
                binding.thirdCheckBox.isChecked = employeeactiondata["iswrite"]!!.toBoolean()
                binding.secondCheckBox.isChecked = employeeactiondata["isspeak"]!!.toBoolean()
            }
        }

        setupClickListeners()
        // The adapter wraps this same list instance, which is why onListLoaded clears and refills
        // it instead of replacing it.
        adapterGenre = CustomSpinnerAdapter(this, R.layout.spinner_layout, arrayListGenre)
        binding.spinner.adapter = adapterGenre
        // Starts the chain: label data comes back in onItemSelected, which then triggers the
        // dropdown load.
        presenter.loadProfile()
    }

    override fun onListLoaded(genreList: ArrayList<Result>) {
        // sending response to the adapter to let it show values
        arrayListGenre.clear()
        arrayListGenre.addAll(genreList)
        adapterGenre.notifyDataSetChanged()

        // selecting value in the view so that it can be displayed as a editable item
        if (!isNew){
            // The match is case-sensitive on displayValue, the same field buildRequestJson sends
            // under genreKey. For example, an edited movie with moviegenreid "Drama" selects the
            // index whose displayValue is "Drama". If nothing matches, the selection is left
            // unchanged.
            for ((i, item) in arrayListGenre.withIndex()){
                if (item.displayValue.equals(
                        employeeactiondata[genreKey],
            false
                    )
                )
                {
                    // trying to find item present in the list to let spinner show it as selected which is being edited
                    binding.spinner.setSelection(i)
                    break
                }
            }
        }
    }

    override fun onItemSelected(model: ProfilePageDetailsModel) {
        // getting entire label list from api and the setting up values to be given to user on UI
        profilePageDetailsModel = model
        // populateFields must run first because it sets fieldLabel, which loadDropdown receives.
        populateFields()
        presenter.loadDropdown(actionType, fieldLabel)
    }

    fun populateFields(){
        // There is no else branch, so an unknown actionType changes no visibility and leaves the
        // labels empty.
        when (actionType) {
            1 -> {
                itemLabel = profilePageDetailsModel.LbMusic
                fieldLabel = profilePageDetailsModel.LbTypeYourMusic
                dataType = "music"
                genreKey = "musicgenreid"
                idKey = "employeemusicid"
                binding.rightContainer.visibility = View.GONE
                binding.ratingBar.visibility = View.GONE
                binding.footerLayout.visibility = View.VISIBLE
            }

            2 -> {
                itemLabel = profilePageDetailsModel.LbMovie
                fieldLabel = profilePageDetailsModel.LbTypeYourMovie
                dataType = "movie"
                genreKey = "moviegenreid"
                idKey = "employeemovieid"
                binding.footerLayout.visibility = View.VISIBLE
                binding.ratingBar.visibility = View.GONE
                binding.rightContainer.visibility = View.GONE
            }

            3 -> {
                itemLabel = profilePageDetailsModel.LbInterest
                fieldLabel = profilePageDetailsModel.LbTypeYourInterest
                dataType = "interest"
                genreKey = "interesttypeid"
                idKey = "employeeinterestid"
                binding.footerLayout.visibility = View.VISIBLE
                binding.ratingBar.visibility = View.GONE
                binding.rightContainer.visibility = View.GONE
            }

            4 -> {
                itemLabel = profilePageDetailsModel.LbBook
                fieldLabel = profilePageDetailsModel.LbTypeYourBook
                dataType = "book"
                genreKey = "bookgenreid"
                idKey = "employeebookid"
                binding.footerLayout.visibility = View.VISIBLE
                binding.ratingBar.visibility = View.GONE
                binding.rightContainer.visibility = View.GONE
            }

            5 -> {
                itemLabel = profilePageDetailsModel.LbTypeYourSkill
                // Skill and language use fixed English titles instead of labels from the model.
                fieldLabel = "Rating"
                dataType = "skill"
                genreKey = "rating"
                idKey = "employeeskillid"
                binding.footerLayout.visibility = View.GONE
                binding.ratingBar.visibility = View.VISIBLE
                binding.rightContainer.visibility = View.GONE
            }

            6 -> {
                itemLabel = profilePageDetailsModel.LbEnterLanguage
                fieldLabel = "Fluency Type"
                dataType = "language"
                genreKey = "fluencyid"
                idKey = "employeelanguageid"
                binding.footerLayout.visibility = View.VISIBLE
                binding.ratingBar.visibility = View.GONE
                binding.rightContainer.visibility = View.VISIBLE
            }
        }

        binding.firstCheckBox.text = profilePageDetailsModel.LbRead
        binding.secondCheckBox.text = profilePageDetailsModel.LbSpeak
        binding.thirdCheckBox.text = profilePageDetailsModel.LbWrite

        binding.inputLayout.hint = itemLabel
        // In edit mode the text field is filled from the entry map using dataType as the key, for
        // example "book" for actionType 4.
        if (!isNew) binding.inputField.setText(employeeactiondata[dataType])
        binding.titleText.text = fieldLabel

        if (isNew)
        {
            binding1.toolbarTitle.text = "Add New $itemLabel"
            binding.submitButton.text = profilePageDetailsModel.BtSave
        }
        else
        {
            binding1.toolbarTitle.text = "Update $itemLabel"
            binding.submitButton.text = profilePageDetailsModel.BtAdd
        }

    }
        
    override fun onError(message: String) {
        AppUtils.showSnackbar(binding.leftContainer, message, Snackbar.LENGTH_LONG, ContextCompat.getColor(this, R.color.colorOnFailure))
    }

    override fun onRefresh() {
        finish()
    }

    /**
     * Uses this view's window token, so any attached view in the window can hide the keyboard.
     */
    fun View.hideKeyboard() {
        val inputMethodManager = baseContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    fun setupClickListeners()
    {
        binding1.backButton.setOnClickListener { finish() }
        binding.submitButton.setOnClickListener {
            hideKeyboardFromForm()
            // Validation gets the checkbox states in read, speak, write order, and the request is
            // submitted only when it returns true.
            if (presenter.validate(
                    binding.inputField.text.toString().trim(),
                    binding.spinner.selectedItemPosition,
                    itemLabel,
                    fieldLabel,
                    binding.firstCheckBox.isChecked,
                    binding.secondCheckBox.isChecked,
                    binding.thirdCheckBox.isChecked,
                    actionType
                )
            )
                presenter.submit(
                    actionType,
                    buildRequestJson()
                )
        }
        binding.leftContainer.setOnClickListener { hideKeyboardFromForm() }
    }

    fun buildRequestJson() : JsonObject {
        // A new object is built for every submit and kept in the field.
        requestJsonObject = JsonObject()

        requestJsonObject.addProperty(dataType, binding.inputField.text.toString().trim())
        if (actionType == 5) {
            // For skills, the star rating is sent as a number under "rating", for example 3.5.
            requestJsonObject.addProperty(genreKey, binding.ratingBar.rating)
        } else {
            // Other kinds send the selected item's displayValue, the same value onListLoaded
            // matches when editing.
            requestJsonObject.addProperty(genreKey, arrayListGenre[binding.spinner.selectedItemPosition].displayValue)
        }

        if (actionType == 6)
        {
            requestJsonObject.addProperty("iswrite", binding.thirdCheckBox.isChecked)
            requestJsonObject.addProperty("isspeak", binding.secondCheckBox.isChecked)
            requestJsonObject.addProperty("isread", binding.firstCheckBox.isChecked)
        }

        // In edit mode the existing record id is sent under the kind's id key, for example
        // "employeebookid".
        if (!isNew) {
            requestJsonObject.addProperty(idKey, employeeactiondata[idKey])
        } else
            requestJsonObject.remove(idKey)

        if (employeeId != -1)
            requestJsonObject.addProperty("employeeid", employeeId)

        Log.d("parameter",requestJsonObject.toString())
        return requestJsonObject
    }

    fun hideKeyboardFromForm()
    {
        // leftContainer supplies the window token.
        binding.leftContainer.hideKeyboard()
    }
}
