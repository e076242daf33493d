/*
 * Shows a screen for adding or editing an employee's biodata, with three text fields and three
 * spinners for gender, blood group and marital status whose options come from a LookupPresenter.
 * The lookups load in a chain: onCreate calls loadGenders, showGenders then requests blood groups,
 * and showBloodGroups requests marital statuses. In edit mode the record comes from the intent,
 * and each spinner preselects the option whose displayValue equals the stored id. On submit the
 * presenter validates the inputs and sends the JsonObject from buildRequestParams, and
 * onSubmitSuccess returns result code 1 and closes the screen.
 */
package io.hrms.ixnodor.hris.personal.biodata.view

import com.google.android.material.snackbar.Snackbar
import android.widget.Toast
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import io.hrms.ixnodor.R
import app.beacon2.BeaconViewModel
import app.biodata.view.ListContractView
import app.contact.model2.Result
import app.data.lookup.LookupPresenter
import app.hrms.spinner.CustomSpinnerAdapter
import app.text.AppUtils
import app.binding.ActivityBioDataEditBinding
import employee.bio.EmpBioDataModel
import com.google.gson.JsonObject
import session.FormState

/**
 * This activity is the ListContractView passed to LookupPresenter in onCreate, and its overridden
 * methods are that contract's callbacks.
 */
class BioDataEditActivity : AppCompatActivity(), ListContractView {

    /**
     * Assigned only in edit mode, so every read of it is guarded by !isNew.
     */
    private lateinit var biodata: EmpBioDataModel
    /**
     * onCreate overwrites this with the "isNew" extra, which defaults to false, so a missing extra
     * means edit mode and "biodata" must be present.
     */
    private var isNew = true
    private var isProfileNotSet: Boolean = false
    private var employeeId: Int = 0
    /**
     * Lazy, so the provider is first created inside onCreate, after super.onCreate has run.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(BeaconViewModel::class.java) }
    /**
     * These exact list instances back the spinner adapters, and the show methods clear and refill
     * them in place before calling notifyDataSetChanged.
     */
    private lateinit var arrayListGender: ArrayList<Result>
    private lateinit var arrayListBloodGroup: ArrayList<Result>
    private lateinit var arrayListMaritalStatus: ArrayList<Result>

    private lateinit var adapterGender: CustomSpinnerAdapter
    private lateinit var adapterBloodGroup: CustomSpinnerAdapter
    private lateinit var adapterMaritalStatus: CustomSpinnerAdapter
    private lateinit var presenter: LookupPresenter
    /**
     * Set by showLoader, so calling hideLoader before any showLoader throws because the lateinit
     * is not initialized.
     */
    private lateinit var materialDialog: MaterialDialog
    private lateinit var binding: ActivityBioDataEditBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBioDataEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The !! throws if the activity's theme provides no action bar.
        supportActionBar !!.setDisplayHomeAsUpEnabled(true)
        viewModel.beacon("hris","profile-biodata-edit")

        arrayListGender = ArrayList()
        arrayListBloodGroup = ArrayList()
        arrayListMaritalStatus = ArrayList()
        presenter = LookupPresenter(this)
        isProfileNotSet = intent.getBooleanExtra("isProfileNotSet", false)
        isNew = intent.getBooleanExtra("isNew", false)
        // -1 means no id was passed. buildRequestParams then sends FormState.employeeName
        // under "employeeid".
        employeeId = intent.getIntExtra("employeeid", - 1)

        if (!isNew) {
            // The !! throws a NullPointerException when an edit is opened without a "biodata"
            // extra.
            biodata = intent.getParcelableExtra("biodata") !!

            // A stored value equal to the literal text "null" is shown as an empty field, and the
            // same rule applies to challenged and partnername below.
            if (!biodata.genderpronoun.equals("null"))
                binding.genderPronounText.setText(biodata.genderpronoun)
            else
                binding.genderPronounText.setText("")

            if (!biodata.challenged.equals("null"))
                binding.challengedText.setText(biodata.challenged)
            else
                binding.challengedText.setText("")

            if (!biodata.partnername.equals("null"))
                binding.partnerNameText.setText(biodata.partnername)
            else
                binding.partnerNameText.setText("")
        }

        // The adapters are built over lists that are still empty and fill when the lookup
        // callbacks arrive.
        adapterGender = CustomSpinnerAdapter(this, R.layout.spinner_list_item, arrayListGender)
        binding.genderSpinner.adapter = adapterGender

        adapterBloodGroup = CustomSpinnerAdapter(this, R.layout.spinner_list_item, arrayListBloodGroup)
        binding.bloodGroupSpinner.adapter = adapterBloodGroup

        adapterMaritalStatus = CustomSpinnerAdapter(this, R.layout.spinner_list_item, arrayListMaritalStatus)
        binding.maritalStatusSpinner.adapter = adapterMaritalStatus

        setupClickListeners()

        // This starts the gender, blood group and marital status chain, so those spinners fill in
        // that order.
        presenter.loadGenders()

