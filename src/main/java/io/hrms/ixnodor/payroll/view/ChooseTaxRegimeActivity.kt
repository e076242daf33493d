/*
 * Shows an employee's income-tax slab for one financial year, lets them choose a tax regime and
 * saves that choice. onCreate reads the slab, dates, display name and cycle id from the launching
 * Intent, builds the "FY" label and binds everything to the layout. The radio group keeps the
 * binding's newRegime flag in step with the option paired with the slab type. loadSlab and
 * submitRegime each call PayrollTaxRegimeViewModel and observe the returned LiveData, sharing the
 * progress dialog and showError. A successful save returns RESULT_OK to the caller and closes the
 * screen.
 */
package io.hrms.ixnodor.payroll.view

import com.google.android.material.snackbar.Snackbar
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.approval2.SessionManager
import app.enums.RequestStatus
import app.text.AppUtils
import app.text.Resource
import com.google.gson.JsonObject
import app.binding.ChooseTaxRegimeBinding
import io.hrms.ixnodor.R
import com.afollestad.materialdialogs.MaterialDialog
import payroll.viewmodel.PayrollTaxRegimeViewModel
import payroll2.ApiError
import payroll2.ChooseTaxRegimeModel
import payroll2.IncomeTaxSlab
import payroll2.ResponseModel
import session.FormState

class ChooseTaxRegimeActivity : androidx.appcompat.app.AppCompatActivity() {
    private var slab: IncomeTaxSlab? = null
    private var effectiveFrom: String = ""
    private var effectiveTo: String = ""
    private var displayName: String = ""
    private lateinit var binding: ChooseTaxRegimeBinding
    /**
     * Stays -1 when the launching Intent lacks payrollCycleDurationID, and buildSubmitParams sends
     * the value unchanged.
     */
    private var payrollCycleDurationId: Int = -1
    private var regimeLabel: String = ""
    private var progressDialog: MaterialDialog? = null
    private lateinit var doLogout: SessionManager

    private val viewModel: PayrollTaxRegimeViewModel by lazy {
        ViewModelProvider(this).get(PayrollTaxRegimeViewModel::class.java)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // API 33 and later use the typed getParcelableExtra; older versions use the untyped form
        // with a safe cast, so an extra of the wrong type yields null.
        slab = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("incomTaxSlab", IncomeTaxSlab::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("incomTaxSlab") as? IncomeTaxSlab
        }
        effectiveFrom = intent.getStringExtra("effectiveFrom") ?: ""
        effectiveTo = intent.getStringExtra("effectiveTo") ?: ""
        displayName = intent.getStringExtra("displayName") ?: ""
        payrollCycleDurationId = intent.getIntExtra("payrollCycleDurationID", -1)
        // displayName must contain "to" with a "-" on each side, or these indexes throw; for
        // example, "04-2023 to 03-2024" gives yearString "2023 " and yearString2 "24", so
        // regimeLabel becomes "FY 2023 - 24".
        val yearString = displayName.split("to")[0].split("-")[1]
        val yearString2 = displayName.split("to")[1].split("-")[1].substring(2)
        regimeLabel = "FY " + yearString + "- " + yearString2
        doLogout = SessionManager(this)

        binding = ChooseTaxRegimeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        binding.taxDataItem = slab
        binding.activity = this
        binding.regimeName = regimeLabel

        // A previous slab starts with editable true and submitting false, and any other slab
        // starts the reverse way; a null slab skips this block, but the !! check below then
        // throws, so the slab extra is required.
        slab?.let { slabData ->
            if (slabData.isPreviousSlab) {
                binding.editable = true
                binding.submitting =false
            } else {
                binding.editable= false
                binding.submitting= true
            }
        }

        // Lock the regime choice when the slab is not editable
        if (!slab!!.isEditable) {
            disableRegimeOptions()
        }
        // Runs before setupRadioListener so newRegime matches the initial radio state before any
        // change event arrives.
        updateRadioState()

        setupRadioListener()
    }

    private fun setupRadioListener() {
        binding.regimeGroup.setOnCheckedChangeListener { _, _ ->
            updateRadioState()
        }
    }

    private fun updateRadioState() {
        // For a previous slab, newRegime follows the old-regime radio; for any other slab it
        // follows the new-regime radio, and onSubmitClicked uses the same pairing.
        if (slab!!.isPreviousSlab) {
            binding.newRegime = binding.oldRegimeRadio.isChecked
        } else {
            binding.newRegime = binding.newRegimeRadio.isChecked
        }
    }

    private fun disableRegimeOptions() {
        binding.newRegimeRadio.isEnabled = false
        binding.oldRegimeRadio.isEnabled = false
        binding.saveButton.visibility = View.GONE
    }

    fun loadSlab() {
        // Each call registers a new observer on the LiveData that taxCalculator returns.
        viewModel.taxCalculator(buildSlabParams()).observe(this) { resource ->
            handleSlabState(resource)
        }
    }

