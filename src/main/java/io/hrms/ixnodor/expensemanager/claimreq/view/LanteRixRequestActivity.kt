/*
 * Builds and edits a single expense claim entry: the user picks a currency, then a category, then
 * fills in a form whose fields come from the presenter, and can attach up to five images. The
 * presenter's results come back through setCurrencies, setCategories and setExpenseFields. The
 * form is rendered as views in arrayListEditText, each paired by index with a model in
 * arrayListEditTextDetails. On submit, view values are copied back into those models and
 * validated. The result goes out as a DisplayClaimRequestModel in one of three ways. Attachments
 * are JPEG copies under AppConfig.storagePath, listed by file name.
 */
package io.hrms.ixnodor.expensemanager.claimreq.view

import com.google.android.material.snackbar.Snackbar
import android.Manifest
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import io.hrms.ixnodor.AppConfig
import io.hrms.ixnodor.CustomSpinner
import io.hrms.ixnodor.R
import io.hrms.ixnodor.track.applyleave.view.ImagePreviewFragment
import app.beacon2.BeaconViewModel
import app.binding.PayrollDetailsBinding
import app.category.model.CategoryModel
import app.category.model.DisplayClaimRequestModel
import app.category.model.ExpenseCurrencyModel
import app.category.model.ExpenseFieldModel
import app.expense.presenter.ExpenseFormPresenter
import app.text.AppUtils
import adapter.CurrencySpinnerAdapter
import adapter.DynamicSpinnerAdapter
import adapter.PhotoAdapter
import db.LanteRixRequestView
import inpututil.DecimalInputFilter
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonObject
import session.DashboardState
import session.FlagState
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Calendar
import java.util.UUID

/**
 * Implements LanteRixRequestView, so the presenter built in onCreate reports progress, errors and
 * loaded lists through the overrides at the end of this class.
 */
class LanteRixRequestActivity : AppCompatActivity(), LanteRixRequestView {

    /**
     * Created lazily on first access; in this class it is only used to send the beacon event at
     * the end of onCreate.
     */
    private val viewModel: BeaconViewModel by lazy {
        ViewModelProvider(this)[BeaconViewModel::class.java]
    }
    /**
     * Set from the category picker result or from a loaded claim, and passed unchanged into
     * DisplayClaimRequestModel on submit.
     */
    private var isFuelConfig : Boolean = false
    /**
     * Assigned only in showProgress, so hideProgress must not run before showProgress has run at
     * least once, or the lateinit access throws.
     */
    private lateinit var materialDialog      : MaterialDialog
    private lateinit var presenter           : ExpenseFormPresenter
    private lateinit var arrayListCategory   : ArrayList<CategoryModel>
    private lateinit var attachmentAdapter   : PhotoAdapter
    private lateinit var arrayListCurrency   : ArrayList<ExpenseCurrencyModel>
    /**
     * Each entry is a map with the single key "imagepath", holding a file name relative to
     * AppConfig.storagePath rather than a full path.
     */
    private lateinit var arrayListAttachment : ArrayList<HashMap<String,String>>
    /**
     * Holds EditText or AppCompatSpinner instances; index i here must match index i in
     * arrayListEditTextDetails, because the submit handler reads both lists with the same index.
     */
    private lateinit var arrayListEditText           : ArrayList<Any>
    private lateinit var arrayListEditTextDetails    : ArrayList<ExpenseFieldModel>
    /**
     * The full field list from the presenter or a loaded claim; renderExpenseFields walks it and
     * validateFields receives it on submit.
     */
    private lateinit var arrayListExpenseField       : ArrayList<ExpenseFieldModel>
    private var  imageSaved                      : Boolean             = false
    private var  forActivityResult               : Boolean             = false
    /**
     * True when the launching intent carries "position", which makes submit return the edited row
     * with its position instead of adding a new one.
     */
    private var  hasPosition                     : Boolean             = false
    private lateinit var binding                 : PayrollDetailsBinding
    private var remarks                          : String              = ""
    /**
     * Stays "0" unless submit finds a field whose defaultfieldtypeid is 2, whose text then becomes
     * the amount.
     */
    private var amount                           : String              = "0"
    private var expenseDate                      : String              = ""
    /**
     * -1 means no category chosen yet; replaced from the category picker result or a loaded claim.
     */
    private var categoryId                       : Int                 = -1
    private var subCategoryId                    : Int                 = -1
    /**
     * Must be assigned, by onActivityResult or loadClaimData, before the amount watcher or submit
     * handler runs, since both read it directly.
     */
    private lateinit var categoryModel           : CategoryModel
    private var subCategoryName                  : String              = ""
    /**
     * -1.0 until a currency is picked in the spinner listener.
     */
    private var currencyRate                     : Double              = -1.0
    private lateinit var currencyAdapter         : CurrencySpinnerAdapter
    /**
     * "-1" means no currency chosen; the spinner listener skips fetchExpenseInit while it holds
     * that value.
     */
    private var currencyLogId                    : String              = "-1"
    private var subCategoryIcon                  : Int                 = -1


