/*
 * An activity screen for adding or editing one medical condition record: when editing, it fills
 * four inputs from a parcelable intent extra; it lets the user pick start and end months in a
 * month picker; on save it sends a JSON body through HealthIssuePresenter. Each date lives in its
 * TextView's tag as a "year-month-01" string with a 1-based month, while the visible text holds
 * only a label. The picker works with 0-based months, so values are converted at every boundary.
 * The BaseCallback methods drive the UI: onDismiss shows a blocking progress dialog, onRefresh
 * closes it, onError shows a red snackbar and onComplete returns result 1 and finishes. Everything
 * the listeners use (binding, calendar, birth limits, presenter) is set in onCreate.
 */
package io.hrms.ixnodor.hris.personal.medical.view

import com.google.android.material.snackbar.Snackbar
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.beacon2.BeaconViewModel
import app.callbacks4.BaseCallback
import com.whiteelephant.monthpicker.MonthPickerDialog
import app.binding.ScrollInputBinding
import io.hrms.ixnodor.R
import com.afollestad.materialdialogs.MaterialDialog
import app.medical.model.MedicalModel
import app.medical2.HealthIssuePresenter
import com.google.gson.JsonObject
import session.FormState
import app.text.AppUtils
import java.util.Calendar

class MedicalEditActivity : AppCompatActivity(), BaseCallback {

    private lateinit var calendar: Calendar
    /**
     * birthMonth is 0-based, like Calendar.MONTH, and together with birthYear it sets the lower
     * bound for the start-date picker.
     */
    private var birthMonth: Int = 0
    private var birthYear: Int = 0
    /**
     * These are scratch values, re-derived from the start-date tag each time the end-date picker
     * opens or returns.
     */
    private var selectedYear: Int = 0
    private var selectedMonth: Int = 0
    /**
     * This dialog is created only in onDismiss, so onRefresh must not run before onDismiss or the
     * lateinit access throws.
     */
    private lateinit var materialDialog: MaterialDialog

