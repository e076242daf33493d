/*
 * Shows a form for adding or editing one custom data record of an employee, and submits it through
 * CustomSectionPresenter, which reports back through the DataCallback methods. For a new record,
 * the user picks a type from the top spinner and the presenter loads its sections; onSkillsLoaded
 * then builds input views from their fields. For an edit, populateForEdit builds the fields from
 * the IdentityModel passed in the intent. Each rendered view and its FieldDataList go to the same
 * index of two parallel lists, which the submit button walks to copy view values back into the
 * models before validation and buildSubmitParams. onCancel opens a progress dialog that onComplete
 * dismisses, and onLoading closes the screen with a success result.
 */
package io.hrms.ixnodor.hris.personal.customedata.view

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import adapter4.CustomDataListAdapter
import adapter4.DynamicSpinnerOptionAdapter
import app.beacon2.BeaconViewModel
import app.binding.ScrollFormBinding
import app.callbacks5.DataCallback
import app.customdata2.CustomSectionPresenter
import app.model4.CustomDataListModel
import app.model4.CustomDataTypeModel
import app.model4.FieldDataList
import app.model4.OptionModel
import app.text.AppUtils
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import io.hrms.ixnodor.CustomSpinner
import io.hrms.ixnodor.R
import com.afollestad.materialdialogs.MaterialDialog
import model5.IdentityModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import session.FlagState
import session.FormState
import java.util.Calendar

/**
 * Open, so a subclass can override identityTypeRequest to change the type list request sent in
 * onCreate.
 */
