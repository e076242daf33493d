/*
 * Lets the user add a new contact entry or edit an existing one, picking a contact type and a tag
 * from two spinners and typing a value. onCreate reads the intent extras, binds adapters to empty
 * lists and asks the presenter for contact types. The presenter answers through showReasons, which
 * fills the type list and then requests tags, which come back through showPolicies. On submit the
 * presenter validates the input, buildRequestParams turns the current selection into JSON for
 * presenter.saveContact, and onExitCompleted closes the screen with a result.
 */
package io.hrms.ixnodor.hris.personal.contact.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.beacon2.BeaconViewModel
import app.binding.ActivityContactEditBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import app.contact.ContactModel
import app.exitview.PrivaTiaView
import io.hrms.ixnodor.R
import app.contact.model2.Result
import app.contact.presenter.ContactDetailsPresenter
import com.google.gson.JsonObject
import session.FormState
import app.hrms.spinner.CustomSpinnerAdapter
import app.text.AppUtils

class ContactEditActivity : AppCompatActivity(), PrivaTiaView {

    private lateinit var binding: ActivityContactEditBinding

    /**
     * The adapters hold these same list objects, so the lists are cleared and refilled in place,
     * and notifyDataSetChanged makes the spinners show the new items.
     */
    private lateinit var arrayListContactType: ArrayList<Result>
    private lateinit var arrayListContactTag: ArrayList<Result>

    private lateinit var adapterContactType: CustomSpinnerAdapter
    private lateinit var adapterContactTag: CustomSpinnerAdapter

