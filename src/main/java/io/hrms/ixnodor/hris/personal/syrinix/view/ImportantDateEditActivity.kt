/*
 * Lets the user add or edit three dates and submit them: inputName holds the date of birth,
 * inputPhone the partner's date of birth and inputEmail the marriage anniversary. Each field keeps
 * the raw year-month-day string in its view tag and shows a formatted version as its text.
 * onCreate reads the intent extras, fills the fields from a parcelled SyriNixModel when editing,
 * and wires the listeners. Tapping a field runs pickDate, which seeds showDatePicker from the tag;
 * the picker then writes both the tag and the text back. Save validates the birth date, builds
 * JSON from the three tags and hands it to SubmitPresenter, which reports back through the
 * ExpenseViewCallback methods below.
 */
package io.hrms.ixnodor.hris.personal.syrinix.view

import android.app.DatePickerDialog
import android.content.Intent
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
import com.google.android.material.snackbar.Snackbar
import model4.SyriNixModel
import app.presenter3.SubmitPresenter
import app.expense.view.ExpenseViewCallback
import com.afollestad.materialdialogs.MaterialDialog
import app.beacon2.BeaconViewModel
import app.text.AppUtils
import com.google.gson.JsonObject
import app.binding.EditAccountBinding
import session.FormState
import java.util.Calendar

/**
 * Acts as the presenter's view, so the presenter drives the progress dialog, error snackbar and
 * success exit.
 */
class ImportantDateEditActivity : AppCompatActivity(), ExpenseViewCallback {