    private fun handleSlabState(resource: Resource<ChooseTaxRegimeModel?>) {
        when (resource.status) {
            RequestStatus.LOADING -> showProgress()
            RequestStatus.SUCCESS -> {
                dismissProgress()
                // A successful result must carry a non-empty list, and only its first element is
                // bound as the regime item.
                val data = resource.data!!.result!!
                binding.setRegimeItem(data[0])
                binding.newRegimeLayout.visibility = View.VISIBLE
                binding.oldRegimeLayout.visibility = View.VISIBLE
            }
            RequestStatus.ERROR -> {
                dismissProgress()
                showError(resource.data!!.error)
            }
            else -> {}
        }
    }

    fun onSubmitClicked() {
        // The confirmation dialog opens only when the radio paired with the slab type is checked;
        // otherwise the tap does nothing.
        if (slab!!.isPreviousSlab) {
            if (binding.oldRegimeRadio.isChecked) confirmRegimeChange()
        } else {
            if (binding.newRegimeRadio.isChecked) confirmRegimeChange()
        }
    }

    private fun confirmRegimeChange() {
        val builder = AlertDialog.Builder(this)
        // The message names regimeLabel only when the old-regime radio is checked; otherwise it
        // uses the fixed text.
        if (binding.oldRegimeRadio.isChecked) {
            builder.setMessage("Tax regime once selected cannot be changed. You have selected " + regimeLabel)
        } else {
            builder.setMessage("Tax regime once selected cannot be changed. You have selected FY 2019-2020")
        }
        // Only Yes submits; No just closes the dialog.
        builder.setPositiveButton("Yes") { _, _ -> submitRegime() }
        builder.setNegativeButton("No") { _, _ -> }
        val alertDialog = builder.create()

        // The button colours are set in the show listener because AlertDialog.getButton returns
        // the buttons only once the dialog has been shown.
        alertDialog.setOnShowListener {
            val yesButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            val noButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            yesButton.setTextColor(ContextCompat.getColor(this, R.color.red))
            noButton.setTextColor(ContextCompat.getColor(this, R.color.red))
        }
        alertDialog.show()
    }

    /**
     * Submits the selected tax regime.
     * On success, sets RESULT_OK and closes the screen.
     */
    private fun submitRegime() {
        // Each confirmed dialog registers its own observer on the LiveData returned by
        // createEmpSlabSelection.
        viewModel.createEmpSlabSelection(buildSubmitParams()).observe(this) { resource ->
            handleSubmitState(resource)
        }
    }

    private fun handleSubmitState(resource: Resource<ResponseModel?>) {
        when (resource.status) {
            RequestStatus.LOADING -> showProgress()
            RequestStatus.SUCCESS -> {
                dismissProgress()
                AppUtils.showToast(this, "Saved sucessfully", Toast.LENGTH_LONG)
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
            RequestStatus.ERROR -> {
                dismissProgress()
                showError(resource.data!!.error)
            }

            else -> {}
        }
    }

    private fun buildSubmitParams() = JsonObject().apply {
        // With the old-regime radio checked, the slab's year and the passed effectiveFrom are sent
        // with ispreviousslab false; otherwise fixed year and date literals go out with
        // ispreviousslab true.
        if (binding.oldRegimeRadio.isChecked) {
            addProperty("slabyear", slab!!.slabYear)
            addProperty("effectivefrom", effectiveFrom)
            addProperty("ispreviousslab", false)
        } else {
            addProperty("slabyear", "2019")
            addProperty("effectivefrom", "2019-04-01")
            addProperty("ispreviousslab", true)
        }
        addProperty("payrollcycledurationid", payrollCycleDurationId)
        addProperty("employeeid", FormState.employeeName)
    }

    private fun buildSlabParams() = JsonObject().apply {
        addProperty("employeeid", FormState.employeeName)
        addProperty("salaryamount", slab!!.salaryAmount)
        // Sent as the raw text of declarationInput, not converted to a number.
        addProperty("exemptionamount", binding.declarationInput.text.toString())
        addProperty("effectivefrom", effectiveFrom)
        addProperty("effectiveto", effectiveTo)
    }

    private fun showError(error: ApiError) {
        // error.message must be non-null here, and the snackbar attaches to scrollView.
        AppUtils.showSnackbar(
            binding.scrollView, error.message!!, Snackbar.LENGTH_LONG,
            ContextCompat.getColor(this, R.color.bg_error_red)
        )
        // Error number "15" also logs the user out through SessionManager after the snackbar is
        // shown.
        if (error.number == "15") {
            doLogout.logoutAndRedirect()
        }
    }

    private fun dismissProgress() {
        progressDialog?.dismiss()
    }

    private fun showProgress() {
        // The dialog is not cancelable, so the user waits until the SUCCESS or ERROR branch of a
        // handler dismisses it.
        progressDialog = MaterialDialog.Builder(this)
            .title(R.string.progress)
            .content(R.string.please_wait)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }
}
