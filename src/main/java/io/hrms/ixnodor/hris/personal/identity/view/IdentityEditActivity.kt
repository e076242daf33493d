/*
 * Provides the screen for adding or editing one set of a person's identity and statutory numbers:
 * Aadhaar, voter ID, PAN, driving licence, passport, UAN, PF and ESI. onCreate reads the intent
 * extras and, when editing, fills the fields from a parcelled IdentityModel before wiring the
 * click handlers. A save click passes the trimmed field texts to StatutoryPresenter for the empty
 * check and validation, then submits the JSON built by collectIdentityData. The presenter reports
 * back through the LoadingView callbacks. The passport expiry field shows a formatted month and
 * year while its view tag holds the raw date that the month picker reads and the request sends.
 */
package io.hrms.ixnodor.hris.personal.identity.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.whiteelephant.monthpicker.MonthPickerDialog
import databinding.IdentityEditBinding
import identity.IdentityModel
import io.hrms.ixnodor.R
import loadingview.LoadingView
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonObject
import session.FormState
import statutory.StatutoryPresenter
import app.text.AppUtils
import java.util.Calendar

/**
 * Acts as the LoadingView for its own StatutoryPresenter, so the presenter's progress, error and
 * completion callbacks land on this screen.
 */
class IdentityEditActivity : AppCompatActivity(), LoadingView {

    private lateinit var binding: IdentityEditBinding

    /**
     * Set from the "isNew" extra, which defaults to false. When it is false, identityData must be
     * set and its id is sent with the request.
     */
    private var isNew = true
    /**
     * Assigned only in the edit branch of onCreate, so it may be read only where isNew is false.
     */
    private lateinit var identityData: IdentityModel
    private lateinit var presenter: StatutoryPresenter

    private lateinit var materialDialog: MaterialDialog

    /**
     * How many years past the current one the expiry picker allows.
     */
    private val yearRange = 10
    private var currentYear = -1
    private var currentMonth = -1
    private var currentDay = -1
    /**
     * Computed once in onCreate as currentYear + yearRange. If the current year is N, the picker's
     * last year is N + 10.
     */
    private var maxExpiryYear = 0

    private lateinit var calendar: Calendar
    /**
     * -1 means the extra was absent, and collectIdentityData then sends FormState.employeeName as
     * the employee id.
     */
    private var employeeId = 0

    private var isProfileNotSet = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = IdentityEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Enables the up arrow, which onSupportNavigateUp turns into a back press. The !! throws
        // if the theme gives no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        presenter = StatutoryPresenter(this)

        // The date is captured once, so the picker defaults and bounds stay fixed for the life of
        // this screen.
        calendar = Calendar.getInstance()
        currentYear = calendar.get(Calendar.YEAR)
        currentMonth = calendar.get(Calendar.MONTH)
        currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        maxExpiryYear = currentYear + yearRange

        isProfileNotSet = intent.getBooleanExtra("isProfileNotSet", false)
        isNew = intent.getBooleanExtra("isNew", false)
        employeeId = intent.getIntExtra("employeeid", -1)
        // A new identity has no expiry date yet; the edit branch below sets the saved one.
        binding.textInputEditTextPassportExpiryDate.tag = ""

        if (!isNew) {
            // From API 33, the class-typed getParcelableExtra overload is used, and older releases
            // use the untyped one. Either way, the !! makes a missing "identitydata" extra crash
            // the edit case.
            identityData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("identitydata", IdentityModel::class.java)
            } else {
                intent.getParcelableExtra<IdentityModel>("identitydata")
            }!!

            // fill each field from the saved identity, blank when missing or "null"
            identityData.aadhaarenrollment.let {
                // Any value that contains the substring "null", not only the exact word, is shown
                // as an empty field.
                if (!it.isNullOrEmpty() && !it.contains("null")) {
                    binding.textInputEditTextAadhaarEnrollment.setText(it)
                } else {
                    binding.textInputEditTextAadhaarEnrollment.setText("")
                }
            }

            identityData.aadhaarcard.let {
                if (!it.isNullOrEmpty() && !it.contains("null")) {
                    binding.textInputEditTextAadhaarCard.setText(it)
                } else {
                    binding.textInputEditTextAadhaarCard.setText("")
                }
            }

            identityData.voterid.let {
                if (!it.isNullOrEmpty() && !it.contains("null")) {
                    binding.textInputEditTextVoterId.setText(it)
                } else {
                    binding.textInputEditTextVoterId.setText("")
                }
            }