        if (isNew) {
            supportActionBar!!.title = "Add New Biodata"
            binding.submitButton.text = "ADD"
        } else {
            supportActionBar!!.title = "Update Biodata"
            binding.submitButton.text = "SAVE"
        }
    }

    /**
     * Each call builds a new non-cancelable dialog and replaces the reference, so hideLoader
     * dismisses only the most recent one.
     */
    override fun showLoader() {
        materialDialog = MaterialDialog.Builder(this)
                .title(R.string.app_name)
                .content(R.string.please_wait)
                .cancelable(false)
                .progress(true, 0)
                .show()
    }

    override fun hideLoader() {
        materialDialog.dismiss()
    }

    override fun showGenders(gendreTypeList: ArrayList<Result>) {
        arrayListGender.clear()
        arrayListGender.addAll(gendreTypeList)
        adapterGender.notifyDataSetChanged()
        if (!isNew) {
            // Preselect the entry matching the saved value
            var index = 0
            // size is the last valid index, and an empty list gives -1, which skips the search.
            // With 3 entries, indexes 0, 1 and 2 are checked, and the loop stops after index 2 if
            // nothing matches, leaving the spinner on its default position.
            val size = arrayListGender.size - 1
            if (size >= 0) {
                do {
                    // The comparison uses displayValue, the same field buildRequestParams sends as
                    // genderid, so a saved value selects its own option again.
                    if (arrayListGender.get(index).displayValue.equals(biodata.genderid)) {
                        binding.genderSpinner.setSelection(index)
                        break
                    }

                    if (index == size)
                        break
                    index ++
                } while (true)
            }
        }
        // The next lookup is requested only after genders are shown.
        presenter.loadBloodGroups(false)
    }

    override fun showBloodGroups(bloodGroupList: ArrayList<Result>) {
        arrayListBloodGroup.clear()
        arrayListBloodGroup.addAll(bloodGroupList)
        adapterBloodGroup.notifyDataSetChanged()
        if (!isNew) {
            var index = 0
            // onLoad is the last index, and the search works the same way as in showGenders.
            val onLoad = arrayListBloodGroup.size - 1
            if (onLoad >= 0) {
                do {
                    if (arrayListBloodGroup.get(index)
                                    .displayValue
                                    .equals(biodata.bloodgroupid)) {
                        binding.bloodGroupSpinner.setSelection(index)
                        break
                    }

                    if (index == onLoad)
                        break
                    index ++
                } while (true)
            }
        }
        presenter.loadMaritalStatuses(false)
    }

    /**
     * This is the last link of the load chain and requests nothing further.
     */
    override fun showMaritalStatuses(maritalStatusList: ArrayList<Result>) {
        arrayListMaritalStatus.clear()
        arrayListMaritalStatus.addAll(maritalStatusList)
        adapterMaritalStatus.notifyDataSetChanged()
        if (!isNew) {
            var index = 0
            val onLoad = arrayListMaritalStatus.size - 1
            if (onLoad >= 0) {
                do {
                    if (arrayListMaritalStatus.get(index)
                            .displayValue
                            .equals(biodata.maritalstatusid)) {
                        binding.maritalStatusSpinner.setSelection(index)
                        break
                    }

                    if (index == onLoad)
                        break
                    index ++
                } while (true)
            }
        }
    }

    override fun onSubmitSuccess() {
        AppUtils.showToast(this, "Successfully saved!", Toast.LENGTH_LONG)
        // The caller receives result code 1 with an empty Intent.
        setResult(1, Intent())
        finish()
    }

    override fun showError(message: String) {
        AppUtils.showSnackbar(binding.biodataeditcontainer, message, Snackbar.LENGTH_LONG, ContextCompat.getColor(this@BioDataEditActivity, R.color.red))
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow acts the same as the back button.
        onBackPressed()
        return true
    }

    fun setupClickListeners() {
        binding.submitButton.setOnClickListener { view ->
            val genderPronoun = binding.genderPronounText.getText().toString().trim()
            val challenged = binding.challengedText.getText().toString().trim()
            val genderTypeIndex = binding.genderSpinner.getSelectedItemPosition()
            val bloodGroupIndex = binding.bloodGroupSpinner.getSelectedItemPosition()
            val maritalStatusIndex = binding.maritalStatusSpinner.getSelectedItemPosition()

            if (presenter.validateForm
                    (genderTypeIndex, bloodGroupIndex, genderPronoun, challenged, maritalStatusIndex )) {
                // The request is built and sent only if validateForm returns true.
                // buildRequestParams reads the selected positions again instead of reusing these
                // indexes.
                presenter.submitRequest(buildRequestParams())
            }
        }

        // Tapping the empty background of the form hides the soft keyboard.
        binding.biodataeditcontainer.setOnClickListener { view -> dismissKeyboard() }

        // Cancel only hides the keyboard and does not close the screen.
        binding.cancelButton.setOnClickListener { view -> dismissKeyboard() }
    }

    /**
     * This is a member extension, so only this activity can use it. It hides the keyboard using
     * the window token of the view it is called on.
     */
    fun View.hideKeyboard() {
        val systemService = `getBaseContext`().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        systemService.hideSoftInputFromWindow(this.getWindowToken(), 0)
    }

    fun dismissKeyboard() {
        // The container is in the activity's window, so its token closes the keyboard for
        // whichever field has focus.
        binding.biodataeditcontainer.hideKeyboard()
    }

    fun buildRequestParams(): JsonObject {
        val params = JsonObject()
        params.addProperty("genderpronoun", binding.genderPronounText.getText().toString().trim())
        params.addProperty("challenged", binding.challengedText.getText().toString().trim())
        // The selected option's displayValue is sent as the id for each of the three lookups.
        params.addProperty("genderid", arrayListGender.get(binding.genderSpinner.getSelectedItemPosition())
                .displayValue)
        params.addProperty("bloodgroupid", arrayListBloodGroup.get(binding.bloodGroupSpinner.getSelectedItemPosition())
                .displayValue)
        params.addProperty("maritalstatusid", arrayListMaritalStatus.get(binding.maritalStatusSpinner.getSelectedItemPosition())
                .displayValue)
        params.addProperty("partnername", binding.partnerNameText.getText().toString().trim())

        // For an id of 42 the JSON holds "employeeid": 42 as a number.
        if (employeeId != - 1)
            params.addProperty("employeeid", employeeId)
        else
            params.addProperty("employeeid", FormState.employeeName)
        return params
    }
}
