/*
 * Shows and saves an employee's Form 12B record. Startup loads the payroll cycles, then fetches
 * the saved form and unlocks editing only for certain comparisons of the joining date against the
 * cycle dates. onSubmitClicked runs validateInput, which copies every input into the string
 * fields, and then submitForm, which serializes those fields into a JSON body and posts it. Picked
 * dates are kept in each date view's tag as year-month-day text, which is later parsed back or
 * sent. All three network calls share one progress dialog, and error number "15" logs the user
 * out.
 */
package io.hrms.ixnodor.payroll.view

import com.google.android.material.snackbar.Snackbar
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.approval2.SessionManager
import app.beacon2.BeaconViewModel
import app.enums.DateComparison
import app.enums.RequestStatus
import app.text.AppUtils
import app.binding.Form12BBindingBase as Form12BBinding
import io.hrms.ixnodor.R
import com.afollestad.materialdialogs.MaterialDialog
import payroll.viewmodel.Form12BViewModel
import payroll.viewmodel.PayrollDashboardViewModel
import payroll2.ApiError
import payroll2.EmpFormTwelveB
import com.google.gson.JsonObject
import session.FormState
import java.util.Calendar

class Form12BActivity : AppCompatActivity() {

    /**
     * Lazy and bound to this activity through ViewModelProvider, so it is created on first use and
     * survives configuration changes.
     */
    private val employeeViewModel: Form12BViewModel by lazy {
        ViewModelProvider(this).get(Form12BViewModel::class.java)
    }
    private val payrollViewModel: PayrollDashboardViewModel by lazy {
        ViewModelProvider(this).get(PayrollDashboardViewModel::class.java)
    }

    private lateinit var bBinding: Form12BBinding
    private var progressDialog: MaterialDialog? = null
    private lateinit var doLogout: SessionManager
    /**
     * Assigned only when the fetched form list is non-empty; buildRequestBody checks isInitialized
     * to choose between sending the existing id and a JSON null.
     */
    private lateinit var employeeForm12BModel: EmpFormTwelveB