    private lateinit var binding: EditAccountBinding
    private lateinit var presenter: SubmitPresenter
    private lateinit var materialDialog: MaterialDialog
    private val viewModel: BeaconViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }
    private var syriNixData: SyriNixModel? = null
    /**
     * Overwritten in onCreate with an extra that defaults to false, so a missing "isNew" extra
     * opens the screen in edit mode.
     */
    private var isNew = true

    /**
     * Today's date as year-month-day with a 1-based month and no zero padding, so the third
     * month's fifth day ends in "-3-5"; it is the upper limit for every picker.
     */
    private var maxDate = ""
    /**
     * Appended to a date string before AppUtils.parseDateToMillis, so the parsed value carries a
     * midnight time.
     */
    private var timeSuffix = " 00:00:00"
    /**
     * The last picked date, seeded with today in onCreate; a field with no date opens the picker
     * here.
     */
    private var selectedYear: Int = -1
    private var selectedMonth: Int = -1
    private var selectedDay: Int = -1
    /**
     * -1 means no "employeeid" extra was passed, and buildRequestParams then sends
     * FormState.employeeName instead.
     */
    private var employeeId = -1
    private var isProfileNotSet = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        viewModel.beacon("hris", "profile-important-dates-edit")

        val calendar: Calendar = Calendar.getInstance()
        selectedYear = calendar.get(Calendar.YEAR)
        selectedMonth = calendar.get(Calendar.MONTH)
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH)

        presenter = SubmitPresenter(this)
        // Calendar months are 0-based, hence the +1 to match the tag format that pickDate splits.
        maxDate = "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.DAY_OF_MONTH)}"
        isProfileNotSet = intent.getBooleanExtra("isProfileNotSet", false)
        isNew = intent.getBooleanExtra("isNew", false)
        employeeId = intent.getIntExtra("employeeid", -1)
        if (!isNew) {
            // API 33 and later use the typed getParcelableExtra, older versions cast the untyped
            // result; the !! makes a missing or wrong extra throw in edit mode.
            syriNixData =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
                    "importantdatesdata",
                    SyriNixModel::class.java
                ) else intent.getParcelableExtra<Parcelable>("importantdatesdata") as? SyriNixModel)!!

            // A date equal to the string "null" is treated as no date, leaving the tag and text
            // empty.
            if (!syriNixData!!.dob.equals("null")) {
                binding.inputName.setTag(syriNixData!!.dob)
                binding.inputName.setText(
                    AppUtils.formatDateForDisplay(syriNixData!!.dob!!))
            } else {
                binding.inputName.setTag("")
                binding.inputName.setText("")
            }

            if (!syriNixData!!.partnerDob.equals("null")) {
                binding.inputPhone.setTag(syriNixData!!.partnerDob)
                binding.inputPhone.setText(
                    AppUtils.formatDateForDisplay(syriNixData!!.partnerDob!!))
                // Only the partner and marriage dates get a clear icon; the birth date cannot be
                // emptied once set.
                binding.imageSecond.visibility = View.VISIBLE
            } else {
                binding.inputPhone.setTag("")
                binding.inputPhone.setText("")
            }

            if (!syriNixData!!.marriageAnniversaryDate.equals("null")) {
                binding.inputEmail.setTag(syriNixData!!.marriageAnniversaryDate)
                binding.inputEmail.setText(
                    AppUtils.formatDateForDisplay(syriNixData!!.marriageAnniversaryDate!!))
                binding.imageFirst.visibility = View.VISIBLE
            } else {
                binding.inputEmail.setTag("")
                binding.inputEmail.setText("")
            }
        } else {
            // Tags must be empty strings, not null: a null tag's toString() gives "null", which
            // pickDate would try to split as a date.
            binding.inputName.tag = ""
            binding.inputPhone.tag = ""
            binding.inputEmail.tag = ""
        }

        setClickListeners()

        if (isNew) {
            supportActionBar!!.title = "Add New Important Dates"
            binding.buttonSave.text = "ADD"
        } else {
            supportActionBar!!.title = "Update Important Dates"
            binding.buttonSave.text = "SAVE"
        }
    }

    fun hideKeyboardFromContainer() {
        hideKeyboard(binding.layoutTop)
    }

    fun hideKeyboard(view: View) {
        val inputMethodManager =
            baseContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }


    /**
     * Takes a 0-based month, as DatePickerDialog expects, and opens the dialog on that year, month
     * and day.
     */
    fun showDatePicker(textView: TextView, year: Int, month: Int, day: Int) {
        val datePickerDialog = DatePickerDialog(
            this@ImportantDateEditActivity,
            { _, year2, month2, dayOfMonth ->
                textView.tag = "$year2-${month2 + 1}-$dayOfMonth"
                // Remembering the pick makes the next empty field open on the same date.
                selectedYear = year2
                selectedMonth = month2
                selectedDay = dayOfMonth
                if (textView == binding.inputPhone) {
                    binding.imageSecond.visibility = View.VISIBLE
                }
                if (textView == binding.inputEmail) {
                    binding.imageFirst.visibility = View.VISIBLE
                }

                textView.text =
                    AppUtils.formatDateForDisplay("$year2-${month2 + 1}-$dayOfMonth")
            },
            year,
            month,
            day
        )
        // The marriage date is limited to the range from the date of birth to today.
        if (textView == binding.inputEmail) {
            // A lower limit is set only when a birth date is present; otherwise the marriage
            // picker can go back without bound.
            val str = binding.inputName.tag.toString()
            if (str.isNotEmpty()) {
                datePickerDialog.datePicker.minDate =
                    AppUtils.parseDateToMillis(str + timeSuffix)
            }
            datePickerDialog.datePicker.maxDate = AppUtils.parseDateToMillis(maxDate + timeSuffix)
        } else {
            // Every other field is capped at today only, with no lower limit.
            datePickerDialog.datePicker.maxDate = AppUtils.parseDateToMillis(maxDate + timeSuffix)
        }
        datePickerDialog.show()
    }

    /**
     * This relies on hideProgress having run first (SubmitPresenter's order), because materialDialog is lateinit.
     */
    override fun showProgress() {
        materialDialog.dismiss()
    }

    override fun hideProgress() {
        // A non-cancelable indeterminate dialog, kept in the field so showProgress can dismiss it.
        materialDialog =
            MaterialDialog.Builder(this)
                .title(io.hrms.ixnodor.R.string.log_in)
                .content(io.hrms.ixnodor.R.string.please_wait)
                .cancelable(false)
                .progress(true, 0)
                .show()
    }

    override fun showError(message: String) {
        AppUtils.showSnackbar(
            binding.layoutTop,
            message,
            Snackbar.LENGTH_LONG,
            ContextCompat.getColor(
                this,
                io.hrms.ixnodor.R.color.error_color
            )
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * The presenter's success path: the toast, the RESULT_FIRST_USER result and finish() end the
     * screen.
     */
    override fun showEmpty() {
        AppUtils.showToast(this, "Successfully saved!", Toast.LENGTH_LONG)
        this.setResult(RESULT_FIRST_USER, Intent())
        finish()
    }

    /**
     * An empty tag opens at the last picked date; otherwise the tag is parsed, so a tag ending in
     * "-7-15" opens on month index 6, day 15.
     */
    fun pickDate(textView: TextView) {

        val str = textView.tag.toString().trim()
        if (str.length == 0) {
            showDatePicker(textView, selectedYear, selectedMonth, selectedDay)
            return
        }
        // The tag holds the date as year-month-day with a 1-based month.
        val list = str.split("-")
        showDatePicker(
            textView, list[0].toInt(), list[1].toInt() - 1,
            list[2].toInt()
        )
    }


    /**
     * Reads only the tags, never the displayed text, so a cleared field is sent as an empty
     * string.
     */
    fun buildRequestParams(): JsonObject {

        val requestParams = JsonObject()

        requestParams.addProperty(
            "dob",
            binding.inputName.tag.toString().trim()
        )
        requestParams.addProperty(
            "marriageanniversarydate",
            binding.inputEmail.tag.toString().trim()
        )
        requestParams.addProperty(
            "partnerdob",
            binding.inputPhone.tag.toString().trim()
        )
        // A passed employee id takes priority over the FormState value.
        if (employeeId != -1) {
            requestParams.addProperty("employeeid", employeeId)
        } else {
            requestParams.addProperty("employeeid", FormState.employeeName)
        }

        return requestParams
    }


    fun setClickListeners() {
        // The clear icons reset the tag as well as the text, because the request and pickDate both
        // read the tag.
        binding.imageSecond.setOnClickListener {
            binding.inputPhone.setText("")
            binding.inputPhone.tag = ""
        }

        binding.imageFirst.setOnClickListener {
            binding.inputEmail.setText("")
            binding.inputEmail.tag = ""
        }

        binding.buttonSave.setOnClickListener {
            // Only the birth date is validated; when validateBirthdate returns false, nothing is
            // submitted.
            if (presenter.validateBirthdate(binding.inputName.tag.toString().trim()))
                presenter.submitRequest(buildRequestParams())
        }

        // Tapping the background container hides the soft keyboard.
        binding.layoutTop.setOnClickListener {
            hideKeyboardFromContainer()
        }

        // Date fields are filled only through the picker, which keeps each tag in the
        // year-month-day format that the request and pickDate rely on.
        binding.inputName.setOnClickListener {
            pickDate(binding.inputName)
        }
        binding.inputPhone.setOnClickListener {
            pickDate(binding.inputPhone)
        }
        binding.inputEmail.setOnClickListener {
            pickDate(binding.inputEmail)
        }

    }
}