    // for date picker
    private lateinit var calendar                    : Calendar
    /**
     * Calendar.MONTH is zero-based, so todayMonth is already in the form DatePickerDialog expects.
     */
    private var todayMonth                           : Int = -1
    private var todayYear                            : Int = -1
    private var todayDay                             : Int = -1
    /**
     * Built in onCreate with month plus one and no zero padding, and used only as the date
     * picker's upper bound.
     */
    private var todayDate                            : String = ""
    /**
     * Appended to date-only strings so AppUtils.parseDateToMillis receives a date with a time part
     * for the picker bounds.
     */
    private var timeSuffix                           : String           = " 00:00:00"

    // for file upload
    private val cameraRequestCode             : Int = 1
    /**
     * The camera and gallery codes double as permission request codes, which is how
     * onRequestPermissionsResult tells the two permission flows apart.
     */
    private val galleryRequestCode            : Int = 2
    private val categoryRequestCode           : Int = 3
    /**
     * Checked with equality in openAttachmentPicker, so the attachment list can grow to exactly
     * this size.
     */
    private val maxAttachments                : Int = 5
    /**
     * Holds the name of the most recently saved image; addAttachment reads it, so it must be set
     * before that call.
     */
    private var imageFileName                 : String = ""
    private var imageId                       : String = ""
    /**
     * Index of the claim row being edited, read from the intent in setCurrencies; -1 when adding a
     * new entry.
     */
    private var position                      : Int = -1