open class InsertUpdateCustomDataActivity : AppCompatActivity(), DataCallback {
    private lateinit var binding: ScrollFormBinding
    private val viewModel: BeaconViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }

    /**
     * Backs the top spinner's adapter; onItemsLoaded replaces its contents in place so the same
     * adapter keeps working.
     */
    private lateinit var arrayListIdentityType: ArrayList<CustomDataListModel>
    /**
     * Section types from the latest onSkillsLoaded; only element 0 is read, to supply the ids for
     * a new record.
     */
    private lateinit var arrayListCustomeDataType: ArrayList<CustomDataTypeModel>
    /**
     * Index-aligned with arrayListTextInputEditText: entry i is the model edited by view i, so
     * both must be appended together and in the same order.
     */
    private lateinit var arrayListEditTextDetails: ArrayList<FieldDataList>
    /**
     * Fields waiting to be rendered, filled either from loaded sections or from the edited record.
     */
    private lateinit var arrayListFieldData: ArrayList<FieldDataList>
    private lateinit var adapterIdentityType: CustomDataListAdapter
    /**
     * Holds EditText or AppCompatSpinner views only; the submit loop checks the type of each to
     * know how to read its value.
     */
    private lateinit var arrayListTextInputEditText: ArrayList<Any>
    private var isNew = false
    /**
     * Set only in populateForEdit, so buildSubmitParams reads it only on the edit path.
     */
    private lateinit var identitydetails: IdentityModel
    private lateinit var presenter: CustomSectionPresenter
    /**
     * Created in onCancel; onComplete dismisses it, so that callback must come after onCancel.
     */
    private lateinit var materialDialog: MaterialDialog

    /**
     * Today's date once onCreate runs; the date picker opens on it when a date field has no value
     * yet.
     */
    private var year: Int = -1
    private var month: Int = -1
    private var day: Int = -1

    private lateinit var calendar: Calendar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScrollFormBinding.inflate(layoutInflater)

        setContentView(binding.root)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        viewModel.beacon("hris", "profile-other-data-edit")

        arrayListIdentityType = ArrayList()
        arrayListCustomeDataType = ArrayList()
        arrayListEditTextDetails = ArrayList()
        arrayListFieldData = ArrayList()
        arrayListTextInputEditText = ArrayList()
        presenter = CustomSectionPresenter(this)
        // The type request is sent before isNew is read, so it goes out for both new and edit
        // screens.
        presenter.loadIdentityTypes(identityTypeRequest())
        isNew = intent.getBooleanExtra("isNew", isNew)
        // For an edit, the fields are rendered at once from the intent data rather than from a
        // type chosen in the spinner.
        if (!isNew) {
            populateForEdit()
        }
        adapterIdentityType = CustomDataListAdapter(this, R.layout.view_spinner_item, arrayListIdentityType)
        binding.spinner.adapter = adapterIdentityType
        calendar = Calendar.getInstance()

        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH)
        day = calendar.get(Calendar.DAY_OF_MONTH)
        setupListeners()
    }

    /* ---------------------------------------------------------------- */
    /* Listeners                                                        */
    /* ---------------------------------------------------------------- */
    fun setupListeners() {
        binding.spinner.setOnItemSelectedListener(object : CustomSpinner.CustomSpinnerListener {
            override fun onItemChosen(adapterView: AdapterView<*>, view: View, i: Int, l: Long, isFromUser: Boolean) {
                // Only selections made by the user reload the form; entries whose subCustomDataId
                // is -1 leave it unchanged.
                if (isFromUser) {
                    if (arrayListIdentityType[i].subCustomDataId != -1) {
                        // Old views are removed first because onSkillsLoaded appends new ones to
                        // the layout.
                        binding.formLayout.removeAllViews()
                        presenter.loadSections(arrayListIdentityType[i].subCustomDataId, true)
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        })

        binding.submitButton.setOnClickListener {
            // Relies on both lists sharing indices; a view at position count always edits the
            // model at position count.
            for (count in 0 until arrayListTextInputEditText.size) {
                when (arrayListTextInputEditText[count]) {
                    is EditText -> {
                        val editText = arrayListTextInputEditText[count] as EditText
                        val fieldModel = arrayListEditTextDetails[count]
                        // Date fields hold the picked year-month-day string in the tag, while
                        // their text holds the display format, so the tag is what gets sent.
                        if (fieldModel.inputValueTypeId == 3) {
                            fieldModel.inputValue[0] = editText.tag.toString()
                        } else {
                            fieldModel.inputValue[0] = editText.text.toString().trim()
                        }
                    }

                    is AppCompatSpinner -> {
                        val spinner = arrayListTextInputEditText[count] as AppCompatSpinner
                        val fieldModel = arrayListEditTextDetails[count]
                        val selectedOption = fieldModel.option[spinner.selectedItemPosition]
                        // The placeholder option with id -1 yields an empty value. Slot 1 becomes
                        // the option id, for example 12, replacing the list position that
                        // populateForEdit stored there.
                        fieldModel.inputValue[0] = if (selectedOption.subCustomDataFieldOptionId == -1) "" else selectedOption.optionName
                        fieldModel.inputValue[1] = fieldModel.option[spinner.selectedItemPosition].subCustomDataFieldOptionId.toString()
                    }
                }
            }

            // Nothing is sent unless the presenter's validation of the models passes.
            if (presenter.validateFields(arrayListEditTextDetails)) {
                val params = buildSubmitParams()
                presenter.submitSection(params)
            }
        }
    }

    /**
     * Date picker pop up method
     */
    fun showDatePicker(textView: TextView, year: Int, month: Int, day: Int) {
        val datePickerDialog = DatePickerDialog(this, { view, year, month, dayOfMonth ->

            run {
                // DatePickerDialog months run from 0, so one is added; parts are not zero-padded,
                // and openDatePicker parses this same dash-separated form.
                textView.tag = "$year-${month + 1}-$dayOfMonth"
                textView.text = AppUtils.formatDateForDisplay("$year-${month + 1}-$dayOfMonth")
            }
        }, year, month, day)

        FlagState.label

        datePickerDialog.show()
    }


    /**
     * Asks for every non-identity custom data type, with no employee id.
     */
    open fun identityTypeRequest(): JsonObject {
        val params = JsonObject()
        params.add("employeeid", null)
        params.addProperty("isidentity", false)
        return params
    }

    /* ---------------------------------------------------------------- */
    /* Insert / Update                                                  */
    /* ---------------------------------------------------------------- */
    fun buildSubmitParams(): JsonObject {
        val params = JsonObject()

        // A new record takes its section and file tag ids from the first loaded section type, so
        // the sections must have loaded first.
        if (isNew) {
            params.add("employeecustomdataid", null)
            params.addProperty("subcustomdataid", arrayListCustomeDataType[0].subCustomDataId)
            params.addProperty("filetagtypeid", arrayListCustomeDataType[0].fileTagTypeId)
        } else {
            params.addProperty("employeecustomdataid", identitydetails.employeeCustomDataId)
            params.addProperty("subcustomdataid", identitydetails.subCustomDataId)
            // The record keeps its file tag type id as text; it is sent as a number.
            params.addProperty("filetagtypeid", identitydetails.fileTagTypeId!!.toInt())
        }

        // A non-empty value is parsed as an integer id; otherwise the empty string itself is sent.
        val employeeName = FormState.employeeName
        if (employeeName.isNotEmpty()) {
            params.addProperty("employeeid", employeeName.toInt())
        } else {
            params.addProperty("employeeid", employeeName)
        }

        val arrayFields = JsonArray()

        for (i in arrayListEditTextDetails.indices) {
            val fieldModel = arrayListEditTextDetails[i]
            val objectFields = JsonObject()
            objectFields.addProperty("subcustomdatafieldid", fieldModel.subCustomDataFieldId)
            objectFields.addProperty("isrequired", fieldModel.isRequired)
            // Blank values go out as JSON null rather than as empty strings.
            if (fieldModel.inputValue[0].isNotBlank()) {
                objectFields.addProperty("fieldvalue", fieldModel.inputValue[0])
            } else {
                objectFields.add("fieldvalue", null)
            }
            // Only spinner fields (type 4) carry an option id; slot 1 of "-1" or any other field
            // type sends null, while "12" sends 12.
            if (fieldModel.inputValueTypeId == 4) {
                if (fieldModel.inputValue[1] == "-1") {
                    objectFields.add("fieldoptionid", null)
                } else {
                    objectFields.addProperty("fieldoptionid", fieldModel.inputValue[1].toInt())
                }
            } else {
                objectFields.add("fieldoptionid", null)
            }
            arrayFields.add(objectFields)
        }

        // The document keys are always sent, each as null.
        params.add("field", arrayFields)
        params.add("deletedocument", null)
        params.add("insertdocument", null)
        params.add("updatedocument", null)
        return params
    }

    /**
     * Copies into the list the adapter already holds, then refreshes the spinner.
     */
    override fun onItemsLoaded(arrayListidentityType: ArrayList<CustomDataListModel>) {
        arrayListIdentityType.clear()
        arrayListIdentityType.addAll(arrayListidentityType)
        adapterIdentityType.notifyDataSetChanged()
    }

    /**
     * Resets all four lists so views and models from a previous type are dropped, then flattens
     * the fields of every section into one list before rendering.
     */
    override fun onSkillsLoaded(customeDataTypeList: ArrayList<CustomDataTypeModel>) {
        arrayListCustomeDataType.clear()
        arrayListFieldData.clear()
        arrayListTextInputEditText.clear()
        arrayListEditTextDetails.clear()
        arrayListCustomeDataType.addAll(customeDataTypeList)
        for (customeData in arrayListCustomeDataType) {
            arrayListFieldData.addAll(customeData.fields)
        }
        renderFields()
        binding.submitButton.visibility = View.VISIBLE
    }

    /**
     * Opens a progress dialog the user cannot dismiss; it stays up until onComplete.
     */
    override fun onCancel() {
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.loadingDialog)
            .content(R.string.wait)
            .cancelable(false)
            .progress(true, 0).show()
    }

    override fun onComplete() {
        materialDialog.dismiss()
    }

    override fun onError(message: String, errorNumber: String) {
        AppUtils.showSnackbar(binding.scrollView, message, Snackbar.LENGTH_LONG, ContextCompat.getColor(this, R.color.colorRedStatus))
    }

    /**
     * Reached on a successful save: returns RESULT_OK with the isSucess extra to the caller, then
     * closes with a slide animation.
     */
    override fun onLoading() {
        AppUtils.showToast(this, "Successfully saved!", Toast.LENGTH_LONG)
        val intent = Intent()
        intent.putExtra("isSucess", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
        overridePendingTransition(R.anim.push_up_in, R.anim.push_down_out)
    }

    /**
     * Type ids 1 and 3 get text input, 2 gets numeric input, and 4 gets a spinner; a field with
     * any other id gets no view and is left out of the submitted fields.
     */
    fun renderFields() {
        for (fieldModel in arrayListFieldData) {
            when (fieldModel.inputValueTypeId) {
                1 -> addTextField(fieldModel, android.text.InputType.TYPE_CLASS_TEXT)
                2 -> addTextField(fieldModel, android.text.InputType.TYPE_CLASS_NUMBER)
                3 -> addTextField(fieldModel, android.text.InputType.TYPE_CLASS_TEXT)
                4 -> addSpinnerField(fieldModel)
            }
        }
    }

    /**
     * The layout and the edit text both take the field id as their view id.
     */
    fun addTextField(model: FieldDataList, inputType: Int) {
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams.setMargins(0, 36, 0, 0)

        val layoutParamsEdittext = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParamsEdittext.setMargins(24, 36, 0, 0)
        val textInputLayout = TextInputLayout(this)
        textInputLayout.id = model.subCustomDataFieldId
        if (model.isRequired) {
            textInputLayout.hint = model.fieldName
        } else {
            textInputLayout.hint = model.fieldName + " (Optional)"
        }

        textInputLayout.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
        textInputLayout.setBoxCornerRadii(8f, 8f, 8f, 8f)

        val textInputEditText = TextInputEditText(this)
        textInputEditText.id = model.subCustomDataFieldId
        // An empty tag makes openDatePicker start from today for a field with no date.
        textInputEditText.tag = ""
        textInputEditText.setText(model.inputValue[0])
        textInputEditText.textSize = 16F
        textInputEditText.gravity = Gravity.CENTER_VERTICAL
        textInputEditText.setRawInputType(inputType)

        if (model.inputValueTypeId == 3) {
            // A stored "null" string is treated like a blank date.
            if (model.inputValue[0].isBlank() || model.inputValue[0] == "null") {
                textInputEditText.setText("")
            } else {
                textInputEditText.tag = model.inputValue[0]
                textInputEditText.setText(AppUtils.formatDateWithPattern(model.inputValue[0]))
            }
            // Date fields cannot be typed into; tapping them opens the picker instead.
            textInputEditText.isClickable = false
            textInputEditText.isFocusable = false

            textInputEditText.setOnClickListener {
                openDatePicker(textInputEditText)
            }
        }
        arrayListTextInputEditText.add(textInputEditText)
        // Syncs slot 0 with the shown text; for a stored date this is the formatted display value,
        // which the submit loop later replaces with the tag.
        model.inputValue[0] = textInputEditText.text.toString()
        arrayListEditTextDetails.add(model)
        textInputLayout.addView(textInputEditText, layoutParamsEdittext)
        binding.formLayout.addView(textInputLayout, layoutParams)


    }

    /**
     * The tag must be empty or three numeric parts joined by dashes; otherwise the integer parsing
     * throws.
     */
    fun openDatePicker(textView: TextView) {
        val date = textView.tag.toString().trim()
        if (date.isEmpty()) {
            showDatePicker(textView, year, month, day)
        } else {
            val dob = date.split("-")
            // The stored month is 1-based, so one is subtracted for the picker.
            showDatePicker(textView, dob[0].toInt(), dob[1].toInt() - 1, dob[2].toInt())
        }
    }

    fun addSpinnerField(model: FieldDataList) {
        var defaultValue = 0

        // Every option with isDefaultValue overwrites the index, so the last one wins; with none,
        // position 0 is used.
        model.option.forEachIndexed { index, optionModel ->
            if (optionModel.isDefaultValue) {
                defaultValue = index
            }
        }
        var layoutSpinner = RelativeLayout(this)
        val layoutSpinnerParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        layoutSpinnerParams.setMargins(0, 40, 24, 0)
        layoutSpinner.background = ContextCompat.getDrawable(this, R.drawable.ic_spinner_text_box)

        val layoutSpinnerParamsSpinnerChild = LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 120)
        val adapterList = DynamicSpinnerOptionAdapter(this, model.option)
        val spinnerAppCompat = androidx.appcompat.widget.AppCompatSpinner(this)
        spinnerAppCompat.adapter = adapterList
        // Slot 1 is read here as a list position, as populateForEdit stores it; a position of 0 or
        // a blank value falls back to the default option.
        if (model.inputValue[0].isNotBlank() && model.inputValue[1].toInt() > 0) {
            spinnerAppCompat.setSelection(model.inputValue[1].toInt())

        } else {
            spinnerAppCompat.setSelection(defaultValue)
            Log.d("defaultIndex", defaultValue.toString())
        }
        arrayListTextInputEditText.add(spinnerAppCompat)
        arrayListEditTextDetails.add(model)
        layoutSpinner.addView(spinnerAppCompat, layoutSpinnerParamsSpinnerChild)
        binding.formLayout.addView(layoutSpinner, layoutSpinnerParams)
    }

    fun populateForEdit() {
        binding.submitButton.text = "Update"
        // The caller must pass the record; a missing extra throws here.
        identitydetails = intent.getParcelableExtra("identitydetails")!!
        Log.d("subcustomdataid", identitydetails.subCustomDataId.toString())
        // Hides the type chooser and shows the section name instead, since an edited record's type
        // cannot change.
        binding.sectionLayout.visibility = View.GONE
        binding.labelText.visibility = View.VISIBLE
        binding.labelText.text = identitydetails.sectionName
        isNew = false

        for (i in identitydetails.fields!!.indices) {
            val fieldModel: ArrayList<OptionModel> = arrayListOf()
            fieldModel.clear()
            // The first option is a placeholder holding the field name, so option positions are shifted by one
            fieldModel.add(OptionModel(-1, identitydetails.fields!![i].fieldName!!, false))


            val inputValue = arrayListOf<String>()
            // The string "null" from the record becomes an empty value.
            if (identitydetails.fields!![i].fieldValue.equals("null")) {
                inputValue.add("")
            } else {
                inputValue.add(identitydetails.fields!![i].fieldValue!!)
            }

            val options = identitydetails.fields!![i].options
            options?.let { optionsList ->
                if (optionsList.isNotEmpty()) {
                    for (j in 0 until options!!.size) {
                        fieldModel.add(OptionModel(options[j].subCustomDataFieldOptionId, options[j].optionName!!, options[j].isDefaultValue))
                        // Stores the option's list position, shifted by the placeholder: for
                        // options with ids 7 and 9 and a fieldOptionId of "9", slot 1 becomes "2".
                        if (identitydetails.fields!![i].fieldOptionId.equals(options[j].subCustomDataFieldOptionId.toString())) {
                            inputValue.add((j + 1).toString())
                            Log.d("equal", j.toString())
                        } else if (identitydetails.fields!![i].fieldOptionId.equals("null")) {
                            inputValue.add("0")
                            Log.d("equal2", j.toString())
                        }
                    }
                }
            }
            // Guarantees slot 1 exists for fields with no options or no match, which selects the
            // spinner default.
            if (inputValue.size < 2) {
                inputValue.add("0")
            }
            val fields = FieldDataList(
                identitydetails.fields!![i].fieldName!!,
                identitydetails.fields!![i].fieldSequence,
                "",
                identitydetails.fields!![i].inputValueTypeId,
                identitydetails.fields!![i].isRequired, identitydetails.fields!![i].isMultiSelect,
                identitydetails.fields!![i].subCustomDataFieldId,
                fieldModel,
                inputValue
            )
            arrayListFieldData.add(fields)
        }
        Log.d("arraylistfields", arrayListFieldData.toString())
        binding.submitButton.visibility = View.VISIBLE
        // Renders the fields straight from the record, without waiting for any section load.
        renderFields()
    }


    /**
     * The toolbar's up arrow behaves like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