    private var employeeId = 0
    private lateinit var medicalData: MedicalModel
    private lateinit var binding: ScrollInputBinding
    private val viewModel: BeaconViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }
    private var isNew = true
    private lateinit var presenter: HealthIssuePresenter
    private var profileNotSet: Boolean = false
    /**
     * These stay -1 until onCreate reads the calendar; currentMonth is 0-based.
     */
    private var currentYear = -1
    private var currentMonth = -1
    private var currentDay = -1

    private var birthDate: String = ""

    /**
     * Dates come from the tags, not the labels, so March 2021 is sent as "2021-3-01" with no zero
     * padding, and a cleared end date is sent as an empty string.
     */
    fun buildRequestParams(): JsonObject {
        return JsonObject().apply {
            addProperty("condition", binding.thirdInput.text.toString().trim())
            addProperty("conditionstartdate", binding.fourthInput.tag.toString().trim())
            addProperty("conditionenddate", binding.secondInput.tag.toString().trim())
            addProperty("conditionname", binding.firstInput.text.toString().trim())
            // The record id is added only when editing, so a new record carries no id.
            if (!isNew) {
                addProperty("employeemedicalconditionid", medicalData.employeemedicalconditionid)
            }
            // -1 is the default when the intent has no "employeeid", and in that case
            // FormState.employeeName is sent instead.
            if (employeeId != -1) {
                addProperty("employeeid", employeeId)
            } else {
                addProperty("employeeid", FormState.employeeName)
            }
        }
    }

    fun setupListeners() {

        // The avatar image acts as the clear button for the end date, which empties both its label
        // and its tag.
        binding.avatarImage.setOnClickListener {
            binding.secondInput.setText("")
            binding.secondInput.tag = ""
        }

        binding.saveButton.setOnClickListener {
            // Validation covers the condition, the name and the start tag, so the end date stays
            // optional.
            if (presenter.validateInput(
                    binding.thirdInput.text.toString().trim(),
                    binding.firstInput.text.toString().trim(),
                    binding.fourthInput.tag.toString().trim()
                )
            ) {
                presenter.submitHealthIssue(buildRequestParams())
            }
        }

        binding.scrollView.setOnClickListener { hideKeyboardFromContainer() }
        binding.headerLayout.setOnClickListener { hideKeyboardFromContainer() }

        binding.fourthInput.setOnClickListener {
            openMonthPicker(binding.fourthInput)
        }

        binding.secondInput.setOnClickListener {

            // The end picker needs a start date because showMonthPicker parses the start tag for
            // its minimum year.
            if (binding.fourthInput.tag.toString().isNotEmpty()) {
                openMonthPicker(binding.secondInput)

            } else {
                AppUtils.showToast(
                    this,
                    "Please select Diagnosis date first",
                    0
                )
            }

        }

    }

    fun hideKeyboardFromContainer() {
        binding.scrollView.hideKeyboard()
    }

    /**
     * occurMonth is 0-based. The listener rejects future months, then checks the end date against
     * the start or the start against the birth month, and after a start change it clears an end
     * date that now falls earlier.
     */
    fun showMonthPicker(textView: TextView, occurYear: Int, occurMonth: Int) {
        val builder = MonthPickerDialog.Builder(
            this,
            object : MonthPickerDialog.OnDateSetListener {
                override fun onDateSet(month: Int, year: Int) {

                    // setMaxYear already blocks later years, so only months later in the current
                    // year are caught here; with the calendar month at 4, picking 5 shows a toast
                    // and leaves the field unchanged.
                    if (year == calendar.get(Calendar.YEAR)) {
                        if (month > calendar.get(Calendar.MONTH)) {
                            AppUtils.showToast(
                                this@MedicalEditActivity,
                                "Please select valid month",
                                0
                            )
                            return
                        }
                    }

                    if (textView == binding.secondInput) {
                        val disabilityFrom = binding.fourthInput.tag.toString()
                        // A start tag of "2020-3-01" gives selectedYear 2020 and selectedMonth 2,
                        // which matches the picker's 0-based month; earlier years are already
                        // excluded by setMinYear.
                        selectedYear = disabilityFrom.split("-")[0].toInt()
                        selectedMonth = disabilityFrom.split("-")[1].toInt() - 1
                        if (year == selectedYear && month < selectedMonth) {
                            AppUtils.showToast(
                                this@MedicalEditActivity,
                                "Please select valid date",
                                0
                            )
                            textView.text = ""
                            textView.tag = ""
                            binding.avatarImage.visibility = View.GONE
                        } else {
                            // The stored month is 1-based and the day is fixed to 01, so year 2021
                            // with month 0 becomes "2021-1-01". The clear button is shown so the
                            // user can remove it.
                            val yearMonth = year.toString() + "-" + (month + 1) + "-01"
                            textView.text = AppUtils.formatMonthYear(yearMonth)
                            textView.tag = yearMonth
                            binding.avatarImage.visibility = View.VISIBLE
                        }

                    } else {
                        // This check matters only within the birth year, because
                        // setMinYear(birthYear) excludes all earlier years.
                        if (year == birthYear && month < birthMonth) {
                            AppUtils.showToast(
                                this@MedicalEditActivity,
                                "Please select date before your birth date",
                                0
                            )
                            textView.text = ""
                            textView.tag = ""
                        } else {
                            // The start label is built by indexing the short month names with the
                            // 0-based month, while the end label comes from formatMonthYear.
                            textView.text = AppUtils.shortMonthNamesList()[month] + " " + year
                            textView.tag = year.toString() + "-" + (month + 1) + "-01"

                        }

                        // When both tags are set, the end date is cleared if its year, or its
                        // 1-based month in the same year, is before the start; an end of
                        // "2021-2-01" with a new start of "2021-5-01" is cleared.
                        if (binding.secondInput.tag.toString().isNotEmpty() && binding.fourthInput.tag.toString().isNotEmpty()) {
                            val disabilityTo = binding.secondInput.tag.toString().split("-")
                            val disabilityFrom = binding.fourthInput.tag.toString().split("-")
                            if (disabilityTo[0].toInt() < disabilityFrom[0].toInt()) {
                                binding.secondInput.setText("")
                                binding.secondInput.tag = ""
                                binding.avatarImage.visibility = View.GONE
                            } else {
                                if (disabilityTo[0].toInt() == disabilityFrom[0].toInt()) {
                                    if (disabilityTo[1].toInt() < disabilityFrom[1].toInt()) {
                                        binding.secondInput.setText("")
                                        binding.secondInput.tag = ""
                                        binding.avatarImage.visibility = View.GONE
                                    }
                                }
                            }
                        }

                    }

                }
            }, occurYear, occurMonth
        )

        // The end picker cannot go earlier than the start year or later than the current year.
        if (textView == binding.secondInput) {
            val disabilityFrom = binding.fourthInput.tag.toString()
            selectedYear = disabilityFrom.split("-")[0].toInt()
            selectedMonth = disabilityFrom.split("-")[1].toInt()

            builder
                .setMinYear(selectedYear) // Min year
                .setMaxYear(calendar.get(Calendar.YEAR)) // Max year
                .build()
                .show()

        } else {
            builder
                .setMinYear(birthYear) // Min year
                .setMaxYear(calendar.get(Calendar.YEAR)) // Max year
                .build()
                .show()

        }


    }

    /**
     * The picker opens on the stored tag if there is one, otherwise on the current month; a tag of
     * "2019-7-01" opens at year 2019, month 6.
     */
    fun openMonthPicker(textView: TextView) {
        val value = textView.tag.toString().trim()
        if (value.isEmpty()) {
            showMonthPicker(textView, currentYear, currentMonth)
        } else {
            val split = value.split("-")
            showMonthPicker(textView, split[0].toInt(), split[1].toInt() - 1)
        }
    }

    override fun onRefresh() {
        materialDialog.dismiss()
    }

    override fun onDismiss() {
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.app_name)
            .content(R.string.please_wait_msg)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    override fun onError(message: String) {
        AppUtils.showSnackbar(
            binding.scrollView, message, Snackbar.LENGTH_LONG,
            ContextCompat.getColor(this, R.color.red)
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * This extension uses the receiver view's window token, and here it is called on the scroll
     * view.
     */
    fun View.hideKeyboard() {
        val inputMethodManager =
            baseContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    override fun onComplete() {
        AppUtils.showToast(
            this, "Successfully saved!",
            1
        )
        // Result code 1 with an empty Intent tells the caller that a save succeeded.
        setResult(1, Intent())
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScrollInputBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This throws if the activity's theme provides no support action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        viewModel.beacon("hris", "profile-medical-edit")
        Calendar.getInstance()
        presenter = HealthIssuePresenter(this)
        calendar = Calendar.getInstance()
        currentYear = calendar.get(Calendar.YEAR)
        currentMonth = calendar.get(Calendar.MONTH)
        currentDay = calendar.get(Calendar.DAY_OF_MONTH)

        // FormState.status is read as a birth date in "year-month-..." form, and the literal
        // "null" counts as missing; without it the lower bound becomes January, 80 years before
        // the current year.
        if (FormState.status.isNotEmpty() && FormState.status != "null") {
            birthDate = FormState.status
            birthYear = birthDate.split("-")[0].toInt()
            birthMonth = birthDate.split("-")[1].toInt() - 1

        } else {
            birthMonth = 0
            birthYear = currentYear - 80
        }

        profileNotSet = intent.getBooleanExtra("isProfileNotSet", false)

        isNew = intent.getBooleanExtra("isNew", false)
        employeeId = intent.getIntExtra("employeeid", -1)

        // Editing requires a MedicalModel under "medicaldata", and the !! throws if it is absent;
        // API 33 and later use the typed getter.
        if (!isNew) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                medicalData = intent.getParcelableExtra(
                    "medicaldata",
                    MedicalModel::class.java
                )!!
            } else {
                medicalData = (intent.getParcelableExtra<Parcelable>("medicaldata") as? MedicalModel)!!
            }

            binding.thirdInput.setText(medicalData.condition)
            binding.firstInput.setText(medicalData.conditionname)
            // A stored date without "-" is treated as unset and gets an empty tag, so the pickers
            // open on the current month and the end picker stays blocked until a start is chosen.
            if (!medicalData.conditionstartdate!!.contains("-")) {
                binding.fourthInput.tag = ""
                binding.fourthInput.setText("")
            } else {
                binding.fourthInput.tag = medicalData.conditionstartdate
                binding.fourthInput.setText(
                    AppUtils.formatMonthYear(medicalData.conditionstartdate!!)
                )
            }
            if (!medicalData.conditionenddate!!.contains("-")) {
                binding.secondInput.tag = ""
                binding.secondInput.setText("")
            } else {
                binding.secondInput.tag = medicalData.conditionenddate
                binding.secondInput.setText(
                    AppUtils.formatMonthYear(medicalData.conditionenddate!!)
                )
                // The clear button is shown only when an end date was loaded.
                binding.avatarImage.visibility = View.VISIBLE

            }
        }
        // Listeners are attached after the fields are filled, so the first picker opens on the
        // loaded tags.
        setupListeners()
        if (isNew)
            supportActionBar!!.title = "Add New Medical"
        else {
            supportActionBar!!.title = "Update Medical"
        }
        if (isNew)
            binding.saveButton.text = "ADD"
        else {
            binding.saveButton.text = "SAVE"
        }


    }
}
