/*
 * Shows a form for adding or editing one education record and sends it through EducationPresenter.
 * onCreate reads FormState.status and the intent extras, fills the fields in edit mode, and asks
 * the presenter for the grade list. The presenter then calls back into setList, showMessage,
 * showError, refresh and the progress methods. Each date field shows a month-and-year label as its
 * text and keeps a year-month-01 string in its view tag. The pickers and buildEducationRequest
 * read only the tags.
 */
package io.hrms.ixnodor.hris.profile.insertupdateeducation.view

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.approval2.SessionManager
import app.beacon2.BeaconViewModel
import app.callbacks2.RequestCallbacks
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import com.whiteelephant.monthpicker.MonthPickerDialog
import app.binding.FormBinding
import app.education.EducationEditModel
import io.hrms.ixnodor.R
import java.util.Calendar
import app.contact.model2.Result
import education.presenter.EducationPresenter
import session.FormState
import app.hrms.spinner.CustomSpinnerAdapter
import app.text.AppUtils

class InsertUpdateEducationActivity : AppCompatActivity(), RequestCallbacks {
    /**
     * Created lazily on first use. The beacon call in onCreate is that first use, so the view
     * model is scoped to this activity from then on.
     */
    private val viewModel : BeaconViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }
    private lateinit var doLogout : SessionManager
    private lateinit var binding: FormBinding
    /**
     * Filled from calendar in onCreate. currentMonth is 0-based, matching the month index the
     * picker dialog uses.
     */
    private var currentYear: Int = -1
    private var currentMonth: Int = -1
    private var currentDay: Int = -1
    private var defaultMonth =0
    /**
     * This is the lower year bound for the from-date picker only. The to-date picker takes its
     * bound from the chosen from date instead.
     */
    private var pickerStartYear =0
    /**
     * Shared between showMonthPicker's setup and its callback. The callback turns fromMonth into a
     * 0-based index before comparing it with the picker's month.
     */
    private var fromYear =0
    private var fromMonth =0
    private lateinit var calendar: Calendar
    private var savedDate : String = ""
    /**
     * onCreate overwrites this with the intent extra, which defaults to false. An intent without
     * "isNew" is therefore treated as an edit and must carry employeeactiondata.
     */
    private var isNew : Boolean = true
    /**
     * -1 means no employee id was passed. buildEducationRequest then sends FormState.employeeName
     * as employeeid.
     */
    private var employeeId : Int = -1
    /**
     * Assigned only in edit mode. Every read in this class is guarded by !isNew.
     */
    private lateinit var employeeActionData : EducationEditModel
    private lateinit var presenter: EducationPresenter
    /**
     * Backs adapterGrade directly. setList changes this same list in place, so the adapter only
     * needs notifyDataSetChanged.
     */
    private lateinit var arrayListEducation :ArrayList<Result>
    private lateinit var adapterGrade : CustomSpinnerAdapter
    private lateinit var materialDialog : MaterialDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        viewModel.beacon("hris", "profile-education-edit")
        presenter = EducationPresenter(this)
        doLogout = SessionManager(this)
        calendar = Calendar.getInstance()
        currentYear = calendar.get(Calendar.YEAR)
        currentMonth = calendar.get(Calendar.MONTH)
        currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        // The picker starts four years after the stored date's year, or 80 years back when there is none
        if(FormState.status.isNotEmpty() && FormState.status!="null"){
            savedDate = FormState.status
            // The stored status must begin with a numeric year before its first hyphen. For
            // example, "1990-06-15" gives a minimum from year of 1994.
            pickerStartYear = savedDate.split("-")[0].toInt()+4
            defaultMonth  = 0
        }else{
            defaultMonth = 0
            pickerStartYear = currentYear - 80
        }
        isNew = intent.getBooleanExtra("isNew", false)
        employeeId = intent.getIntExtra("employeeid", -1)
        if (!isNew) {
            // On API 33 and later the typed overload is used. Older versions use the untyped call
            // and a cast.
            employeeActionData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("employeeactiondata", EducationEditModel::class.java)!!
            } else {
                (intent.getParcelableExtra<Parcelable>("employeeactiondata") as? EducationEditModel)!!
            }
            // The raw date goes into the tag and the formatted label into the text, because later
            // parsing and the request rely on the tag.
            binding.zipInput.tag = employeeActionData.fromDateFormatted
            binding.zipInput.setText(AppUtils.formatMonthYear(employeeActionData.fromDateFormatted!!))
            // The tag is set even when the value contains "null". pickDate and the from-date check
            // both treat such a tag as having no date.
            binding.stateInput.tag = employeeActionData.toDateFormatted
            binding.noteInput.setText(employeeActionData.universityName)
            binding.phoneInput.setText(employeeActionData.institutionName)
            binding.cityInput.setText(employeeActionData.studyLevel)
            binding.addressInput.setText(employeeActionData.studyField)
            // A to date containing "null" means no end date. The clear icon is shown only when a
            // real end date is present.
            if (!employeeActionData.toDateFormatted!!.contains("null")) {
                binding.stateInput.setText(AppUtils.formatMonthYear(employeeActionData.toDateFormatted!!))
                binding.iconImage.visibility = View.VISIBLE
            } else {
                binding.stateInput.setText("")
            }
            if(!employeeActionData.activities!!.contains("null")) {
                binding.nameInput.setText(employeeActionData.activities)
            }else{
                binding.nameInput.setText("")
            }
        }
        // The adapter starts on an empty list. The grades arrive later through setList, which also
        // selects the stored grade in edit mode.
        arrayListEducation = ArrayList()
        adapterGrade = CustomSpinnerAdapter(this, R.layout.spinner_item, arrayListEducation)
        binding.typeSpinner.adapter = adapterGrade
        presenter.loadGrades()
        setupListeners()
        if (isNew) {
            supportActionBar!!.setTitle("Add New Education")
            binding.saveButton.text = "ADD"
        }else{
            supportActionBar!!.setTitle("Update Education")
            binding.saveButton.text = "SAVE"
        }
    }
    /**
     * Opens the picker at the date in the field's tag, or at the current month when the tag is
     * empty. For example, a tag of "2015-7-01" opens at year 2015 and month index 6.
     */
    fun pickDate(v: TextView) {
        val value = v.tag.toString().trim()
        if(value.isEmpty() || value.contains("null")){
            showMonthPicker(v,currentYear,currentMonth)
        }
        else {
            val parts = value.split("-")
            val year = parts[0]
            val month = parts[1]
            showMonthPicker(v, year.toInt(), month.toInt()-1)
        }
    }
    /**
     * Dates come from the tags, not the visible text. The grade is the displayValue at the spinner
     * position, so the grade list must already be loaded.
     */
    fun buildEducationRequest(): JsonObject {
        val params = JsonObject()
        params.addProperty("fromdate", binding.zipInput.tag.toString().trim())
        params.addProperty("todate", binding.stateInput.tag.toString().trim())
        params.addProperty("universityname", binding.noteInput.text.toString().trim())
        params.addProperty("institutename", binding.phoneInput.text.toString().trim())
        params.addProperty("educationgradeid", arrayListEducation[binding.typeSpinner.selectedItemPosition].displayValue)
        params.addProperty("studylevel", binding.cityInput.text.toString().trim())
        params.addProperty("studyfield", binding.addressInput.text.toString().trim())
        params.addProperty("activities", binding.nameInput.text.toString().trim())
        if (!isNew) {
            params.addProperty("employeeeducationid", employeeActionData.employeeEducationId)
        }
        if (employeeId != -1) {
            params.addProperty("employeeid", employeeId)
        } else {
            params.addProperty("employeeid", FormState.employeeName)
        }
        return params
    }
    fun setupListeners() {
        // Clears both text and tag, so the request then sends an empty todate.
        binding.iconImage.setOnClickListener { v ->
            binding.stateInput.setText("")
            binding.stateInput.tag = ""
        }
        binding.saveButton.setOnClickListener { view ->
            hideKeyboardFromContainer()
            // The request is built and submitted only when the presenter's validation of the
            // trimmed field texts returns true.
            if(presenter.validateEducation(
                binding.typeSpinner.selectedItemPosition,
                binding.zipInput.text.toString().trim(),
                binding.stateInput.text.toString().trim(),
                binding.phoneInput.text.toString().trim(),
                binding.noteInput.text.toString().trim(),
                binding.cityInput.text.toString().trim(),
                binding.addressInput.text.toString().trim(),
                binding.nameInput.text.toString().trim()

            )) {
                presenter.submitEducation(buildEducationRequest())
            }
        }
        binding.formContainer.setOnClickListener {
            hideKeyboardFromContainer()
        }
        binding.zipInput.setOnClickListener { view ->
            pickDate(binding.zipInput)
        }
        // The to-date picker reads the from date's tag for its minimum year, so a from date must
        // be chosen first.
        binding.stateInput.setOnClickListener { view ->
            if (binding.zipInput.text.toString().isEmpty()) {
                AppUtils.showToast(this, "Please select from date first", Toast.LENGTH_SHORT)
            } else {
                pickDate(binding.stateInput)
            }
        }
    }
    fun hideKeyboardFromContainer() {
        hideKeyboard(binding.formContainer)
    }

    /**
     * The callback gets a 0-based month. It rejects months after the current one in the current
     * year. For the to field it rejects months before the from month in the same year. For the
     * from field it clears a to date that now falls earlier.
     */
    fun showMonthPicker(v: TextView,currentYear :Int, currentMonth :Int) {
        val builder = MonthPickerDialog.Builder(
            this, { selectedMonth, selectedYear ->
                val currentCalendar = calendar
                val currentRealYear = currentCalendar.get(Calendar.YEAR)
                val currentRealMonth = currentCalendar.get(Calendar.MONTH)
                if (selectedYear == currentRealYear) {
                    if (selectedMonth > currentRealMonth) {
                        AppUtils.showToast(this, "Please select valid month", Toast.LENGTH_SHORT)
                        // Returning here leaves the field's text and tag unchanged.
                        return@Builder
                    }
                }
                if(v ==binding.stateInput){
                    val fromDateStr = binding.zipInput.tag.toString()
                    fromYear = fromDateStr.split("-")[0].toInt()
                    fromMonth = fromDateStr.split("-")[1].toInt() - 1
                    if (selectedYear == fromYear) {
                        if (selectedMonth < fromMonth) {
                            AppUtils.showToast(this, "Please Select valid date", Toast.LENGTH_SHORT)
                            v.setText("")
                            v.tag = ""
                            binding.iconImage.visibility = View.GONE
                        } else {
                            // The month is not zero-padded, so March gives "2020-3-01". Every
                            // comparison parses the parts as integers, so the padding makes no
                            // difference.
                            val isoDate = "$selectedYear-${selectedMonth + 1}-01"
                            val displayText = AppUtils.formatMonthYear(isoDate)
                            v.setText(displayText)
                            v.tag = isoDate
                            binding.iconImage.visibility = View.VISIBLE
                        }
                    } else {
                        val isoDate = "$selectedYear-${selectedMonth + 1}-01"
                        val displayText = AppUtils.formatMonthYear(isoDate)
                        v.setText(displayText)
                        v.tag = isoDate
                        binding.iconImage.visibility = View.VISIBLE
                    }
                }else{
                    val isoDate = "$selectedYear-${selectedMonth + 1}-01"
                    // The label is built from the 0-based month index into shortMonthNamesList
                    // plus the year.
                    v.setText(AppUtils.shortMonthNamesList()[selectedMonth] +" "+ selectedYear)
                    v.tag = isoDate
                    // Clear the to date when it now lies before the new from date
                    if(binding.stateInput.tag.toString().isNotEmpty() && !binding.stateInput.tag.toString().contains("null")) {
                        val toDateParts = binding.stateInput.tag.toString().split("-")
                        val fromDateParts = binding.zipInput.tag.toString().split("-")
                        // Both month parts come from the tags and are 1-based, so they compare
                        // directly. For example, a to date of "2019-3-01" with a from date of
                        // "2019-5-01" is cleared.
                        if (toDateParts[0].toInt() < fromDateParts[0].toInt()) {
                            binding.stateInput.setText("")
                            binding.stateInput.tag = ""
                            binding.iconImage.visibility = View.GONE
                        } else if (toDateParts[0].toInt() == fromDateParts[0].toInt()) {
                            if (toDateParts[1].toInt() < fromDateParts[1].toInt()) {
                                binding.stateInput.setText("")
                                binding.stateInput.tag = ""
                                binding.iconImage.visibility = View.GONE
                            }
                        }
                    }
                }
        }, currentYear , currentMonth)
        // The to-date picker ranges from the from date's year to the current year. The from-date
        // picker starts at pickerStartYear.
        if(v == binding.stateInput) {
            val fromDateStr = binding.zipInput.tag.toString()
            fromYear = fromDateStr.split("-")[0].toInt()
            fromMonth = fromDateStr.split("-")[1].toInt()
            builder.setMinYear(fromYear)
                .setMaxYear(calendar.get(Calendar.YEAR)).build().show()
        }else{
            builder.setMinYear(pickerStartYear)
                .setMaxYear(calendar.get(Calendar.YEAR)).build().show()
        }
    }
    override fun showProgress() {
        materialDialog.dismiss();
    }
    /**
     * Builds a non-cancelable, indeterminate dialog and stores it in materialDialog, where
     * showProgress dismisses it.
     */
    override fun hideProgress() {
        materialDialog = MaterialDialog.Builder(this).title(
            R.string.app_name
        ).content(R.string.description).cancelable(false).progress(true, 0).show()
    }
    override fun showMessage(msg: String, errorNum: String) {
        AppUtils.showToast(
            this,
            msg,
            Toast.LENGTH_LONG
        )
        // The error number "15" logs the session out and redirects through SessionManager after
        // the toast.
        if (errorNum.equals("15")) doLogout.logoutAndRedirect()
    }
    override fun showError(msg: String) {
        AppUtils.showSnackbar(
            binding.formContainer, msg,
            Snackbar.LENGTH_SHORT,
            ContextCompat.getColor(this, R.color.base_view_bottom)
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Hides the soft keyboard for whichever window holds the given view's token.
     */
    fun hideKeyboard(view: View) {
        val imm = baseContext.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Replaces the grade list in place. In edit mode it selects the first item whose displayValue
     * contains the stored educationGradeId as a substring, and the break stops at that first
     * match.
     */
    override fun setList(list: ArrayList<Result>) {
        arrayListEducation.clear()
        arrayListEducation.addAll(list)
        adapterGrade.notifyDataSetChanged()
        if (!isNew) {
            for (i in 0 until arrayListEducation.size) {
                if (arrayListEducation[i].displayValue!!.contains(employeeActionData.educationGradeId!!)) {
                    binding.typeSpinner.setSelection(i)
                    break
                }
            }
        }
    }

    /**
     * Called after a successful save. It shows a toast and then closes the form.
     */
    override fun refresh() {
        AppUtils.showToast(this, "Successfully saved!",Toast.LENGTH_LONG)
    finish()}
}
