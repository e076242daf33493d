/*
 * Shows a form for adding or updating an employee's bank account and hands loading, validation and
 * saving to a BankAccountPresenter, which reports back through the ProfileCallback methods here.
 * onCreate reads the intent flags, pre-fills the fields when editing, and starts with
 * loadMandateStatus(true). setLoading records a flag and calls saveBankAccount;
 * showLanguageSummaries then fills the bank list and either switches to the Jupiter layout or
 * requests account types, which arrive in showLanguageDetails. On save, the fields are validated
 * and sent as JSON through confirmBankAccount, and onRetry closes the screen with result code 1.
 * The flags isUpgradeJupiterSalary and isJupiterSalaryChanged decide where the IFSC code and
 * account type come from.
 */
package io.hrms.ixnodor.hris.personal.banking.view

import com.google.android.material.snackbar.Snackbar
import app.hrms.spinner.CustomSpinnerAdapter
import android.annotation.SuppressLint
import android.content.Context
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
import app.ui.SearchableSpinnerAdapter
import employee.bank.EmpBankDetailsModel
import app.beacon2.BeaconViewModel
import app.profile.ProfileCallback
import com.amplitude.android.Amplitude
import app.binding.LayoutFormBinding
import io.hrms.ixnodor.R
import com.afollestad.materialdialogs.MaterialDialog
import app.contact.model2.Result
import ui.picker.OnItemSelectedListener
import ui.picker.SearchListDialog
import bank.presenter.BankAccountPresenter
import com.google.gson.JsonObject
import session.FormState
import spinner.SpinnerModel
import app.text.AppUtils

class BankDetailsEditActivity : AppCompatActivity(), ProfileCallback {

    private val viewModel: BeaconViewModel by lazy {
        ViewModelProvider(this)[BeaconViewModel::class.java]
    }

    private lateinit var materialDialog: MaterialDialog
    private var bankNameDialog: SearchListDialog? = null
    private lateinit var adapterBankName: SearchableSpinnerAdapter
    private lateinit var adapterAccType: CustomSpinnerAdapter
    private lateinit var adapterIFSC: CustomSpinnerAdapter

    private lateinit var arrayListBankName: ArrayList<SpinnerModel>
    private lateinit var arrayListAccType: ArrayList<Result>
    /**
     * Fixed IFSC choices for the Jupiter layout. Index 0 is a placeholder entry, and
     * setupJupiterLayout relies on the two real codes sitting at indices 1 and 2.
     */
    private var ifscCodes = arrayListOf(
        Result("-1@1", "Select IFSC Code"),
        Result("FDRL0007777", "FDRL0007777"),
        Result("FDRL0007778", "FDRL0007778")
    )

    private var analyticsTracker: Amplitude? = null
    private var isNew: Boolean = true
    private lateinit var bankDetailsData: EmpBankDetailsModel
    private var selectedBankName: String = ""
    /**
     * Stays -1 until a bank is loaded from the intent or picked in the dialog; this value is what
     * validateInput receives.
     */
    private var selectedBankId: Int = -1
    /**
     * Set to -1 by getIntExtra when the extra is missing, which makes buildBankDetailsParams fall
     * back to FormState.employeeName.
     */
    private var employeeId: Int = 0
    private var isProfileNotSet = false
    private var isUpgradeJupiterSalary = false
    /**
     * Written only by setLoading. Together with isUpgradeJupiterSalary it switches the form to the
     * fixed IFSC list and account type "3".
     */
    private var isJupiterSalaryChanged = false
    private lateinit var presenter: BankAccountPresenter
    /**
     * Replaces the account-type list in place so the adapter bound in onCreate sees the new items.
     * When editing, it selects the first entry whose displayValue exactly matches the stored
     * account type (equals with ignoreCase false). If none match, the spinner keeps its current
     * selection.
     */
    override fun showLanguageDetails(accountType: ArrayList<Result>) {
        arrayListAccType.clear()
        arrayListAccType.addAll(accountType)
        adapterAccType.notifyDataSetChanged()
        if (!isNew) {
            for (index in arrayListAccType.indices) {
                if (arrayListAccType[index].displayValue.equals(
                        bankDetailsData.accounttype,
                        false
                    )
                ) {
                    binding.firstSpinner.setSelection(index)
                    break
                }
            }
        }
    }