    /**
     * Lists, presenter and adapters are created before setupListeners, because the listeners
     * capture attachmentAdapter and the currency spinner; currency loading starts last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PayrollDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Throws if the activity's theme provides no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        arrayListCategory      = ArrayList()
        arrayListExpenseField  = ArrayList()
        arrayListEditText      = ArrayList()
        arrayListEditTextDetails = ArrayList()
        arrayListAttachment    = ArrayList()
        arrayListCurrency      = ArrayList()
        presenter              = ExpenseFormPresenter(this@LanteRixRequestActivity)

        calendar   = Calendar.getInstance()
        todayYear  = calendar.get(Calendar.YEAR);  todayMonth =  calendar.get(Calendar.MONTH); todayDay = calendar.get(Calendar.DAY_OF_MONTH)
        // When true, submit returns the result to the caller with RESULT_OK instead of opening the
        // list screen.
        forActivityResult  = intent.getBooleanExtra("foractivityresult",false)
        val year = calendar.get(Calendar.YEAR);  val month = calendar.get(Calendar.MONTH) + 1;  val day = calendar.get(Calendar.DAY_OF_MONTH)
        todayDate = "$year-$month-$day"
        // The adapter shares arrayListCurrency by reference, so setCurrencies refills the list in
        // place and then only needs notifyDataSetChanged.
        currencyAdapter = CurrencySpinnerAdapter(this,R.layout.spinner_layout,arrayListCurrency)
        binding.spinnerPayableDays.adapter = currencyAdapter

        binding.referenceRecycler.layoutManager = GridLayoutManager(this,4)
        attachmentAdapter = PhotoAdapter(this@LanteRixRequestActivity,arrayListAttachment,false)
        binding.referenceRecycler.adapter = attachmentAdapter

        setupListeners()
        // An empty tag makes showDatePicker open at today rather than parse a stored date.
        binding.etReason.tag = ""
        // The reply arrives in setCurrencies, which also triggers loadClaimData when an existing
        // row is being edited.
        presenter.fetchCurrencies()

        // beacon event triggered
        viewModel.beacon("pay","expense-claim-request")
    }

    /**
     * Wires the amount limit check, submit, attachment picking, category picking, date picking,
     * attachment view/delete, and currency selection; it must run after the adapters exist.
     */
    fun setupListeners() {
        binding.etDescription.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // Non-numeric text returns quietly. The category limit is checked first unless the
            // category allows exceptions. With a limit of 500, typing 650 shows the category error
            // and returns before the policy check. Typing 400 passes on to the policy check
            // against DashboardState.
            override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if(sequence!!.isNotBlank()) {
                    val value = sequence.toString().toDoubleOrNull() ?: return
                    // toBoolean yields true only for "true", ignoring case, so any other stored
                    // value enforces the category limit.
                    if(!categoryModel.isexceptionallowed!!.toBoolean()) {
                        if(value <= categoryModel.categorylimit!!.toInt()) {
                        }else{
                           val error = "Max amount ${categoryModel.categorylimit} as per category"
                           binding.etDescription.error = error
                           return
                        }
                    }
                    // DashboardState.subtitle acts as the policy-exception flag and
                    // DashboardState.message as the policy cap, both parsed from strings.
                    val state = DashboardState
                    if(!state.subtitle.toBoolean()) {
                        if(value <= state.message.toInt()) {
                        }else{
                            val error = "Max amount ${state.message} as per policy"
                            binding.etDescription.error = error
                        }
                    }
                }
            }
            override fun afterTextChanged(p0: Editable?) {}
        })

        // First writes each rendered view's current value into its paired model, then builds the
        // result, then validates; nothing is returned or navigated when validation fails.
        binding.btnSubmit.setOnClickListener {
            // saving data into temporary
            for(i : Int in 0 until arrayListEditText.size){
                val field   = arrayListEditText[i]
                when(field) {
                    is EditText -> {
                        val item    = arrayListEditTextDetails[i]
                        // For data types 2 and 5 the picker stores its machine-readable value in
                        // the view tag while the text holds a formatted display form, so the tag
                        // is what gets saved.
                        if(item.fielddatatypid!!.toInt() == 2 || item.fielddatatypid.toInt() == 5) {
                            item.inputvalue!![0] = field.tag.toString()
                        }else{
                            // The amount is taken from the untrimmed text, while the stored input
                            // value is trimmed.
                            if(item.defaultfieldtypeid!!.toInt() == 2){
                                amount = field.text.toString()
                            }
                            item.inputvalue!![0] = field.text.toString().trim()
                        }
                    }
                    is AppCompatSpinner -> {
                        val item    = arrayListEditTextDetails[i]
                        // Spinner fields use two input slots: slot 0 gets the selected value's
                        // name and slot 1 its subexpensefieldvalueid.
                        item.inputvalue!![0] = item.fieldvalue!![field.selectedItemPosition].valuename!!
                        item.inputvalue!![1] = item.fieldvalue[field.selectedItemPosition].subexpensefieldvalueid!!
                    }
                }
            }
            // The remarks come from etStartDateInput and the expense date from etReason's
            // displayed text, not from its tag.
            remarks = binding.etStartDateInput.text.toString()
            expenseDate = binding.etReason.text.toString()
            val displayRequestModel = DisplayClaimRequestModel(currencyLogId, currencyRate, remarks, subCategoryName,categoryId, subCategoryId,amount, expenseDate,isFuelConfig, arrayListEditTextDetails, arrayListCategory,arrayListAttachment,subCategoryIcon)
            val limit = categoryModel.categorylimit
            // The limit string and exception flag are parsed the same way as in the amount
            // watcher, so a non-numeric categorylimit throws here.
            if(presenter.validateFields(arrayListExpenseField, arrayListAttachment.size, amount,limit!!.toInt(),categoryModel.isexceptionallowed!!.toBoolean())) {
                // Editing returns the row and its position, a caller waiting for a result gets
                // RESULT_OK, and otherwise the list screen is opened; every path finishes this
                // activity.
                if (hasPosition) {
                    val intent = Intent()
                    intent.putExtra("details", displayRequestModel)
                    intent.putExtra("position", position)
                    // The result code comes from
                    // ExpenseFieldValueListActivity.getDetailsRequestCode() rather than RESULT_OK,
                    // so the caller must check for that code.
                    setResult(ExpenseFieldValueListActivity.getDetailsRequestCode(), intent)
                    finish()
                    overridePendingTransition(R.anim.moveup_and_scale_up, R.anim.stay)
                } else if (forActivityResult) {
                    val intent = Intent()
                    intent.putExtra("details", displayRequestModel)
                    setResult(RESULT_OK, intent)
                    finish()
                    overridePendingTransition(R.anim.moveup_and_scale_up, R.anim.stay)
                } else {
                    val intent = Intent(this@LanteRixRequestActivity, ExpenseFieldValueListActivity::class.java)
                    intent.putExtra("details", displayRequestModel)
                    startActivity(intent)
                    finish()
                    overridePendingTransition(R.anim.moveup_and_scale_up, R.anim.stay)
                }
            }
        }

        // On Android 13 and later READ_MEDIA_IMAGES is checked, and storage permissions on older
        // versions, then camera. Because && stops at the first false, one tap requests at most one
        // missing permission group. The dialog then opens from onRequestPermissionsResult.
        binding.rlTopRow.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (checkMediaPermission() && checkCameraPermission(cameraRequestCode)) {
                    openAttachmentPicker()
                }
            }else{
                if(checkStoragePermission(galleryRequestCode) && checkCameraPermission(cameraRequestCode)){
                    openAttachmentPicker()
                }
            }
        }

        // The category list is filled only by setCategories or loadClaimData, so the picker stays
        // unavailable until one of them has run.
        binding.rlMiddleRow.setOnClickListener {
            if(arrayListCategory.isNotEmpty()) {
                val intent = Intent(this@LanteRixRequestActivity,ExpenseCategoryActivity::class.java)
                intent.putExtra("categoryList",arrayListCategory)
                startActivityForResult(intent,categoryRequestCode)
                overridePendingTransition(R.anim.move_up,R.anim.move_down)
            }else{
                AppUtils.showToast(this@LanteRixRequestActivity,"please select currency first",0)
            }

        }
        binding.etReason.setOnClickListener {
            showDatePicker(binding.etReason)
        }

        // Code 1 opens a preview of the stored file; any other code asks for confirmation and
        // deletes it.
        attachmentAdapter.setOnItemClickListener(object : PhotoAdapter.ItemActionListener{
            override fun onItemAction(position: Int, code: Int) {
                if (code==1){
                    // view
                    val baseUrl       = AppConfig.storagePath
                    val imageUrl      = baseUrl + arrayListAttachment[position]["imagepath"]
                    val imageUrlights = File(imageUrl)
                    val imageUrlights1 = imageUrlights.toString()
                    ImagePreviewFragment.newInstance(imageUrlights1,false).show(supportFragmentManager,"Attachment")
                }else{
                    // delete
                    confirmDelete(position)
                }
            }
        })

        // Only user-driven selections react, so the setSelection calls in setCurrencies and
        // loadClaimData do not refetch. The chosen log id and rate are also written to
        // DashboardState, which setCurrencies later reads to preselect and lock the same currency.
        binding.spinnerPayableDays.mListener = object : CustomSpinner.CustomSpinnerListener{
            override fun onItemChosen(parent: AdapterView<*>, view: View, position: Int, id: Long, fromUser: Boolean) {
                if (fromUser) {
                    currencyLogId    = arrayListCurrency[position].currencyconversionlogid
                    val state = DashboardState
                    state.title  = currencyLogId
                    state.amount = arrayListCurrency[position].conversionrate
                    currencyRate = arrayListCurrency[position].conversionrate
                    if(currencyLogId != "-1"){
                        presenter.fetchExpenseInit(buildRequestBody())
                    }
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

    }

    /**
     * Uses equality against maxAttachments, so reaching five blocks further picks with a toast
     * instead of opening the dialog.
     */
    private fun openAttachmentPicker() {
        if(arrayListAttachment.size == maxAttachments){
            AppUtils.showToast(this@LanteRixRequestActivity,"you can only select 5 attachment",1)
        }else{
            showAttachmentDialog()
        }
    }

    /**
     * Sends a JSON null when currencyLogId is the text "null" or blank; any other value, including
     * "-1", is sent as a string.
     */
    fun buildRequestBody() : JsonObject {
        val params = JsonObject()
        if(currencyLogId != "null" && currencyLogId.isNotBlank()){
            params.addProperty("currencyconversionlogid",currencyLogId)
        }else{
            params.add("currencyconversionlogid",null)
        }
        return params
    }

    /**
     * Dispatches each field on fielddatatypid. Some combinations bind to the fixed layout views
     * etStartDateInput, etReason and etDescription. The rest create views in llBottomSection.
     * Every branch adds the view and its model to the two parallel lists together. Data types
     * without a branch, such as 3, get no view and are skipped on submit.
     */
    fun renderExpenseFields() {

        for(field : ExpenseFieldModel in arrayListExpenseField){
            when(field.fielddatatypid!!.toInt()){
                1 -> {
                    if(field.defaultfieldtypeid!!.toInt() == 3){
                        // The field id goes in the tag, so this view's tag does not hold a date or
                        // time value the way picker fields do.
                        binding.etStartDateInput.tag = field.subexpensefieldid!!.toInt()   // for storing and using id for identification
                        binding.etStartDateInput.setText(field.inputvalue!![0])
                        binding.tvReasonLabel.hint = field.fieldname
                        // add to initial layout views
                        arrayListEditText.add(binding.etStartDateInput)
                        arrayListEditTextDetails.add(field)
                        binding.tvReasonLabel.visibility = View.VISIBLE
                    }else{
                        addEditTextField(field, InputType.TYPE_CLASS_TEXT)
                    }
                }
                2 -> {
                    if(field.defaultfieldtypeid!!.toInt() == 1){
                        // A stored value goes into the tag in raw form and is shown formatted; an
                        // empty value leaves both empty so the picker starts at today.
                        if(field.inputvalue!![0].isNotBlank() ){
                            binding.etReason.tag = field.inputvalue!![0]
                            binding.etReason.setText(AppUtils.formatDateWithPattern(field.inputvalue!![0]))
                        }else{
                            binding.etReason.tag = ""
                            binding.etReason.setText(field.inputvalue!![0])
                        }
                        binding.tvFromDateLabel.hint = field.fieldname
                        // add to initial layout views
                        arrayListEditText.add(binding.etReason)
                        arrayListEditTextDetails.add(field)
                        binding.tvFromDateLabel.visibility = View.VISIBLE
                    }else{
                        addEditTextField(field, InputType.TYPE_CLASS_TEXT)
                    }
                }
                4 -> {
                    if(field.defaultfieldtypeid!!.toInt() == 2){
                        // Accepts signed decimals, with DecimalInputFilter applied as the only
                        // filter on this view.
                        binding.etDescription.inputType = (InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER)
                        binding.etDescription.filters = arrayOf<InputFilter>(DecimalInputFilter())
                        binding.etDescription.setText(field.inputvalue!![0])
                        binding.tvDescriptionLabel.hint = field.fieldname
                        // add to initial layout views
                        arrayListEditText.add(binding.etDescription)
                        arrayListEditTextDetails.add(field)
                        binding.tvDescriptionLabel.visibility = View.VISIBLE
                    }else{
                        addEditTextField(field, (InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_CLASS_NUMBER))
                    }
                }
                5 -> {
                    addEditTextField(field, InputType.TYPE_CLASS_TEXT)
                }
                6 -> {
                    addSpinnerField(field)
                }
                7 -> {
                    addMultilineField(field)
                }
                8 -> {
                    if(field.defaultfieldtypeid!!.toInt() == 2){
                        // Data type 8 reuses the same amount view but sets plain integer input and
                        // leaves the filters as they were.
                        binding.etDescription.inputType = InputType.TYPE_CLASS_NUMBER
                        binding.etDescription.setText(field.inputvalue!![0])
                        binding.tvDescriptionLabel.hint = field.fieldname
                        // add to initial layout views
                        arrayListEditText.add(binding.etDescription)
                        arrayListEditTextDetails.add(field)
                        binding.tvDescriptionLabel.visibility = View.VISIBLE
                    }else{
                        addEditTextField(field, InputType.TYPE_CLASS_NUMBER)
                    }
                }
            }
        }
    }

    // expense fields adding to layout
    fun addEditTextField(model: ExpenseFieldModel, inputType: Int) {
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT)
        // setMargins takes pixels, so the 36 top margin does not scale with screen density.
        layoutParams.setMargins(0,36f.toInt(), 0, 0f.toInt())
        // Define layout margins programmatically
        val layoutParams2 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT)
        layoutParams2.setMargins(24,36f.toInt(), 0,0f.toInt())
        // Create a TextInputLayout with ID
        val textInputLayout = TextInputLayout(this@LanteRixRequestActivity)
        textInputLayout.id = model.defaultfieldtypeid!!.toInt()
        if(model.isrequired) {
            textInputLayout.hint = model.fieldname
        }else{
            textInputLayout.hint = model.fieldname + " (Optional)"
        }
        textInputLayout.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
        textInputLayout.setBoxCornerRadii(8f, 8f, 8f, 8f) // Set box corner radii
        // Create a TextInputEditText with the same ID as the TextInputLayout
        val textInputEditText = TextInputEditText(this@LanteRixRequestActivity)
        textInputEditText.id = model.defaultfieldtypeid.toInt()
        textInputEditText.tag = "" // For storing and using ID for identification
        textInputEditText.setText(model.inputvalue!![0])
        textInputEditText.textSize = 16f // Set text size in sp
        textInputEditText.setRawInputType(inputType)

        // Date and time fields are made non-focusable so no keyboard opens; a click opens the
        // matching picker. The tag keeps the raw value and the text shows a formatted one, which
        // the submit handler relies on.
        if(model.fielddatatypid!!.toInt()==2){
            // for date
            if(model.inputvalue!![0].isNotBlank()){
                textInputEditText.tag = model.inputvalue!![0]
                textInputEditText.setText(AppUtils.formatDateWithPattern(model.inputvalue!![0]))
            }
            textInputEditText.isClickable = false
            textInputEditText.isFocusable = false
            textInputEditText.setOnClickListener { showDatePicker(textInputEditText) }
        }else if(model.fielddatatypid.toInt()==5){
            // for time
            if(model.inputvalue!![0].isNotBlank()){
                textInputEditText.tag = model.inputvalue!![0]
                textInputEditText.setText(AppUtils.toTwelveHourTime(model.inputvalue!![0]))
            }
            textInputEditText.isClickable = false
            textInputEditText.isFocusable = false
            textInputEditText.setOnClickListener { showTimePicker(textInputEditText) }
        }

        // add to array list for validation
        arrayListEditText.add(textInputEditText)
        arrayListEditTextDetails.add(model)

        // Add TextInputEditText to TextInputLayout with margins
        textInputLayout.addView(textInputEditText,layoutParams2)
        // Add TextInputLayout to the container layout with margins
        binding.llBottomSection.addView(textInputLayout, layoutParams)
    }

    /**
     * Builds a multiline text field with a fixed 128-pixel container height. Unlike
     * addEditTextField, it never adds the " (Optional)" suffix.
     */
    fun addMultilineField(model: ExpenseFieldModel) {
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,128)
        layoutParams.setMargins(0,36f.toInt(), 0, 0f.toInt())
        // define layout margin programmatically
        val layoutParams2 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT)
        layoutParams2.setMargins(0,0,0,0f.toInt())
        // Create a TextInputLayout with ID
        val textInputLayout = TextInputLayout(this@LanteRixRequestActivity)
        textInputLayout.id = model.defaultfieldtypeid!!.toInt()
        textInputLayout.hint = model.fieldname
        textInputLayout.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
        textInputLayout.setBoxCornerRadii(8f, 8f, 8f, 8f) // Set box corner radii
        // Create a TextInputEditText with the same ID as the TextInputLayout
        val textInputEditText = TextInputEditText(this@LanteRixRequestActivity)
        textInputEditText.id = model.defaultfieldtypeid.toInt()
        textInputEditText.tag = "" // For storing and using ID for identification
        textInputEditText.setText(model.inputvalue!![0])
        textInputEditText.textSize = 16f // Set text size in sp
        textInputEditText.inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        // add to array list for validation
        arrayListEditText.add(textInputEditText)
        arrayListEditTextDetails.add(model)
        // Add TextInputEditText to TextInputLayout with margins
        textInputLayout.addView(textInputEditText, layoutParams2)
        // Add TextInputLayout to the container layout with margins
        binding.llBottomSection.addView(textInputLayout, layoutParams)
    }

    /**
     * Uses the last value flagged isdefaultvalue as the default, or index 0 if none is flagged.
     * With defaults at indexes 1 and 3, index 3 wins. For an edited field with a positive slot-1
     * id, the value whose id matches is selected. If none matches, setSelection is not called and
     * the spinner stays at its first item.
     */
    fun addSpinnerField(model: ExpenseFieldModel) {
        var defaultValuePosition = 0
        model.fieldvalue!!.forEachIndexed { index, value ->
            if(value.isdefaultvalue) {
                defaultValuePosition = index
            }
        }
        val relativeLayout = RelativeLayout(this@LanteRixRequestActivity)
        val layout1 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT)
            layout1.setMargins(0,36f.toInt(),16,0f.toInt())
        relativeLayout.background = ContextCompat.getDrawable(this@LanteRixRequestActivity,R.drawable.round_rectangle_light)
        val layout2 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,128)
        val adapter = DynamicSpinnerAdapter(this,model.fieldvalue)
        val appCompatSpinner = AppCompatSpinner(this)
        appCompatSpinner.adapter = adapter // spinner adapter
        val edited = model.inputvalue!![0].isNotBlank()
        if(edited){
            // Slot 1 must parse as an integer; ids are compared as strings with equals against
            // subexpensefieldvalueid.
            if(model.inputvalue!![1].toInt() > 0){
                for (s in 0..model.fieldvalue.size-1) {
                    if (model.fieldvalue[s].subexpensefieldvalueid.equals(model.inputvalue!![1])) {
                        appCompatSpinner.setSelection(s)
                    }
                }
            }else{
                appCompatSpinner.setSelection(defaultValuePosition)
            }
        }else{
            appCompatSpinner.setSelection(defaultValuePosition)
        }
        // for validation
        arrayListEditText.add(appCompatSpinner)
        arrayListEditTextDetails.add(model)

        relativeLayout.addView(appCompatSpinner,layout2)
        binding.llBottomSection.addView(relativeLayout,layout1)
    }

    /**
     * Asks for both read and write storage under the given code, and returns false only when
     * neither permission is granted.
     */
    fun checkStoragePermission(code: Int) : Boolean{
        if (ContextCompat.checkSelfPermission(baseContext, READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(baseContext, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE),code);
            return false
        }
        return true
    }

    // permission for camera
    fun checkCameraPermission(code : Int): Boolean {
        if (ContextCompat.checkSelfPermission(baseContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA),code);
            return false
        }
        return true
    }

    /**
     * Always uses galleryRequestCode, so its grant result follows the gallery branch of
     * onRequestPermissionsResult, which then checks camera.
     */
    fun checkMediaPermission(): Boolean {
        if (ContextCompat.checkSelfPermission(baseContext, READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED ) {
            ActivityCompat.requestPermissions(this, arrayOf(READ_MEDIA_IMAGES,WRITE_EXTERNAL_STORAGE),galleryRequestCode);
            return false
        }
        return true
    }

    /**
     * The picked image's content URI comes back in onActivityResult under galleryRequestCode.
     */
    fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, galleryRequestCode)
    }

    // open camera
    fun openCamera() {
        // Without EXTRA_OUTPUT the camera app returns a small bitmap in the "data" extra, which
        // onActivityResult reads.
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraRequestCode)
    }

    // date and time picker
    fun showDatePicker(textView: TextView) {
        val text = textView.tag.toString().trim()
        if(text.isEmpty()){
            showDatePickerDialog(textView,todayYear,todayMonth,todayDay)
        }else{
           val pickerInitDate = text.split("-")
            showDatePickerDialog(textView,pickerInitDate[0].toInt(),pickerInitDate[1].toInt()-1,pickerInitDate[2].toInt())
        }
    }
    /**
     * The selectable range runs from FlagState.label to todayDate, each combined with timeSuffix
     * before parsing to milliseconds.
     */
    fun showDatePickerDialog(textView: TextView, myYear : Int, myMonth: Int, myDay : Int) {
        DatePickerDialog(this@LanteRixRequestActivity, { _, year, monthOfYear, dayOfMonth ->
            val dateForTag = "$year-${AppUtils.zeroPad(monthOfYear+1)}-${AppUtils.zeroPad(dayOfMonth)}"
            textView.tag  = dateForTag // Storing the date in a hidden way
            textView.text = AppUtils.formatDateForDisplay(dateForTag)
        },myYear,myMonth,myDay).apply {
            datePicker.maxDate = AppUtils.parseDateToMillis(todayDate + timeSuffix)
            datePicker.minDate = AppUtils.parseDateToMillis(FlagState.label + timeSuffix)
        }.show()
    }
    /**
     * The tag is expected in hours:minutes:seconds form from showTimePickerDialog; an empty tag
     * opens at 00:00.
     */
    fun showTimePicker(editText: EditText) {
        val text = editText.tag.toString().trim()
        if(text.isEmpty()){
            showTimePickerDialog(editText,0,0)
        }else{
            val pickerInitTime = text.split(":")
            showTimePickerDialog(editText,pickerInitTime[0].toInt(),pickerInitTime[1].toInt())
        }
    }
    /**
     * Converts the 24-hour pick to a 12-hour display: hour 0 becomes 12 AM, 12 stays 12 PM, 15
     * becomes 3 PM, and morning hours stay AM. The tag keeps the original 24-hour hour with ":00"
     * seconds, which is the form showTimePicker parses back.
     */
    fun showTimePickerDialog(editText: EditText, myHours:Int, myMinutes:Int) {
        val timePickerDialog = TimePickerDialog(this, TimePickerDialog.OnTimeSetListener { _, hour, minute ->
            var hour1 = hour
            var am_pm = ""
            when {hour1 > 12 -> {
                am_pm = "PM"
                hour1 -= 12
            }
                hour1 == 0 -> {
                    am_pm = "AM"
                    hour1 += 12
                }hour1 == 12 -> am_pm = "PM"
                else -> am_pm = "AM"
            }
            val hr1 = AppUtils.padTwoDigits(hour1)
            val min = AppUtils.padTwoDigits(minute)
            val selectedTime = "$hr1:$min $am_pm"
            editText.setText(selectedTime)
            val time = AppUtils.padTwoDigits(hour)+":"+ AppUtils.padTwoDigits(minute)+":00"
            editText.tag = time
        }, myHours, myMinutes, false)
        timePickerDialog.show()
    }

    // showing attachment dialog
    fun showAttachmentDialog(){
        // The click handler compares against these same label strings, so changing a label here
        // means changing the comparison too.
        val options = arrayOf<CharSequence>("Take Photo", "Choose from Gallery")
        val builder = AlertDialog.Builder(this@LanteRixRequestActivity);builder.setTitle("Set Attachment From")
        builder.setItems(options) { _, item ->
            if (options[item] == "Take Photo") {
                openCamera()
            } else if (options[item] == "Choose from Gallery") {
                openGallery()
            }
        }
        builder.show()
    }

    // adding attachment to list and show
    fun addAttachment(){
        val map = HashMap<String,String>()
        map["imagepath"] = imageFileName
        arrayListAttachment.add(map)
        attachmentAdapter.notifyDataSetChanged()
    }

    // delete and update list when selected
    fun confirmDelete(position: Int) {
        val alertDialog = AlertDialog.Builder(this@LanteRixRequestActivity)
        alertDialog.setMessage("Do you want to delete?")
        alertDialog.setPositiveButton("Yes") { _, _ ->
            // delete code
            deleteAttachment(position)
            AppUtils.showToast(this@LanteRixRequestActivity,"Deleted",0)

        }
        alertDialog.setNegativeButton("No") { _, _ -> }
        val dialog = alertDialog.create()
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.primary))
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.primary))
        }
        dialog.show()
    }

    // delete attachment
    fun deleteAttachment(position: Int) {
        val baseUrl   = AppConfig.storagePath
        val imageUrl  = baseUrl + arrayListAttachment[position]["imagepath"]
        val imageUrl1 = File(imageUrl)
        if(imageUrl1.exists()){
            imageUrl1.delete()
            arrayListAttachment.removeAt(position)
            attachmentAdapter.notifyDataSetChanged()
        }else{showError("File not exists")}
    }

    // image selection actions
    // fetching image from gallery
    fun saveImageFromUri(uri: Uri) {
        imageId = UUID.randomUUID().toString()
        imageFileName = "$imageId.jpeg";
        val parcelFileDescriptor: ParcelFileDescriptor? = contentResolver.openFileDescriptor(uri,"r",null)
        if(parcelFileDescriptor != null) {
            parcelFileDescriptor.use {
                val fileDescriptor: FileDescriptor = parcelFileDescriptor.fileDescriptor
                FileInputStream(fileDescriptor).use { imageInputStream ->
                    val imagePath = File(AppConfig.storagePath,imageFileName)
                    FileOutputStream(imagePath).use { outputStream ->
                        AppUtils.copyStream(imageInputStream, outputStream)
                    }
                }
            }
            imageSaved = true
            addAttachment()
        }
    }
    // saving image that fetched by camera
    fun saveBitmap(image: Bitmap) {
        imageId     = UUID.randomUUID().toString()
        imageFileName = "$imageId.jpeg";
        val bitmapFile = File(AppConfig.storagePath,imageFileName)
        try {
            val outputStream = FileOutputStream(bitmapFile)
            image.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
            outputStream.close()
            imageSaved = true
            addAttachment()
        }catch (e:Exception){
            Toast.makeText(this, "${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    // activity result and permission results status
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ( resultCode == RESULT_OK ) {
            if (requestCode == cameraRequestCode) {
                val extras = data!!.extras;  val imageBitmap = extras!!.get("data") as Bitmap
                saveBitmap(imageBitmap)
            } else if (requestCode == galleryRequestCode) {
                val imageUri = data!!.data
                if (imageUri != null) {
                    saveImageFromUri(imageUri)
                } else {
                    AppUtils.showToast(baseContext, "Path not found", Toast.LENGTH_SHORT)
                }
            }else if(requestCode == categoryRequestCode){
                isFuelConfig = data!!.getBooleanExtra("isfuelconfig",false)
                // The picker returns the ids as strings, which are parsed here with "-1" as the
                // fallback when an extra is absent.
                categoryId = (data.getStringExtra("subexpensecategoryid") ?: "-1").toInt()
                subCategoryId =  (data.getStringExtra("subexpensesubcategoryid") ?: "-1").toInt()
                subCategoryName = data.getStringExtra("subcategoryname") ?: ""
                subCategoryIcon = data.getIntExtra("subCategoryIcon",subCategoryIcon)
                binding.tvTitle.text = subCategoryName
                // single throws unless exactly one category's subexpensecategoryid equals categoryId.
                categoryModel = arrayListCategory.single { it.subexpensecategoryid!!.toInt() == categoryId}
                val state = DashboardState
                // The reply arrives in setExpenseFields, which clears the current form and
                // attachments before rendering the new fields.
                presenter.fetchExpenseFields(state.selectedIndex,categoryId, subCategoryId)
            }
        }
    }

    // request permission result status
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == cameraRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showAttachmentDialog()}
        }else if(requestCode == galleryRequestCode && (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)){
            if(checkCameraPermission(cameraRequestCode)) {showAttachmentDialog()}
        }
    }

    /**
     * Showing rlMiddleRow is what makes the category row available after categories arrive.
     */
    override fun setCategories(categoryList: ArrayList<CategoryModel>) {
        arrayListCategory.clear()
        arrayListCategory.addAll(categoryList)
        binding.rlMiddleRow.visibility = View.VISIBLE
    }

    /**
     * Editing an existing row is loaded here, not in onCreate, because loadClaimData needs the
     * currency list to preselect the saved currency. When returning a result, the currency
     * matching DashboardState.title is selected and the spinner locked. The adapter is notified
     * after these selections.
     */
    override fun setCurrencies(expenseCurrencyList: ArrayList<ExpenseCurrencyModel>) {
        arrayListCurrency.clear();arrayListCurrency.addAll(expenseCurrencyList)
        // check position is here.
        if(this.intent.hasExtra("position")){
            position = intent.getIntExtra("position",-1);hasPosition = true
            loadClaimData()
        }
        Log.d("foractivityresult",forActivityResult.toString())
        if(forActivityResult){
            arrayListCurrency.forEachIndexed { index, item ->
                val state = DashboardState
                if(state.title == item.currencyconversionlogid){
                    binding.spinnerPayableDays.setSelection(index)
                    binding.spinnerPayableDays.isEnabled = false;binding.rlMiddleRow.visibility = View.VISIBLE
                }
            }
        }
        currencyAdapter.notifyDataSetChanged()
    }

    /**
     * Requires the "claimactiondata" extra and throws if it is absent. Restores categories,
     * fields, attachments and category details from it, labels the button "SAVE", and locks the
     * spinner on the saved currency. The matching category model must exist exactly once before
     * the fields are rendered.
     */
    fun loadClaimData() {
        arrayListExpenseField.clear();arrayListAttachment.clear();arrayListCategory.clear()
        val displayModel = intent.getParcelableExtra<DisplayClaimRequestModel>("claimactiondata")!!
        arrayListCategory.addAll(displayModel.categorylist!!)
        arrayListExpenseField.addAll(displayModel.expenserequestfield!!)
        arrayListAttachment.addAll(displayModel.attachment)
        attachmentAdapter.notifyDataSetChanged()
        binding.btnSubmit.text = "SAVE";binding.btnSubmit.visibility = View.VISIBLE; binding.llTopSection.visibility = View.VISIBLE
        isFuelConfig = displayModel.isfuelconfig
        categoryId = displayModel.subexpensecategoryid
        subCategoryId = displayModel.subexpensesubcategoryid
        subCategoryName = displayModel.subcategoryname!!
        binding.tvTitle.text = displayModel.subcategoryname
        subCategoryIcon = displayModel.subCategoryIcon
        arrayListCurrency.forEachIndexed { index, item ->
            if(displayModel.currencyconversionlogid.equals(item.currencyconversionlogid)){
                binding.spinnerPayableDays.setSelection(index)
                binding.spinnerPayableDays.isEnabled = false;binding.rlMiddleRow.visibility = View.VISIBLE
            }
        }
        currencyAdapter.notifyDataSetChanged()
        categoryModel = arrayListCategory.single { it.subexpensecategoryid!!.toInt() == categoryId}
        renderExpenseFields()
    }

    /**
     * Replaces the whole form: clears fields, paired views and attachments, hides the fixed
     * labels, and removes dynamic views. Rendering then re-shows only the fixed views that the new
     * fields use, and the button is labelled "ADD".
     */
    override fun setExpenseFields(expenseFieldList: ArrayList<ExpenseFieldModel>) {
        // clear all fields
        arrayListExpenseField.clear();arrayListExpenseField.addAll(expenseFieldList)
        // remove all old views
        arrayListEditTextDetails.clear();arrayListEditText.clear();arrayListAttachment.clear();attachmentAdapter.notifyDataSetChanged()
        binding.tvFromDateLabel.visibility=View.GONE;binding.tvDescriptionLabel.visibility=View.GONE;binding.tvReasonLabel.visibility=View.GONE
        binding.llBottomSection.removeAllViews()
        binding.btnSubmit.text = "ADD";binding.btnSubmit.visibility = View.VISIBLE; binding.llTopSection.visibility = View.VISIBLE
        renderExpenseFields()
    }

    /**
     * Each call builds a new non-cancelable dialog and replaces the stored reference, so only the
     * latest one can be dismissed by hideProgress.
     */
    override fun showProgress() {
        materialDialog = MaterialDialog.Builder(this@LanteRixRequestActivity).title(R.string.app_name).content(R.string.no_message_arrow).cancelable(false).progress(true,0).show()
    }

    override fun hideProgress() {
        materialDialog.dismiss()
    }

    /**
     * Errors appear as a long red snackbar anchored to the scroll view.
     */
    override fun showError(message: String) {
        AppUtils.showSnackbar(binding.scrollView,message,Snackbar.LENGTH_LONG, ContextCompat.getColor(this@LanteRixRequestActivity,R.color.red));
    }

    /**
     * Routes the action bar's up button through the same path as the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