    private lateinit var materialDialog: MaterialDialog
    private lateinit var presenter: ContactDetailsPresenter
    /**
     * Set only when isNew is false, so reading it in add mode throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contactdata: ContactModel

    /**
     * A value of -1 means the intent carried no employee id, and buildRequestParams then sends
     * FormState.employeeName instead.
     */
    private var employeeId = 0
    private var isProfileNotSet = false
    private val viewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }
    /**
     * onCreate overwrites this from the "isNew" extra, which defaults to false when absent.
     */
    private var isNew = true

    /**
     * In edit mode this selects the first tag whose displayValue equals the stored contactTagId;
     * the return inside forEachIndexed leaves showPolicies itself, so the scan ends at that first
     * match.
     */
    override fun showPolicies(ContactTag: ArrayList<Result>) {
        arrayListContactTag.clear()
        arrayListContactTag.addAll(ContactTag)
        adapterContactTag.notifyDataSetChanged()

        if (!isNew) {
            arrayListContactTag.forEachIndexed { index, contactTag ->
                if (contactTag.displayValue.equals(contactdata.contactTagId)) {
                    binding.spinnerContactTag.setSelection(index)
                    return
                }
            }
        }
    }

    /**
     * In edit mode this preselects the stored type, and changing the selection fires
     * onItemSelected, which shows the matching input field. Tags are requested only after the
     * types arrive.
     */
    override fun showReasons(contactTypeList: ArrayList<Result>) {
        arrayListContactType.clear()
        arrayListContactType.addAll(contactTypeList)
        adapterContactType.notifyDataSetChanged()
        
        if (!isNew) {
            for ((index, contactType) in arrayListContactType.withIndex()) {
                if (contactType.displayValue.equals(contactdata.contactTypeId)) {
                    binding.spinnerContactType.setSelection(index)
                    break
                }
            }
        }

        presenter.fetchContactTags(false)
    }

    override fun showProgress() {
        materialDialog.dismiss()
    }

    override fun hideProgress() {
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.label_please_wait)
            .content(R.string.desc_fetching_record_form_server)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    override fun showError(message: String) {
        AppUtils.showSnackbar(binding.editContactContainer, message, Snackbar.LENGTH_LONG, ContextCompat.getColor(this, R.color.snackBarRed))
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Hides the soft keyboard attached to this view's window, using the input method service from
     * baseContext.
     */
    fun View.hideKeyboard() {
        val imm = baseContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Returns RESULT_FIRST_USER with an empty Intent so the calling screen can tell that a save
     * happened, then closes.
     */
    override fun onExitCompleted() {
        AppUtils.showToast(this, "Successfully saved!", Toast.LENGTH_LONG)

        setResult(RESULT_FIRST_USER, Intent())
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityContactEditBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        viewModel.beacon(
            "hris",
            "profile-contact-edit"
        )
        arrayListContactType = ArrayList()
        arrayListContactTag = ArrayList()
        presenter = ContactDetailsPresenter(this)

        isProfileNotSet = intent.getBooleanExtra("isProfileNotSet", false)
        isNew = intent.getBooleanExtra("isNew", false)
        employeeId = intent.getIntExtra("employeeid", -1)
        if (!isNew)
            // The !! makes a missing "contactdata" extra crash in edit mode.
            contactdata = intent.getParcelableExtra("contactdata")!!

        if (!isNew) {
            // Both fields get the same text because the type is not known yet; the type listener
            // later clears whichever field is hidden for the selected type.
            binding.etValue.setText(contactdata.contactTypeValue)
            binding.etSpecialValue.setText(contactdata.contactTypeValue)
        }

        // The adapters wrap the lists that showReasons and showPolicies refill.
        adapterContactType = CustomSpinnerAdapter(this, R.layout.sp_item_single, arrayListContactType)
        binding.spinnerContactType.adapter = adapterContactType

        adapterContactTag = CustomSpinnerAdapter(this, R.layout.sp_item_single, arrayListContactTag)
        binding.spinnerContactTag.adapter = adapterContactTag

        // Starts the loading chain: types first, then tags from showReasons.
        presenter.fetchContactTypes()

        if (isNew) {
            supportActionBar!!.title = "Add New Contact Details"
            binding.btnSubmit.text = "ADD"
        }
        else {
            supportActionBar!!.title = "Update Contact Details"
            binding.btnSubmit.text = "SAVE"
        }

        setupListeners()
    }

    /**
     * Works from the current spinner positions, so both lists must be non-empty with a valid
     * selection, or the lookup throws IndexOutOfBoundsException. The type's displayValue must also
     * parse as an Int. For example, with displayValue "17" the value is read from etSpecialValue,
     * while "5" reads it from etValue.
     */
    fun buildRequestParams(): JsonObject {
        val requestParams = JsonObject()
        // Contact types 2 and 17 take their value from the special value field
        requestParams.addProperty("contacttypevalue", if (arrayListContactType[binding.spinnerContactType.selectedItemPosition].displayValue!!.toInt() == 2 || arrayListContactType[binding.spinnerContactType.selectedItemPosition].displayValue!!.toInt() == 17) binding.etSpecialValue.text.toString().trim() else binding.etValue.text.toString().trim())

        requestParams.addProperty("contacttypeid", arrayListContactType[binding.spinnerContactType.selectedItemPosition].displayValue)
        requestParams.addProperty("contacttagid", arrayListContactTag[binding.spinnerContactTag.selectedItemPosition].displayValue)
        // A new contact sends an empty employeecontactid.
        if (!isNew)
            requestParams.addProperty("employeecontactid", contactdata.employeeContactId)
        else
            requestParams.addProperty("employeecontactid", "")
        // employeeid is sent as a number when one was passed in, and otherwise as a string.
        if (employeeId != -1)
            requestParams.addProperty("employeeid", employeeId)
        else
            requestParams.addProperty("employeeid", FormState.employeeName)
        return requestParams
    }

    fun setupListeners() {
        binding.btnSubmit.setOnClickListener {
            // The save request is built and sent only when the presenter accepts the selected
            // positions, the type's display name and both trimmed values.
            val isValid = presenter.validateContact(binding.spinnerContactType.selectedItemPosition,
                arrayListContactType[binding.spinnerContactType.selectedItemPosition].displayName!!,
                binding.spinnerContactTag.selectedItemPosition,
                binding.etValue.text.toString().trim(),
                binding.etSpecialValue.text.toString().trim()
            )

            if (isValid)
                presenter.saveContact(buildRequestParams())
        }
        // Tapping the background or the dismiss button hides the keyboard.
        binding.editContactContainer.setOnClickListener { dismissKeyboard() }
        binding.btnDismiss.setOnClickListener { dismissKeyboard() }

        binding.spinnerContactType.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Types 2 and 17 show the special field and clear the plain one, and every other
                // type does the reverse, so the hidden field keeps no stale text.
                when (arrayListContactType[position].displayValue!!.toInt()) {
                    2, 17 -> {
                        binding.layoutSpecialValue.visibility = View.VISIBLE
                        binding.layoutValue.visibility = View.GONE
                        binding.etValue.setText("")
                    }
                    else -> {
                        binding.layoutSpecialValue.visibility = View.GONE
                        binding.layoutValue.visibility = View.VISIBLE
                        binding.etSpecialValue.setText("")
                    }
                }

                // Type 3 limits etValue to numeric input. Text that is not all digits is wiped, so
                // "abc" is cleared while "123" stays; empty text counts as digits-only and is left
                // alone.
                when (arrayListContactType[position].displayValue!!.toInt()) {
                    3 -> {
                        binding.etValue.inputType = InputType.TYPE_CLASS_NUMBER
                        if (!TextUtils.isDigitsOnly(binding.etValue.text))
                            binding.etValue.setText("")
                    }
                    else -> {
                        binding.etValue.inputType = InputType.TYPE_CLASS_TEXT
                    }
                }
            }

            // Nothing changes when the selection is cleared.
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    /**
     * Uses the container's window token to hide the keyboard from anywhere on the screen.
     */
    fun dismissKeyboard() {
        binding.editContactContainer.hideKeyboard()
    }
}