    /**
     * The flag passed to saveBankAccount is isUpgradeJupiterSalary || show. For example, show =
     * false with an upgrade intent still passes true. Storing show first means the later bank-list
     * callback and the save path both see it.
     */
    override fun setLoading(show: Boolean) {
        isJupiterSalaryChanged = show
        if (isUpgradeJupiterSalary || show) {
            presenter.saveBankAccount(buildSubscriptionParams(), true)
        } else {
            presenter.saveBankAccount(buildSubscriptionParams(), false)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showLanguageSummaries(bankList: ArrayList<SpinnerModel>) {
        arrayListBankName.clear()
        arrayListBankName.addAll(bankList)
        adapterBankName.notifyDataSetChanged()

        if (isUpgradeJupiterSalary || isJupiterSalaryChanged) {
            setupJupiterLayout()
        } else {
            if (!isNew) {
                binding.fourthInput.setText(bankDetailsData.ifsccode)
            }
            presenter.loadAccountTypes(false)
        }
    }


    override fun dismissProgress() {
        materialDialog.dismiss()
    }

    /**
     * Builds a new non-cancelable indeterminate dialog on each call. dismissProgress only closes
     * the most recent one and needs this to have run first, since materialDialog is lateinit.
     */
    override fun showProgress() {
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.progress_loading_content)
            .content(R.string.app_name)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    override fun showMessage(message: String) {
        AppUtils.showSnackbar(
            binding.optionsLayout,
            message,
            Snackbar.LENGTH_LONG,
            ContextCompat.getColor(this, R.color.colorPrimaryDark)
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    // Jupiter accounts use a fixed branch name and pick the IFSC code from a fixed list
    private fun setupJupiterLayout() {
        with(binding) {
            thirdInput.setText("Jupiter")
            firstLabel.visibility = View.GONE
            firstSpinner.visibility = View.GONE
            thirdInputLayout.visibility = View.GONE
            fourthInputLayout.visibility = View.GONE
            contentLayout.visibility = View.VISIBLE
            if (!isNew) {
                secondSpinner.setSelection(if (bankDetailsData.ifsccode == "FDRL0007777") 1 else 2)
            }
        }
    }

    /**
     * Tracks the upgrade event only on the upgrade path and picks the toast text from isNew. It
     * returns result code 1 before finishing so the caller can tell that a save happened.
     */
    override fun onRetry() {
        if (isUpgradeJupiterSalary) {
            analyticsTracker?.track("awaiting-salary-on-jupiter")
        }
        if (isNew) {
            AppUtils.showToast(this, "Bank details save successfully", Toast.LENGTH_SHORT)
        } else {
            AppUtils.showToast(this, "Request sent successfully", Toast.LENGTH_SHORT)
        }
        this.setResult(1, Intent())
        this.finish()
        this.overridePendingTransition(R.anim.anim_nofade, R.anim.anim_fade)

    }

    private lateinit var binding: LayoutFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LayoutFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        analyticsTracker = AppUtils.getFetchInstance(applicationContext)
        analyticsTracker?.track("jupiter-add-bank-form-loaded")

        // Throws if the theme provides no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        viewModel.beacon("hris", "profile-banking-edit")

        // The lists, adapters and presenter are created before loadMandateStatus at the end of
        // onCreate, because the callbacks that follow touch them.
        arrayListBankName = ArrayList()
        arrayListAccType = ArrayList()
        adapterBankName = SearchableSpinnerAdapter(this)
        presenter = BankAccountPresenter(this)

        // Retrieve intent data
        isProfileNotSet = intent.getBooleanExtra("isProfileNotSet", false)
        isUpgradeJupiterSalary = intent.getBooleanExtra("isUpgradeJupiterSalary", false)
        isNew = intent.getBooleanExtra("isNew", false)
        employeeId = intent.getIntExtra("employeeid", -1)

        // When editing, the parcel must be present: the !! throws otherwise. Later code reads
        // bankDetailsData only when isNew is false. isdefault becomes true only for the text
        // "true" in any case, and banknameid must parse as an Int.
        if (!isNew) {
            bankDetailsData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("bankdetailsdata", EmpBankDetailsModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>("bankdetailsdata") as? EmpBankDetailsModel
            }!!
            with(binding) {
                thirdInput.setText(bankDetailsData.branchname)
                firstInput.setText(bankDetailsData.accountholdername)
                secondInput.setText(bankDetailsData.accountnumber)
                rememberCheckBox.setChecked(bankDetailsData.isdefault!!.toBoolean())
                secondLabel.setText(bankDetailsData.bankname)
                selectedBankId = bankDetailsData.banknameid!!.toInt()
                selectedBankName = bankDetailsData.bankname!!
            }
        }

        adapterAccType = CustomSpinnerAdapter(this, R.layout.simple_spinner_item_black, arrayListAccType)
        adapterIFSC = CustomSpinnerAdapter(this, R.layout.simple_spinner_item_black, ifscCodes)

        with(binding) {
            firstSpinner.setAdapter(adapterAccType)
            secondSpinner.setAdapter(adapterIFSC)
        }

        setupClickListeners()

        if (isNew) {
            supportActionBar!!.setTitle("Add New Bank Details")
            binding.saveButton.setText("ADD")
        } else {
            supportActionBar!!.setTitle("Update Bank Details")
            binding.saveButton.setText("SAVE")
        }

        // Starts the load chain; the other callbacks rely on the fields set above.
        presenter.loadMandateStatus(true)
    }

    private fun onContainerClicked(view: View?) {
        dismissKeyboard()
    }

    private fun onCloseClicked(view: View?) {
        dismissKeyboard()
    }

    /**
     * The IFSC code is read from the same source buildBankDetailsParams uses, so the value checked
     * here is the value sent. The raw account-type spinner position is passed for validation.
     * confirmBankAccount runs only when validateInput returns true.
     */
    private fun onSaveClicked(view: View?) {
        val ifscCode = if (isUpgradeJupiterSalary || isJupiterSalaryChanged) {
            ifscCodes[binding.secondSpinner.selectedItemPosition].displayValue
        } else {
            binding.fourthInput.text.toString().trim()
        }

        val branchName = binding.thirdInput.text.toString().trim()
        val holderName = binding.firstInput.text.toString().trim()
        val accountNumber = binding.secondInput.text.toString().trim()

        if (presenter.validateInput(
                selectedBankId,
                branchName,
                holderName,
                accountNumber,
                binding.firstSpinner.selectedItemPosition,
                ifscCode ?: "-1@1"
            )
        ) {
            presenter.confirmBankAccount(buildBankDetailsParams())
        }
    }

    /**
     * Creates a new dialog on each click, preselecting selectedBankId. A pick updates the name,
     * the id and the label together, so the id saved later matches the label shown.
     */
    private fun onBankNameClicked(view: View?) {
        bankNameDialog = SearchListDialog.newInstance(arrayListBankName, selectedBankId).apply {
            setSelectionListener(object : OnItemSelectedListener {
                override fun onItemSelected(displayname: String, id: Int) {
                    selectedBankName = displayname
                    selectedBankId = id
                    binding.secondLabel.setText(selectedBankName)
                }
            })
            show(supportFragmentManager, "BankNameList")
        }
    }

    /**
     * Tracking happens after super.onBackPressed, so it runs even though the activity is
     * finishing.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        analyticsTracker?.track("jupiter-add-bank-form-closed")
    }

    fun dismissKeyboard() {
        hideKeyboard(binding.optionsLayout)
    }

    /**
     * Uses the window token of the given view, so any attached view in this window works. Flag 0
     * requests no special hide behavior.
     */
    fun hideKeyboard(view: View) {
        val imm = baseContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Carries only the subscription id from FormState.code.
     */
    fun buildSubscriptionParams(): JsonObject {
        return JsonObject().apply {
            addProperty("subscriptionid", FormState.code)
        }
    }

    /**
     * Reads the current field values at call time, with the IFSC source matching onSaveClicked. On
     * the Jupiter path, accounttype is fixed to "3" no matter what the hidden spinner holds.
     * Otherwise it is the displayValue at the selected position, which assumes showLanguageDetails
     * has filled the list. A new record sends an empty employeebankid.
     */
    fun buildBankDetailsParams(): JsonObject {
        return JsonObject().apply {
            addProperty("branchname", binding.thirdInput.text.toString().trim())
            addProperty("accountholdername", binding.firstInput.text.toString().trim())
            addProperty("accountnumber", binding.secondInput.text.toString().trim())

            val ifsc = if (isUpgradeJupiterSalary || isJupiterSalaryChanged) {
                ifscCodes[binding.secondSpinner.selectedItemPosition].displayValue
            } else {
                binding.fourthInput.text.toString().trim()
            }

            addProperty("ifsccode", ifsc)
            addProperty("banknameid", selectedBankId)

            val accountType = if (isUpgradeJupiterSalary || isJupiterSalaryChanged) {
                "3"
            } else {
                arrayListAccType[binding.firstSpinner.selectedItemPosition].displayValue
            }

            addProperty("accounttype", accountType)
            addProperty("isdefault", binding.rememberCheckBox.isChecked)

            if (!isNew) {
                addProperty("employeebankid", bankDetailsData.employeebankid)
            } else {
                addProperty("employeebankid", "")
            }

            if (employeeId != -1) {
                addProperty("employeeid", employeeId)
            } else {
                addProperty("employeeid", FormState.employeeName)
            }
        }
    }

    /**
     * Wires the save button to validation and saving, optionsLayout and settingsLayout to hiding
     * the keyboard, and footerLayout to the bank-name picker.
     */
    fun setupClickListeners() {
        binding.apply {
            saveButton.setOnClickListener(View.OnClickListener { view: View -> onSaveClicked(view) })
            optionsLayout.setOnClickListener(View.OnClickListener { view: View -> onContainerClicked(view) })
            settingsLayout.setOnClickListener(View.OnClickListener { view: View -> onCloseClicked(view) })
            footerLayout.setOnClickListener(View.OnClickListener { view: View -> onBankNameClicked(view) })
        }
    }
}
