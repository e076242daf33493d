/*
 * Lets the user add or update an "about me" record: names, a preferred name, free text and a
 * salutation picked from a spinner. onCreate reads the mode and any existing record from the
 * intent, fills the text fields, binds an empty spinner list and asks SalutationPresenter to load
 * salutations, which come back through showPrivacy. The save button passes trimmed fields to
 * presenter.validateForm and, only if it returns true, sends buildRequestParams() to
 * presenter.saveEmployee. The presenter answers through the AboutMeView callbacks: showRetry opens
 * a blocking progress dialog, hideLoading dismisses it, showLoading ends the screen with a result,
 * and showFieldError and showMessage surface notices.
 */
package io.hrms.ixnodor.hris.personal.aboutme.view

import com.google.android.material.snackbar.Snackbar
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.aboutme2.AboutMeView
import aboutme.AboutMeModel
import app.hrms.spinner.CustomSpinnerAdapter
import app.approval2.SessionManager
import app.presenter.employee.SalutationPresenter
import app.binding.AddressFormBinding
import session.FormState
import app.contact.model2.Result
import app.contact.model2.SpinnerModel
import app.beacon2.BeaconViewModel
import app.text.AppUtils
import io.hrms.ixnodor.R
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonObject

class AboutMeEditActivity : AppCompatActivity(), AboutMeView {
    private lateinit var binding: AddressFormBinding
    /**
     * onCreate overwrites this with the "isNew" extra, whose default is false, so a caller that
     * omits it gets the update path, which then requires "aboutmedata".
     */
    private var isNew: Boolean = true
    private var isProfileNotSet: Boolean = false
    /**
     * Stays -1 when the intent carries no "employeeid"; buildRequestParams branches on that value.
     */
    private var employeeId = 0
    /**
     * Shared with adapterSalutationType; the spinner's selected position indexes into it in
     * buildRequestParams, so it must keep the order the adapter shows.
     */
    private lateinit var arrayListSalutationType: ArrayList<Result>
    private lateinit var adapterSalutationType: CustomSpinnerAdapter
    private lateinit var presenter: SalutationPresenter
    private lateinit var materialDialog: MaterialDialog
    private lateinit var doLogout: SessionManager
    private lateinit var aboutmedata: AboutMeModel
    private val beaconViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }
    override fun showRetry() {
        // Shows a non-cancelable indeterminate progress dialog and keeps it in materialDialog;
        // hideLoading dismisses that instance, so it relies on this having run first.
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.dialog_title)
            .content(R.string.dialog_content)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    override fun showLoading() {
        // Confirms the save, returns RESULT_FIRST_USER with an empty intent and closes, so the
        // caller can tell a save apart from a back press, which leaves the default canceled
        // result.
        AppUtils.showToast(this, "Successfully saved!", Toast.LENGTH_LONG)
        val returnIntent = Intent()
        setResult(Activity.RESULT_FIRST_USER, returnIntent)
        finish()
    }


    override fun hideLoading() {
        materialDialog.dismiss()
    }

    override fun showFieldError(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        // Error "15" ends the session
        if (errorNumber.equals("15"))
            doLogout.logoutAndRedirect()
    }

    override fun showMessage(message: String) {
        // Always tinted with the success color, whatever the message says.
        AppUtils.showSnackbar(
            binding.mainLayout,
            message,
            Snackbar.LENGTH_LONG,
            ContextCompat.getColor(this, R.color.colorSuccess)
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        // The up arrow acts like back, so no RESULT_FIRST_USER is set.
        onBackPressed()
        return true
    }

    /**
     * Declared inside the activity so it can reach baseContext; it hides the soft keyboard for the
     * window the receiving view is attached to.
     */
    fun View.hideKeyboard() {
        val imm = baseContext
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Builds the body for saveEmployee from trimmed fields: txtCity as "firstname", txtZip as
     * "middlename", txtState as "lastname", txtPhone as "preferredname", txtAddress as
     * "aboutyourself". The salutation is sent as the displayValue of the selected Result, not as
     * its position.
     */
    fun buildRequestParams(): JsonObject {
        val params = JsonObject()
        params.addProperty("firstname", binding.txtCity.text.toString().trim())
        params.addProperty("middlename", binding.txtZip.text.toString().trim())
        params.addProperty("lastname", binding.txtState.text.toString().trim())
        params.addProperty("preferredname", binding.txtPhone.text.toString().trim())
        params.addProperty("aboutyourself", binding.txtAddress.text.toString().trim())
        params.addProperty(
            "salutationid",
            arrayListSalutationType[binding.spinnerCountry.selectedItemPosition].displayValue
        )
        // Without an employee id in the intent, the current user's id is sent
        if (employeeId != -1)
            // For example, an "employeeid" extra of 42 sends the number 42; with no extra,
            // employeeId stays -1 and FormState.employeeName is sent instead.
            params.addProperty("employeeid", employeeId)
        else
            params.addProperty("employeeid", FormState.employeeName)
        return params
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddressFormBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // The !! expects the theme to supply an action bar; the up arrow enabled here is handled
        // by onSupportNavigateUp.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        beaconViewModel.beacon("hris", "profile-about-edit")
        // Must exist before the adapter below is built and before loadSalutations can call back
        // into showPrivacy.
        arrayListSalutationType = ArrayList()
        presenter = SalutationPresenter(this)
        doLogout = SessionManager(this)

        isProfileNotSet = intent.getBooleanExtra("isProfileNotSet", false)
        isNew = intent.getBooleanExtra("isNew", false)
        employeeId = intent.getIntExtra("employeeid", -1)
        if (!isNew) {
            // In update mode the extra is required; the !! throws when it is absent.
            aboutmedata = intent.getParcelableExtra<AboutMeModel>("aboutmedata")!!
            // The literal text "null" is shown as an empty field
            if (!aboutmedata.firstname.equals("null", false))
                binding.txtCity.setText(aboutmedata.firstname)
            else
                binding.txtCity.setText("")
            if (!aboutmedata.middlename.equals("null", false))
                binding.txtZip.setText(aboutmedata.middlename)
            else
                binding.txtZip.setText("")
            if (!aboutmedata.lastname.equals("null", false))
                binding.txtState.setText(aboutmedata.lastname)
            else
                binding.txtState.setText("")
            if (!aboutmedata.preferredname.equals("null", false))
                binding.txtPhone.setText(aboutmedata.preferredname)
            else
                binding.txtPhone.setText("")
            if (!aboutmedata.aboutyourself.equals("null", false))
                binding.txtAddress.setText(aboutmedata.aboutyourself)
            else
                binding.txtAddress.setText("")
        }
        adapterSalutationType =
            CustomSpinnerAdapter(this, R.layout.spinner_layout, arrayListSalutationType)
        binding.spinnerCountry.setAdapter(adapterSalutationType)
        // Results arrive later in showPrivacy; until then the spinner has no entries.
        presenter.loadSalutations()

        setupClickListeners()
        // Title and button label follow the same flag that decided whether the fields were
        // prefilled.
        if (isNew) {
            supportActionBar!!.setTitle("Add About Me")
            binding.save.text = "Add"
        } else {
            supportActionBar!!.setTitle("Update About Me")
            binding.save.text = "Save"
        }

    }

    fun setupClickListeners() {
        binding.save.setOnClickListener {
            // txtZip (middlename) is not passed to validateForm; it is only sent in the request.
            val mothertongue = binding.spinnerCountry.selectedItemPosition
            val email =
                binding.txtCity.text.toString().trim()
            val mobileno =
                binding.txtState.text.toString().trim()
            val homeno = binding.txtPhone.text.toString().trim()
            val yourself =
                binding.txtAddress.text.toString().trim()
            if (presenter.validateForm(mothertongue, email, mobileno, homeno, yourself))
                presenter.saveEmployee(buildRequestParams())
        }
        // Tapping empty space in either container dismisses the keyboard.
        binding.mainLayout.setOnClickListener {
            hideKeyboardOnContainer()
        }
        binding.firstLayout.setOnClickListener {
            hideKeyboardOnContainer()
        }
    }

    fun hideKeyboardOnContainer() {
        binding.mainLayout.hideKeyboard()
    }

    override fun showPrivacy(model: SpinnerModel) {
        // Appends to the shared list and refreshes the adapter so the spinner shows the loaded
        // entries.
        arrayListSalutationType.addAll(model.result)
        adapterSalutationType.notifyDataSetChanged()
        if (!isNew) {
            // Preselect the saved salutation
            for (i in model.result.indices) {
                if (model.result[i].displayValue.equals(
                        aboutmedata.salutationid,
                        false
                    )
                ) {
                    binding.spinnerCountry.setSelection(i)
                    break
                }
            }
        }
    }
}