            identityData.pancard.let {
                if (!it.isNullOrEmpty() && !it.contains("null")) {
                    binding.textInputEditTextPanCard.setText(it)
                } else {
                    binding.textInputEditTextPanCard.setText("")
                }
            }

            identityData.drivinglicense.let {
                if (!it.isNullOrEmpty() && !it.contains("null")) {
                    binding.textInputEditTextDrivingLicense.setText(it)
                } else {
                    binding.textInputEditTextDrivingLicense.setText("")
                }
            }

            identityData.passportnumber.let {
                if (!it.isNullOrEmpty() && !it.contains("null")) {
                    binding.textInputEditTextPassportNumber.setText(it)
                } else {
                    binding.textInputEditTextPassportNumber.setText("")
                }
            }

            // The text shows AppUtils.formatMonthYear of the saved value, and the tag keeps the
            // value itself for the picker and the request. The clear button becomes visible only
            // when a date exists.
            identityData.passportexpirydate.let {
                if (!it.isNullOrEmpty() && !it.contains("null")) {
                    binding.textInputEditTextPassportExpiryDate.setText(AppUtils.formatMonthYear(it))
                    binding.textInputEditTextPassportExpiryDate.tag = it
                    binding.clearExpiryDate.setVisibility(View.VISIBLE)
                } else {
                    binding.textInputEditTextPassportExpiryDate.setText("")
                    binding.textInputEditTextPassportExpiryDate.tag = ""
                }
            }
            identityData.universalaccountnumber.let {
                if (!it.isNullOrEmpty() && !it.contains("null")) {
                    binding.textInputEditTextUniversalAccountNumber.setText(it)
                } else {
                    binding.textInputEditTextUniversalAccountNumber.setText("")
                }
            }
            identityData.pfnumber.let {
                if (!it.isNullOrEmpty() && !it.contains("null")) {
                    binding.textInputEditTextPfNumber.setText(it)
                } else {
                    binding.textInputEditTextPfNumber.setText("")
                }
            }
            identityData.pfaccountnumber.let {
                if (!it.isNullOrEmpty() && !it.contains("null")) {
                    binding.textInputEditTextPfAccountNumber.setText(it)
                } else {
                    binding.textInputEditTextPfAccountNumber.setText("")
                }
            }
            identityData.pfnomineename.let {
                if (!it.isNullOrEmpty() && !it.contains("null")) {
                    binding.textInputEditTextPfNomineeName.setText(it)
                } else {
                    binding.textInputEditTextPfNomineeName.setText("")
                }
            }
            identityData.esinumber.let {
                if (!it.isNullOrEmpty() && !it.contains("null")) {
                    binding.textInputEditTextEsiNumber.setText(it)
                } else {
                    binding.textInputEditTextEsiNumber.setText("")
                }
            }
            identityData.esiaccountnumber.let {
                if (!it.isNullOrEmpty() && !it.contains("null")) {
                    binding.textInputEditTextEsiAccountNumber.setText(it)
                } else {
                    binding.textInputEditTextEsiAccountNumber.setText("")
                }
            }

        }

        // Listeners are attached after prefilling, so the setText calls above cannot trigger any
        // click handler.
        bindListeners()

        // The same layout serves both modes, and only the title and button label differ.
        if (isNew) {
            supportActionBar!!.title = "Add New Identity"
            binding.buttonSave.text = "ADD"
        } else {
            supportActionBar!!.title = "Update Identity"
            binding.buttonSave.text = "SAVE"
        }
    }

    private fun setExpiryDate(view: TextView, month: Int, year: Int) {
        // Builds the tag as year-month-01 with a one-based, unpadded month. Picking month index 2
        // (March) gives "<year>-3-01", which openMonthPicker later splits back into the year and
        // index 2.
        val expiryDate = "$year-${month + 1}-01"
        view.setText(AppUtils.formatMonthYear(expiryDate))
        binding.clearExpiryDate.setVisibility(View.VISIBLE)
        view.setTag(expiryDate)
    }


    /**
     * Empties both the shown text and the tag, so collectIdentityData then omits
     * passportexpirydate. The clear button's visibility is not changed here.
     */
    private fun clearPassportExpiry() {
        binding.textInputEditTextPassportExpiryDate.setText("")
        binding.textInputEditTextPassportExpiryDate.setTag("")
    }

    private fun onSaveClick() {

        // Each field is trimmed first, so a field holding only spaces counts as empty. The expiry
        // field passes its formatted display text, not its tag.
        if (presenter!!.areAllFieldsEmpty(
                binding.textInputEditTextAadhaarEnrollment.text.toString().trim(), binding.textInputEditTextAadhaarCard.text.toString().trim(),
                binding.textInputEditTextVoterId.text.toString().trim(), binding.textInputEditTextPanCard.text.toString().trim(),
                binding.textInputEditTextDrivingLicense.text.toString().trim(), binding.textInputEditTextPassportNumber.text.toString().trim(),
                binding.textInputEditTextPassportExpiryDate.text.toString().trim(), binding.textInputEditTextUniversalAccountNumber.text.toString().trim(),
                binding.textInputEditTextPfNumber.text.toString().trim(), binding.textInputEditTextPfAccountNumber.text.toString().trim(),
                binding.textInputEditTextPfNomineeName.text.toString().trim(), binding.textInputEditTextEsiNumber.text.toString().trim(),
                binding.textInputEditTextEsiAccountNumber.text.toString().trim()
            )
        ) {
            // When nothing is entered, the screen closes with a toast and no request is sent.
            AppUtils.showToast(this, "No data to save", android.widget.Toast.LENGTH_SHORT)
            finish()
        } else {
            // The same thirteen trimmed values go to validation in the same order as the empty
            // check. If validation returns false, this method does nothing more.
            if (presenter!!.validateInputs(
                    binding.textInputEditTextAadhaarEnrollment.text.toString().trim(),
                    binding.textInputEditTextAadhaarCard.text.toString().trim(),
                    binding.textInputEditTextVoterId.text.toString().trim(),
                    binding.textInputEditTextPanCard.text.toString().trim(),
                    binding.textInputEditTextDrivingLicense.text.toString().trim(),
                    binding.textInputEditTextPassportNumber.text.toString().trim(),
                    binding.textInputEditTextPassportExpiryDate.text.toString().trim(),
                    binding.textInputEditTextUniversalAccountNumber.text.toString().trim(),
                    binding.textInputEditTextPfNumber.text.toString().trim(),
                    binding.textInputEditTextPfAccountNumber.text.toString().trim(),
                    binding.textInputEditTextPfNomineeName.text.toString().trim(),
                    binding.textInputEditTextEsiNumber.text.toString().trim(),
                    binding.textInputEditTextEsiAccountNumber.text.toString().trim()
                )
            ) {
                // field validations and then submit request if all valid
                presenter!!.submitRequest(collectIdentityData())
            }
        }
    }

    private fun onKeyboardDismissClick(v: View?) {
        dismissKeyboard()
    }

    private fun onRootClick(v: View?) {
        dismissKeyboard()
    }


    private fun onPassportExpiryClick() {
        openMonthPicker(binding.textInputEditTextPassportExpiryDate)
    }

    // method to show the month and year picker
    fun showMonthPicker(textView: TextView, defaultYear: Int, defaultMonth: Int) {
        // The picker's callback writes the chosen month and year into the given view through
        // setExpiryDate. The default month is zero-based.
        val monthDialog = MonthPickerDialog.Builder(
            this, // Context
            { month: Int, year: Int -> setExpiryDate(textView, month, year) },
            defaultYear,  // default year
            defaultMonth    // default month (0 = Jan, 1 = Feb, ..., 11 = Dec)
        )
            .setMinYear(calendar.get(Calendar.YEAR))
            .setMaxYear(maxExpiryYear)
            .build()
        monthDialog.show()
    }

    /**
     * Dismisses the dialog that hideLoading built. It needs hideLoading to have run first, because
     * materialDialog is lateinit.
     */
    override fun showLoading() {
        materialDialog!!.dismiss()
    }

    /**
     * Builds and shows an indeterminate progress dialog that cannot be cancelled, and stores it
     * for showLoading to dismiss.
     */
    override fun hideLoading() {
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.loading)
            .content(R.string.loading_msg)
            .cancelable(false)
            .progress(true, 0)
            .show()

    }

    /**
     * Shows the presenter's message as a red snackbar on the form container.
     */
    override fun showError(message: String) {
        AppUtils.showSnackbar(
            binding.identityeditcontainer,
            message,
            android.widget.Toast.LENGTH_SHORT,
            ContextCompat.getColor(this, R.color.redwarning)
        )
    }

    /**
     * Shows a success toast, returns result code 1 with an empty intent to the caller, and closes
     * the screen.
     */
    override fun showEmpty() {
        AppUtils.showToast(this, "Successfully saved!", android.widget.Toast.LENGTH_LONG)
        val intent = Intent()
        setResult(1, intent)
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Method to open the month picker
     */
     fun openMonthPicker(textView: TextView) {

        // The tag is the source of truth, not the shown text. It is either empty or a
        // hyphen-separated date whose first two parts are the year and a one-based month.
        val selectedDate = textView.tag.toString().trim()

        if (selectedDate.isEmpty()) {
            // Show current month and year if no date is selected
            showMonthPicker(textView, currentYear, currentMonth)
        } else {
            // Parse the existing tag (format: "YYYY-M-DD")
            val dateParts = selectedDate.split("-")
            // For the tag "<year>-3-01", the parts are the year, "3" and "01". The picker then
            // opens on month index 2.
            val selectedYear = dateParts[0].toInt()
            val selectedMonth = dateParts[1].toInt() - 1 // Convert to zero-based index

            // Show selected month and year in the picker
            showMonthPicker(textView, selectedYear, selectedMonth)
        }
    }


     fun collectIdentityData(): JsonObject {
        val identityDataParams = JsonObject()

        // Only an edit carries the existing record's id. An add sends none.
        if (!isNew) {
            identityDataParams.addProperty("employeeidentificationid", identityData.employeeidentificationid)
        }
        identityDataParams.addProperty("aadhaarenrollment", binding.textInputEditTextAadhaarEnrollment.text.toString().trim())
        identityDataParams.addProperty("aadhaarcard", binding.textInputEditTextAadhaarCard.text.toString().trim())
        identityDataParams.addProperty("voterid", binding.textInputEditTextVoterId.text.toString().trim())
        identityDataParams.addProperty("pancard", binding.textInputEditTextPanCard.text.toString().trim())
        identityDataParams.addProperty("drivinglicense", binding.textInputEditTextDrivingLicense.text.toString().trim())
        identityDataParams.addProperty("passportnumber", binding.textInputEditTextPassportNumber.text.toString().trim())
        identityDataParams.addProperty("universalaccountnumber", binding.textInputEditTextUniversalAccountNumber.text.toString().trim())
        identityDataParams.addProperty("pfnumber", binding.textInputEditTextPfNumber.text.toString().trim())
        identityDataParams.addProperty("pfaccountnumber", binding.textInputEditTextPfAccountNumber.text.toString().trim())
        identityDataParams.addProperty("pfnomineename", binding.textInputEditTextPfNomineeName.text.toString().trim())
        identityDataParams.addProperty("esinumber", binding.textInputEditTextEsiNumber.text.toString().trim())
        identityDataParams.addProperty("esiaccountnumber", binding.textInputEditTextEsiAccountNumber.text.toString().trim())

        // The expiry is sent from the tag, never the formatted text, and is left out entirely when
        // no date is chosen.
        if(binding.textInputEditTextPassportExpiryDate.tag.toString().trim().isNotEmpty()) {
            identityDataParams.addProperty("passportexpirydate", binding.textInputEditTextPassportExpiryDate.tag.toString().trim())
        }

        // With no employee id extra, the value from FormState.employeeName is sent in the
        // employeeid field instead.
        if (employeeId != -1) {
            identityDataParams.addProperty("employeeid", employeeId)
        } else {
            identityDataParams.addProperty("employeeid", FormState.employeeName)
        }

        return identityDataParams
    }

     fun bindListeners() {
        // Both the form container and the root layout dismiss the keyboard on tap. Tapping the
        // expiry field opens the month picker instead of the keyboard.
        binding.clearExpiryDate.setOnClickListener { v: View? -> clearPassportExpiry() }
        binding.buttonSave.setOnClickListener { v: View? -> onSaveClick() }
        binding.identityeditcontainer.setOnClickListener { v: View -> onKeyboardDismissClick(v) }
        binding.layoutRoot.setOnClickListener { v: View -> onRootClick(v) }
        binding.textInputEditTextPassportExpiryDate.setOnClickListener { v: View? -> onPassportExpiryClick() }
    }

    fun dismissKeyboard() {
        hideKeyboard(binding.identityeditcontainer)
    }

    fun hideKeyboard(view: View) {
        // Hides the soft keyboard for the window that holds the form container. The flag 0 sets no
        // extra hide conditions.
        val imm =
            baseContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

}