    private val analyticsViewModel: BeaconViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }

    /**
     * Appended to every year-month-day string before AppUtils.parseDateToMillis, so picker bounds
     * fall at the start of the day.
     */
    private var dateSuffix = " 00:00:00"
    /**
     * Captured once when the activity is constructed and used as the upper bound for both date
     * pickers.
     */
    private var maxDate = AppUtils.getCurrentDate()
    private var calendar: Calendar = Calendar.getInstance()
    /**
     * Left at -1 until onCreate fills them with today's date; pickDate uses them when a date view
     * has no date yet.
     */
    private var defaultYear = -1
    private var defaultMonth = -1
    private var defaultDay = -1

    /**
     * These strings are written only by validateInput and read by buildRequestBody, so validation
     * must run before a request body is built.
     */
    private var employerName = ""
    private var employerAddress = ""
    private var panNumber = ""
    private var tanNumber = ""
    private var joiningDate = ""
    private var exitDate = ""
    private var grossSalary = ""
    private var perquisiteIncome = ""
    private var gratuity = ""
    private var hra = ""
    private var leaveEncashment = ""
    private var professionalTax = ""
    private var providentFund = ""
    private var medicalInsurance = ""
    private var miParents = ""
    private var miSeniorCitizen = ""
    private var incomeTax = ""

    /**
     * Remain empty unless loadPayrollCycle finds a cycle of type 2; fetchForm12B then compares
     * empty strings against the joining date.
     */
    private var cycleStartDate = ""
    private var cycleEndDate = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the activity theme provides no support action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        bBinding = Form12BBinding.inflate(layoutInflater)
        setContentView(bBinding.root)

        bBinding.activity = this
        doLogout = SessionManager(this)

        defaultYear = calendar.get(Calendar.YEAR)
        defaultMonth = calendar.get(Calendar.MONTH)
        defaultDay = calendar.get(Calendar.DAY_OF_MONTH)

        // Starts the load chain: the payroll cycle result triggers fetchForm12B, so the form is
        // never fetched before the cycle dates are set.
        loadPayrollCycle()
        analyticsViewModel.beacon("pay", "payroll-form12B")
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation behaves exactly like the back button.
        onBackPressed()
        return true
    }

    fun onJoiningDateClick() {
        pickDate(bBinding.textViewJoiningDate)
    }

    fun onExitDateClick() {
        pickDate(bBinding.textViewExitDate)
    }

    fun onSubmitClicked() {
        if (validateInput()) {
            submitForm()
        }
    }

    private fun submitForm() {
        // The request body is built from the fields validateInput has just filled. On success the
        // activity shows a toast, closes and plays a slide-out animation.
        employeeViewModel.createForm12B(buildRequestBody())
            .observe(this, Observer { resource ->
                when (resource.status) {
                    RequestStatus.LOADING -> showProgress()
                    RequestStatus.SUCCESS -> {
                        AppUtils.showToast(this@Form12BActivity, "Saved successfully", Toast.LENGTH_LONG)
                        hideProgress()
                        finish()
                        overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out)
                    }
                    RequestStatus.ERROR -> {
                        hideProgress()
                        // The error branch expects the resource to still carry data with an
                        // ApiError; only error number "15" changes anything beyond hiding the
                        // progress dialog.
                        handleError(resource.data!!.error)
                    }
                }
            })
    }

    private fun fetchForm12B() {
        employeeViewModel.getForm12B(FormState.employeeName)
            .observe(this, Observer { resource ->
                when (resource.status) {
                    RequestStatus.LOADING -> showProgress()
                    RequestStatus.SUCCESS -> {
                        val data = resource.data!!.result!!
                        val doj = data.doj!!
                        val startCompare = AppUtils.compareDates(cycleStartDate, doj)
                        val endCompare = AppUtils.compareDates(cycleEndDate, doj)
                        // The form is editable only for these combinations of the joining date against the payroll cycle dates
                        when (startCompare) {
                            // The nested when sets false in every else branch, so any enum value
                            // other than the listed pairs leaves the form read-only.
                            DateComparison.DATE_EQUAL, DateComparison.END_DATE_GREATER -> when (endCompare) {
                                DateComparison.START_DATE_GREATER, DateComparison.DATE_EQUAL -> bBinding.setEditable(true)
                                else -> bBinding.setEditable(false)
                            }
                            else -> bBinding.setEditable(false)
                        }
                        // Only the first record is shown. An empty list leaves the inputs blank
                        // and the model unset, so a later submit sends a null id.
                        val forms = data.empFormTwelveB!!
                        if (!forms.isEmpty()) {
                            employeeForm12BModel = forms[0]
                            bBinding.setEmployee(employeeForm12BModel)
                        }
                        hideProgress()
                    }
                    RequestStatus.ERROR -> {
                        hideProgress()
                        val error = resource.data!!.error
                        // The message replaces the form content before handleError decides whether
                        // to log out.
                        showError(error.message!!)
                        handleError(error)
                    }
                }
            })
    }

    private fun showDatePicker(textView: TextView, year: Int, month: Int, day: Int) {
        // The picker reports months from zero, so the month is incremented before storing. For
        // example, year 2024, month 0 and day 5 gives the tag "2024-1-5", with no zero padding.
        val datePicker = DatePickerDialog(this, { datePicker, selectedYear, selectedMonth, selectedDay ->
            var month = selectedMonth
            month++
            textView.tag = "$selectedYear-$month-$selectedDay"
            textView.text = AppUtils.formatDateForDisplay("$selectedYear-$month-$selectedDay")
        }, year, month, day)
        // A non-empty status other than the literal text "null" is used as the earliest selectable
        // date. Otherwise the earliest date is January 1 eighty years before the current year.
        val status = FormState.status
        if (status.length > 0 && status != "null") {
            datePicker.datePicker.minDate = AppUtils.parseDateToMillis(status + dateSuffix)
            datePicker.datePicker.maxDate = AppUtils.parseDateToMillis(maxDate + dateSuffix)
        } else {
            val minDate = Calendar.getInstance().get(Calendar.YEAR) - 80
            datePicker.datePicker.minDate = AppUtils.parseDateToMillis("$minDate-01-01$dateSuffix")
            datePicker.datePicker.maxDate = AppUtils.parseDateToMillis(maxDate + dateSuffix)
        }

        // The exit date cannot be earlier than the selected joining date
        if (textView == bBinding.textViewExitDate) {
            // This overrides the bounds set above with the joining date's tag, so it depends on
            // that tag already holding a parseable date.
            val joiningDate = bBinding.textViewJoiningDate.tag.toString()
            datePicker.datePicker.minDate = AppUtils.parseDateToMillis(joiningDate + dateSuffix)
            datePicker.datePicker.maxDate = AppUtils.parseDateToMillis(maxDate + dateSuffix)
        }

        datePicker.show()
    }

    /**
     * Every input is copied into its field first, even when validation then fails.
     */
    private fun validateInput(): Boolean {
        employerName = bBinding.ifscInput.text!!.trim().toString()
        employerAddress = bBinding.deductionInput.text!!.trim().toString()
        panNumber = bBinding.accountInput.text!!.trim().toString()
        tanNumber = bBinding.remarksInput.text!!.trim().toString()
        // Dates come from the tags the picker wrote, not from the formatted text shown to the
        // user.
        joiningDate = bBinding.textViewJoiningDate.tag.toString()
        exitDate = bBinding.textViewExitDate.tag.toString()
        grossSalary = bBinding.dobInput.text!!.trim().toString()
        hra = bBinding.panInput.text!!.trim().toString()
        gratuity = bBinding.fatherNameInput.text!!.trim().toString()
        leaveEncashment = bBinding.pinInput.text!!.trim().toString()
        providentFund = bBinding.nameInput.text!!.trim().toString()
        medicalInsurance = bBinding.mobileInput.text!!.trim().toString()
        miParents = bBinding.emailInput.text!!.trim().toString()
        miSeniorCitizen = bBinding.bankInput.text!!.trim().toString()
        perquisiteIncome = bBinding.taxInput.text!!.trim().toString()
        incomeTax = bBinding.addressInput.text!!.trim().toString()
        professionalTax = bBinding.professionalTaxInput.text!!.trim().toString()

        // Only the employer name, joining date and exit date are required, checked in that order,
        // and only the first missing one is reported. Other empty fields are sent as empty
        // strings.
        return if (employerName.isEmpty()) {
            AppUtils.showSnackbar(bBinding.form12bContainer, "Please enter Name of Employer", Snackbar.LENGTH_LONG, ContextCompat
                .getColor(this, R.color.textRed))
            false
        } else if (joiningDate.isEmpty()) {
            AppUtils.showSnackbar(bBinding.form12bContainer, "Please enter Date of joining", Snackbar.LENGTH_LONG, ContextCompat
                .getColor(this, R.color.textRed))
            false
        } else if (exitDate.isEmpty()) {
            AppUtils.showSnackbar(bBinding.form12bContainer, "Please enter Exit date", Snackbar.LENGTH_LONG, ContextCompat
                .getColor(this, R.color.textRed))
            false
        } else {
            true
        }
    }

    private fun hideProgress() {
        // Dismisses only the dialog from the latest showProgress call, because each call replaces
        // the reference.
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
    }

    private fun showProgress() {
        // Not cancelable, so the user cannot dismiss it while a request is running.
        progressDialog = MaterialDialog.Builder(this)
            .title(R.string.main_please_wait)
            .content(R.string.main_loading)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    private fun pickDate(textView: TextView) {
        // An empty tag opens the picker on today's date. Otherwise the "year-month-day" tag is
        // split on dashes and the month is turned back into the picker's zero-based form, so
        // "2024-1-5" reopens at month 0.
        val tag = textView.tag.toString()
        if (tag.isEmpty()) {
            showDatePicker(textView, defaultYear, defaultMonth, defaultDay)
        } else {
            val fragments = tag.split("-")
            showDatePicker(
                textView,
                Integer.parseInt(fragments[0]),
                Integer.parseInt(fragments[1])-1,
                Integer.parseInt(fragments[2])
            )
        }
    }

    private fun showNoPayrollCycle() {
        // Hides the form row and shows the empty-state panel with a fixed message.
        bBinding.rowLayout2.visibility = View.GONE
        bBinding.infoSection.emptyLayout.visibility = View.VISIBLE
        bBinding.infoSection.contentView.visibility = View.GONE
        bBinding.infoSection.emptyImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.no_data))
        bBinding.infoSection.emptyText.text = "Payroll cycle not assigned"
    }

    private fun showError(message: String) {
        // Uses the same empty-state layout as showNoPayrollCycle but shows the server's message.
        bBinding.rowLayout2.visibility = View.GONE
        bBinding.infoSection.emptyLayout.visibility = View.VISIBLE
        bBinding.infoSection.contentView.visibility = View.GONE
        bBinding.infoSection.emptyImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.no_data))
        bBinding.infoSection.emptyText.text = message
    }

    private fun buildRequestBody(): JsonObject {
        val requestParams = JsonObject()
        // Keys are lowercase names, and every value is sent as a string, including the amounts and
        // dates.
        requestParams.addProperty("employeeid", FormState.employeeName)
        if (this::employeeForm12BModel.isInitialized)
            requestParams.addProperty("empformtwelvebid", employeeForm12BModel.empFormTwelveBId)
        else
            requestParams.add("empformtwelvebid", null)

        requestParams.addProperty("employername", employerName)
        requestParams.addProperty("employeraddress", employerAddress)
        requestParams.addProperty("pannumber", panNumber)
        requestParams.addProperty("tannumber", tanNumber)
        requestParams.addProperty("doj", joiningDate)
        requestParams.addProperty("exitdate", exitDate)
        requestParams.addProperty("grosssalary", grossSalary)
        requestParams.addProperty("perquisiteincome", perquisiteIncome)
        requestParams.addProperty("gratuity", gratuity)
        requestParams.addProperty("hra", hra)
        requestParams.addProperty("leaveencashment", leaveEncashment)
        requestParams.addProperty("pt", professionalTax)
        requestParams.addProperty("pf", providentFund)
        requestParams.addProperty("medicalinsurance", medicalInsurance)
        requestParams.addProperty("miparents", miParents)
        requestParams.addProperty("miseniorcitizen", miSeniorCitizen)
        requestParams.addProperty("incometax", incomeTax)

        return requestParams
    }

    private fun loadPayrollCycle() {
        payrollViewModel.loadPayrollCycle().observe(this, Observer { resource ->
            when (resource.status) {
                RequestStatus.LOADING -> showProgress()
                RequestStatus.SUCCESS -> {
                    hideProgress()
                    val result = resource.data!!.result!!
                    // An empty cycle list stops the chain here, so the form is never fetched.
                    if (result.size == 0) {
                        AppUtils.showToast(this@Form12BActivity, "Payroll cycle not assigned", Toast.LENGTH_SHORT)
                        showNoPayrollCycle()
                    } else {
                        // Cycle type 2 supplies the dates used to decide whether the form is editable
                        for (cycle in result) {
                            if (cycle.payrollCycleTypeID == 2) {
                                cycleStartDate = cycle.payrollCycleStartDate!!
                                cycleEndDate = cycle.payrollCycleEndDate!!
                            }
                        }
                        fetchForm12B()
                    }
                }
                RequestStatus.ERROR -> {
                    hideProgress()
                    val error = resource.data!!.error
                    handleError(error)
                }
            }
        })
    }

    private fun handleError(error: ApiError) {
        // The error number is compared as text, not as a number.
        if (error.number == "15") {
            doLogout.logoutAndRedirect()
        }
    }
}
